package app.room.listener;

import im.Function1;
import jm.Intrinsics;
import jm.Lambda;
import vl.Unit;

/**
 * Called after the room name is picked in the config dialog. The name is ignored and room info is
 * reloaded from the view model.
 */
public final class TitleInputListener extends Lambda implements Function1<String, Unit> {

    public final VoiceRoomFragment fragment;

    public TitleInputListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.f(str, "it");
        fragment.getViewModel().reloadRoomInfo();
        return Unit.a;
    }
}
