/*
 * Type the activity component is cast to; LevelActivityInjector calls injectActivity once per
 * activity.
 */
package app.ui.level;

public interface ActivityInjector {
    void injectActivity();
}
