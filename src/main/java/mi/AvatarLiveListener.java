package mi;

/** Listener of a seat avatar (AvatarLiveView.listener); the avatar tells it nothing yet. */
public interface AvatarLiveListener {
}
