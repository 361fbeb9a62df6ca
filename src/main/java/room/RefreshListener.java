/*
 * Declares a single no-argument callback, onRefresh, for implementers to supply.
 */
package room;

public interface RefreshListener {
    void onRefresh();
}
