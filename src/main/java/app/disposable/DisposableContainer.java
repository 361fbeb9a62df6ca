/*
 * Contract for a holder of Disposable items, implemented by CompositeDisposable.
 */
package app.disposable;

public interface DisposableContainer {

    boolean delete(Disposable d);

    boolean add(Disposable d);

    boolean remove(Disposable d);
}
