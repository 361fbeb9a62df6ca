package app.ui.listeners;

/**
 * Member injector obtained from the activity's generated component.
 */
public interface ContextInjector {
    void injectMembers();
}
