/*
 * Single-method callback interface: onRecordsRefreshed takes no arguments and returns nothing.
 */
package room.message;

public interface RecordRefreshListener {
    void onRecordsRefreshed();
}
