package mine;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface MineEntryPoint {
    /**
     * No arguments; the activity component decides what is injected.
     */
    void injectMineEntryPoint();
}
