/*
 * Single no-argument callback that implementers run to report a result.
 */
package app.settings;

public interface ResultCallback {
    void onResult();
}
