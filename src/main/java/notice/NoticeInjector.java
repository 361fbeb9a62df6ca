package notice;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface NoticeInjector {
    /**
     * Takes no argument and returns nothing. Its whole effect lies inside the component.
     */
    void injectNoticeInjector();
}
