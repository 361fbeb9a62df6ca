package app.common.flow;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface FlowCallback {
    /**
     * Takes no target and returns nothing; the component decides what it injects.
     */
    void injectFlowCallback();
}
