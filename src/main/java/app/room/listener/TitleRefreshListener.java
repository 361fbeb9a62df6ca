/*
 * Handles the room config dialog's type callback by ignoring the integer and making the fragment
 * leave the room through leaveRoom.
 */
package app.room.listener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TitleRefreshListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final VoiceRoomFragment fragment;

    public TitleRefreshListener(VoiceRoomFragment voiceRoomFragment) {
        super(1);
        this.fragment = voiceRoomFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        num.intValue();
        fragment.leaveRoom();
        return Unit.INSTANCE;
    }
}
