/*
 * Dialog listener that refreshes the given room view on confirm and does nothing on cancel.
 */
package app.gift;

public final class ViewActionAdapter implements com.star.cosmo.room.view.ActionDialog.OnActionListener {
    @Override
    public final void onCancel() {
    }

    public final RoomView roomView;

    public ViewActionAdapter(RoomView roomView) {
        this.roomView = roomView;
    }

    @Override
    public final void onConfirm() {
        this.roomView.refreshRoom();
    }
}
