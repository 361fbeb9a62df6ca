package app.relationship;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface RelationshipCallback {
    /**
     * Performs the injection when called. It takes no target argument.
     */
    void injectRelationshipCallback();
}
