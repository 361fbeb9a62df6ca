package app.thread;

import app.task.BackgroundTask;

import vl.p_2;

/**
 * Thread that invokes the action once; an exception from it ends this thread.
 */
public final class ActionThread extends Thread {
   public final im.a_2<p_2> action;

   public ActionThread(BackgroundTask action) {
      super();
      this.action = action;
   }

   public void run() {
      this.action.invoke();
   }
}
