package app.relationship;

/** Injection contract of VisitorsActivity, served by app.di.SingletonComponentImpl. */
public interface VisitorsActivityInjector {
    void injectVisitorsActivity();
}
