package app.relationship;

/** Injection contract of RelationshipActivity, served by app.di.SingletonComponentImpl. */
public interface RelationshipActivityInjector {
    /**
     * Performs the injection when called. It takes no target argument.
     */
    void injectRelationshipActivity();
}
