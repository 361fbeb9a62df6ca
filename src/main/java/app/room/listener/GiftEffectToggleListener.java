/*
 * Toggles gift effects from the room config dialog. It reads the current state from RoomManager,
 * clears the fragment's gift effect view when turning effects off, shows a toast naming the new
 * state (off or on), then flips the setting.
 */
package app.room.listener;

import app.gift.RoomManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import toast.ToastUtils;
import kotlin.Unit;

public final class GiftEffectToggleListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final VoiceRoomFragment fragment;

    public GiftEffectToggleListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        num.intValue();
        RoomManager.SingletonHolder singletonHolder = RoomManager.holder;
        singletonHolder.getInstance();
        String message;
        // The state is read before the toggle at the end, so true here means effects are on now
        // and about to be turned off.
        if (RoomManager.isGiftEffectEnabled()) {
            // effects are being switched off, so drop what is currently shown
            this.fragment.giftEffectView.clear();
            message = "礼物特效关闭";
        } else {
            message = "礼物特效打开";
        }
        ToastUtils.show(message);
        singletonHolder.getInstance();
        // Flipped last, so the toast above already names the state that results from this call.
        RoomManager.toggleGiftEffect();
        return Unit.INSTANCE;
    }

}
