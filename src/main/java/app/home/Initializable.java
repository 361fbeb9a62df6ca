/*
 * A one-method contract that HiltRecommendPageFragment calls on the first attach.
 */
package app.home;

public interface Initializable {
    void initialize();
}
