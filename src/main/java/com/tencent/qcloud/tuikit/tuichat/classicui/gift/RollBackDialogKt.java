package com.tencent.qcloud.tuikit.tuichat.classicui.gift;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Overloaded methods for different use cases
 */
public final class RollBackDialogKt {
    /**
     * Extension function (no callback), taking a Fragment
     */
    public static final void showDialog(RollBackDialog rollBackDialog, Fragment fragment) {
        // Shows in the parent fragment's manager, so the dialog belongs to the host, not to the
        // fragment.
        rollBackDialog.show(fragment.getParentFragmentManager(), "CommonAlertDialog");
    }

    /**
     * Extension function (no callback), taking a FragmentActivity
     */
    public static final void showDialog(RollBackDialog rollBackDialog, FragmentActivity activity) {
        // Both overloads use the same tag, so callers find the dialog by that one tag.
        rollBackDialog.show(activity.getSupportFragmentManager(), "CommonAlertDialog");
    }
}
