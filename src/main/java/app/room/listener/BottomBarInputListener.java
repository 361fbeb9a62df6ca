/*
 * Callback for the sort-mic dialog opened from the gift button in VoiceRoomFragment. Whatever
 * string it receives, it ignores the text and asks the fragment's view model for the seat
 * application list.
 */
package app.room.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomBarInputListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final VoiceRoomFragment fragment;

    public BottomBarInputListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "it");
        fragment.getViewModel().getApplySeatList();
        return Unit.INSTANCE;
    }
}
