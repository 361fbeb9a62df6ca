package main;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface MainEntryPoint {
    /**
     * Takes nothing; the singleton component fills in every dependency.
     */
    void injectMainEntryPoint();
}
