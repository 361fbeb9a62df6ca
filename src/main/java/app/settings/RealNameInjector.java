/*
 * Component contract whose inject4 method performs injection for the real-name screen.
 */
package app.settings;

/**
 * RealNameAuthenticationActivity 的注入接口。
 */
public interface RealNameInjector {
    void inject4();
}
