/*
 * Single-method callback that signals an action has finished.
 */
package app.ui.listeners;

public interface ActionCallback {
    void onCompleted();
}
