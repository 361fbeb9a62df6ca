package main;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface MainInjector {
    /**
     * No arguments or result; the component that implements it does the work.
     */
    void injectMainInjector();
}
