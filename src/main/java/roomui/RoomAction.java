package roomui;

/** An action of a {@link RoomActionDialog}: it closes the dialog it was made for. */
public final class RoomAction implements Runnable {
    private final RoomActionDialog dialog;

    public RoomAction(RoomActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Dismisses the dialog passed in, not whichever one is showing.
        dialog.dismiss();
    }
}
