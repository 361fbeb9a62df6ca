/*
 * Declares a single no-argument callback, inject, for implementers to supply.
 */
package room;

public interface DismissListener {
    void inject();
}
