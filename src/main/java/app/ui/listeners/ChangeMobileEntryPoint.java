/*
 * Entry point the generated component is cast to so ChangeMobileInjectListener can run the
 * change-mobile injection.
 */
package app.ui.listeners;

public interface ChangeMobileEntryPoint {
    void injectChangeMobile();
}
