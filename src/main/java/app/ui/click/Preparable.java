/*
 * Declares one no-argument prepare operation for implementers to supply.
 */
package app.ui.click;

public interface Preparable {
    void prepare();
}
