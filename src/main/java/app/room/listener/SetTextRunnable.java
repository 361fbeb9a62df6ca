/*
 * Runnable that shows the stored text in the textBanner of the fragment's view binding. It must
 * run while the binding is set, and the binding must be a RoomBaseBinding or the cast throws
 * ClassCastException.
 */
package app.room.listener;

import base.BaseBindingFragment;
import com.star.cosmo.room.ui.roombase.RoomBaseFragment;
import databinding.RoomBaseBinding;
import jm.Intrinsics;

/*
* 设置文本
* */
public final class SetTextRunnable implements Runnable {
    public final RoomBaseFragment fragment;
    public final String text;

    public SetTextRunnable(RoomBaseFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {

        int roomBaseFragment = RoomBaseFragment.DEFAULT_VALUE;
        BaseBindingFragment mRoomBaseFragment = this.fragment;

        // 校验参数非空
        Intrinsics.f(mRoomBaseFragment, "");
        String text = this.text;
        Intrinsics.f(text, "");

        f2.a_2 binding = mRoomBaseFragment.binding;
        Intrinsics.c(binding);
        ((RoomBaseBinding) binding).textBanner.showText(text);

    }
}
