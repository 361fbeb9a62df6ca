/*
 * Single no-argument callback that implementers run when an action is triggered.
 */
package app.settings;

public interface ActionCallback {
    void onAction();
}
