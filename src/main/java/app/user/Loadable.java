/*
 * Declares a single reset() method with no arguments and no result, left to implementers to
 * define.
 */
package app.user;

public interface Loadable {
   void reset();
}
