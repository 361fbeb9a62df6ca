/*
 * Handles the moment the teen-mode code view reports a finished entry. In close mode, the entered
 * code is compared with the one stored under enable_adolescent and the entry is overwritten on a
 * match. In open mode, the entered code is stored and a toast confirms the mode is on. Both
 * successful paths then close the screen with an OK result.
 */
package app.settings;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;
import com.star.cosmo.mine.ui.settings.AdolescentVerifyActivity;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kvstore.KvStore;
import toast.ToastHelper;

/**
 * 监听 SmsConfirmationView 输入完成：
 * - 关闭模式：与 MMKV 中 "enable_adolescent" 已存的密码比对，一致则清除该密码；
 * - 开启模式：保存输入的密码并提示已开启。
 * <p>
 * 之后 setResult(RESULT_OK) + finish()。
 */
public final class AdolescentSmsListener implements SmsConfirmationView.OnChangeListener {
    public final AdolescentVerifyActivity activity;

    public AdolescentSmsListener(AdolescentVerifyActivity adolescentVerifyActivity) {
        this.activity = adolescentVerifyActivity;
    }

    @Override
    public final void onCodeChange(String str, boolean z10) {
        int i10 = AdolescentVerifyActivity.DEFAULT_CODE;
        AdolescentVerifyActivity adolescentVerifyActivity = this.activity;
        // Only a complete entry is acted on; partial input changes nothing.
        if (z10) {
            if (adolescentVerifyActivity.isCloseMode()) {
                MMKV mmkv = MMKV.defaultMMKV();
                // If the default store is missing, null is compared, so a non-null entered code
                // cannot match and the error toast is shown.
                if (Intrinsics.areEqual(mmkv != null ? mmkv.decodeString("enable_adolescent", "") : null, str)) {
                    KvStore.put("", "enable_adolescent");
                } else {
                    ToastHelper.show("密码错误");
                    // Returning here keeps the screen open for another try and sets no result.
                    return;
                }
            } else {
                KvStore.put(str, "enable_adolescent");
                ToastHelper.show("青少年模式已开启");
            }
            // -1 is Activity.RESULT_OK, which tells the caller that the mode changed.
            adolescentVerifyActivity.setResult(-1);
            adolescentVerifyActivity.finish();
        }
    }
}
