/*
 * Contract for something that can be released and can report whether it already was.
 */
package app.disposable;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
