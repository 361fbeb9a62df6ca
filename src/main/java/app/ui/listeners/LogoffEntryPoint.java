/*
 * Entry point the generated component is cast to so LogoffInjectListener can run the logoff
 * screen's injection.
 */
package app.ui.listeners;

public interface LogoffEntryPoint {
    void injectLogoffAccount();
}
