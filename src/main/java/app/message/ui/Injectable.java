/*
 * Callback that InjectionListener invokes on the generated component to perform injection.
 */
package app.message.ui;

public interface Injectable {

    void onInject();
}
