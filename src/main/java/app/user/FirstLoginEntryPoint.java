/*
 * Entry point that the first-login info select activity's generated component is cast to so it can
 * be injected.
 */
package app.user;

public interface FirstLoginEntryPoint {
    void injectFirstLoginInfoSelectActivity();
}
