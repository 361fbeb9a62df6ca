/*
 * Long-press handler on the teen-mode screen. It copies the openid from the shared view model's
 * auth info to the clipboard and repeats it in a toast.
 */
package app.settings;

import android.view.View;

import com.star.cosmo.common.bean.AuthResp;
import com.star.cosmo.common.ui.CommonViewModel;
import com.star.cosmo.mine.ui.settings.AdolescentModelActivity;

import clipboard.ClipboardHelper;
import toast.ToastHelper;

/**
 * 长按时将 openid 复制到粘贴板并弹出提示。
 */
public final class OpenIdCopyListener implements View.OnLongClickListener {
    public final AdolescentModelActivity activity;

    public OpenIdCopyListener(AdolescentModelActivity adolescentModelActivity) {
        this.activity = adolescentModelActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i10 = AdolescentModelActivity.DEFAULT_CODE;
        AdolescentModelActivity adolescentModelActivity = this.activity;
        // authInfo can be null. In that case null is passed to the clipboard helper, and string
        // concatenation makes the toast end with the text null.
        AuthResp value = ((CommonViewModel) adolescentModelActivity.commonViewModelLazy.getValue()).authInfo;
        ClipboardHelper.copy(value != null ? value.getOpenid() : null);
        ToastHelper.show("已复制到粘贴板" + (value != null ? value.getOpenid() : null));
        // Returning true marks the long press as handled.
        return true;
    }
}
