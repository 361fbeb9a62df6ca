package common;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface CommonCallback {
    void injectCommonCallback();
}
