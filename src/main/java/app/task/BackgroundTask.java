package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A piece of work that app.thread.ActionThread runs once on its own thread. */
public interface BackgroundTask extends Function0<Unit> {
}
