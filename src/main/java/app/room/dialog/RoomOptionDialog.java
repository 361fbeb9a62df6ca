package app.room.dialog;

/** The room option sheet's constants: NoopClickListener reads its default value. */
public final class RoomOptionDialog {
    /**
     * Zero is the value NoopClickListener falls back to.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * This class holds only constants, so it is never instantiated.
     */
    private RoomOptionDialog() {
    }
}
