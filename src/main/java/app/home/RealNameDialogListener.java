/*
 * Click handler for a real-name prompt. The positive button routes to the real-name authentication
 * screen with the given activity, then closes the host fragment's realNameDialog.
 */
package app.home;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.click.CommonDialog;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RealNameDialogListener implements CommonDialog.ClickListener {
    public final FragmentActivity activity;
    public final RecommendPageFragment host;

    public RealNameDialogListener(FragmentActivity activity, RecommendPageFragment host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * Negative clicks do nothing here, and the dialog is left as it is.
     */
    @Override
    public final void negativeClick() {
    }

    @Override
    public final void positiveClick() {
        ARouter.getInstance().build("/module_mine/RealNameAuthenticationActivity").navigation(activity);
        DialogFragment dialog = host.realNameDialog;
        // A null dialog is skipped; dismissNow removes the dialog synchronously.
        if (dialog != null) {
            dialog.dismissNow();
        }
    }
}
