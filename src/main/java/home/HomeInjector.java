package home;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface HomeInjector {
    /**
     * Parameterless: the component that implements it holds all the targets.
     */
    void injectHomeInjector();
}
