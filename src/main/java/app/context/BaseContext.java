package app.context;

/** Base of the holders that carry a screen's services to its view model (MusicRoomContext). */
public abstract class BaseContext {
}
