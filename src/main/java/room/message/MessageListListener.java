/*
 * Single-method callback interface: onMessageListReady takes no arguments and returns nothing.
 */
package room.message;

public interface MessageListListener {
    void onMessageListReady();
}
