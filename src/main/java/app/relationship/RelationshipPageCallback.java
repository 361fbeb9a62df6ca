package app.relationship;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface RelationshipPageCallback {
    /**
     * Performs the injection when called. It takes no target argument.
     */
    void injectRelationshipPageCallback();
}
