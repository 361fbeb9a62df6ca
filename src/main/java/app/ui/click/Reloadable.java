/*
 * Declares a single reload operation for types that can load their content again.
 */
package app.ui.click;

public interface Reloadable {
    void reload();
}
