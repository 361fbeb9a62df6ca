package app.base;

/**
 * Base of the repositories that hold an injected API service (app.home.ApiHolder).
 */
public abstract class BaseRepository {
}
