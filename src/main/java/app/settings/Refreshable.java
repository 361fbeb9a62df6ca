/*
 * Single-method contract; implementers alone decide what a refresh() call does.
 */
package app.settings;

public interface Refreshable {

    void refresh();
}
