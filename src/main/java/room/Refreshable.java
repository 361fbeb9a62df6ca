/*
 * Declares one no-argument method, refresh2, for implementers.
 */
package room;

public interface Refreshable {
    /**
     * 刷新数据
     */
    void refresh2();
}
