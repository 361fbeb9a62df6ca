package com.star.cosmo.room.ui.roombase;

/**
 * A room screen as the shared click listeners see it: its view model (app.click.ActionClickListener's
 * default kind opens the host seat's user card from it). PartyRoomFragment is one.
 */
public interface RoomBasePanel {
    int initialCode = 0;

    /**
     * Shared listeners read the host seat and its user from this.
     */
    RoomBaseViewModel getRoomViewModel();
}
