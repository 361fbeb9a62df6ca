/*
 * Runnable that, when run, finishes the activity hosting the stored RoomBaseFragment. The isAdded
 * check matters because requireActivity throws IllegalStateException once the fragment is not
 * attached, so a late run does nothing.
 */
package app.room.listener;

import androidx.fragment.app.Fragment;

import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结束 Fragment 所在的 Activity
 */
public final class FinishActivityRunnable implements Runnable {
    public final RoomBaseFragment fragment;

    public FinishActivityRunnable(RoomBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 仅当 fragment 已添加时结束其所在的 Activity。
     */
    @Override
    public final void run() {
        int roomBaseFragment = RoomBaseFragment.DEFAULT_VALUE;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        if (fragment.isAdded()) {
            fragment.requireActivity().finish();
        }
    }
}
