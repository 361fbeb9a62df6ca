package app.user;

/** Injection contract of MyRelationshipActivity, served by app.di.SingletonComponentImpl. */
public interface MyRelationshipEntryPoint {
    /**
     * Takes nothing and returns nothing; the call itself is the injection.
     */
    void injectMyRelationshipActivity();
}
