package app.room.listener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Called when the config dialog's dissolve is confirmed (its first callback, with an empty text):
 * the text is ignored and the room is dissolved.
 */
public final class TitleInputListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final VoiceRoomFragment fragment;

    public TitleInputListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        fragment.getViewModel().destroyRoom();
        return Unit.INSTANCE;
    }
}
