/*
 * Thread that calls the given action's invoke once on the new thread after start.
 */
package app.thread;

import app.task.BackgroundTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThread extends Thread {
   public final Function0<Unit> action;

   public ActionThread(BackgroundTask action) {
      super();
      this.action = action;
   }

   public void run() {
      this.action.invoke();
   }
}
