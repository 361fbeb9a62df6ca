package commonui;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface CommonUiEntryPoint {
    void injectCommonUiEntryPoint();
}
