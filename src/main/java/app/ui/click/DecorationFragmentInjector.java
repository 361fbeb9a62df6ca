package app.ui.click;

/**
 * Injection contract of the backpack's pages (InjectableFragment), served by
 * app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface DecorationFragmentInjector {
    /**
     * Returns nothing; the whole effect lies in the serving component.
     */
    void injectDecorationFragment();
}
