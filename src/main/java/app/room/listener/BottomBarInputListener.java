package app.room.listener;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * Called by the mic-order dialog. The text is ignored and the mic queue is reloaded.
 */
public final class BottomBarInputListener extends Lambda implements Function1<String, Unit> {

    public final VoiceRoomFragment fragment;

    public BottomBarInputListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(String text) {
        Intrinsics.f(text, "it");
        fragment.getViewModel().reloadMicQueue();
        return Unit.a;
    }
}
