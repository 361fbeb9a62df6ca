package app.settings;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface SettingsActivity_GeneratedInjector {
    /**
     * Call this before reading any injected member.
     */
    void inject1();
}
