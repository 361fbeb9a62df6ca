package mi;

/** Listener of the room's centre avatar (AvatarLiveCenterView.listener); the avatar tells it nothing yet. */
public interface AvatarListener {
}
