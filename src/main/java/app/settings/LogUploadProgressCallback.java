/*
 * Receives (code, message) pairs from the log upload and logs each message under the activity's
 * tag. It closes the loading dialog when a code marks the end of the upload.
 */
package app.settings;

import android.util.Log;

import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.mine.ui.settings.AboutUsActivity;

import toast.ToastUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogUploadProgressCallback extends Lambda implements Function1 {
    public final AboutUsActivity activity;
    public final LoadingWeakReference loading;

    public LogUploadProgressCallback(AboutUsActivity activity, LoadingWeakReference loading) {
        super(1);
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object o) {
        Pair progress = (Pair) o;
        // The second element is cast to String, so a pair whose message is not a String throws
        // here.
        Log.d(activity.logTag, (String) progress.getSecond());
        Number code = (Number) progress.getFirst();
        int intValue = code.intValue();
        LoadingWeakReference loading = this.loading;
        // Code 2 shows the completion toast and dismisses the dialog. Codes 997, 998 and 999
        // dismiss it without a toast. Any other code, such as 0 or 1, leaves the dialog showing.
        if (intValue == 2) {
            ToastUtils.showShort("日志上传完成");
            loading.dismiss();
        }
        if (code.intValue() == 997 || code.intValue() == 998 || code.intValue() == 999) {
            loading.dismiss();
        }
        return Unit.INSTANCE;
    }
}
