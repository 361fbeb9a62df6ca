package app.user;

/** Injection contract of RelationActivity, served by app.di.SingletonComponentImpl. */
public interface RelationEntryPoint {
    /**
     * Takes nothing and returns nothing; the call itself is the injection.
     */
    void injectRelationActivity();
}
