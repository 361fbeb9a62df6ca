/*
 * Component view that RelationshipHiltFragment calls on its first attach to inject members.
 */
package app.relationship;

public interface FragmentInjector {
    void injectRelationshipListFragment();
}
