package notice;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface NoticeEntryPoint {
    /**
     * Takes no argument and returns nothing. Its whole effect lies inside the component.
     */
    void injectNoticeEntryPoint();
}
