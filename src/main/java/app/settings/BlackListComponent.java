package app.settings;

/**
 * Injection contract of BlackListActivity, served by app.di.SingletonComponentImpl; calling it
 * performs the injection.
 */
public interface BlackListComponent {
    /**
     * Call this before reading any injected member.
     */
    void inject();
}
