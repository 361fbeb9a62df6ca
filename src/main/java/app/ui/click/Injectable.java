/*
 * Marks a component that can inject its owner through one inject call.
 */
package app.ui.click;

public interface Injectable {
    void inject();
}
