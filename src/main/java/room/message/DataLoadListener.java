/*
 * Single-method callback interface: onLoadComplete takes no arguments and returns nothing.
 */
package room.message;

public interface DataLoadListener {
    void onLoadComplete();
}
