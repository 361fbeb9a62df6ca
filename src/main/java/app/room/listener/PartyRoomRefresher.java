/*
 * Runnable that requests room info from the party fragment's view model for the fragment's room id
 * as read at run time.
 */
package app.room.listener;

import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

public final class PartyRoomRefresher implements Runnable {
    public final PartyRoomFragment fragment;

    public PartyRoomRefresher(PartyRoomFragment partyRoomFragment) {
        this.fragment = partyRoomFragment;
    }

    @Override
    public final void run() {
        PartyRoomFragment partyRoomFragment = this.fragment;
        partyRoomFragment.getViewModel().getRoomInfo(partyRoomFragment.getRoomId());
    }
}
