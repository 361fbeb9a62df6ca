/*
 * Gift-effect switch called from the settings dialog. It shows a toast, clears the fragment's gift
 * effect view if effects were on, and then flips the RoomManager setting. The integer is only
 * unboxed, so a null throws.
 */
package app.room.listener;

import app.gift.RoomManager;
import toast.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleGiftAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final RoomFragment roomFragment;

    public TitleGiftAction(RoomFragment roomFragment) {
        super(1);
        this.roomFragment = roomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        num.intValue();
        String str = "";
        String open = "礼物特效打开";
        RoomManager.Companion instance = RoomManager.Companion;
        instance.getInstance();
        // The state is read before the toggle. If effects are on, the view is cleared and the
        // toast keeps its initial text. If they are off, the toast shows the fixed message and the
        // toggle then turns them on.
        if (RoomManager.isGiftEffectEnabled()) {
            this.roomFragment.giftEffectView.clear();
        } else {
            str = open;
        }
        ToastUtils.show(str);
        instance.getInstance();
        // The toggle comes last, so the earlier branch reflects the state before the switch.
        RoomManager.toggleGiftEffect();
        return Unit.INSTANCE;
    }
}
