package base

import android.os.Handler
import android.os.Looper

/** Runs its tasks one at a time, in the order they came: the next starts when one finishes. */
class TaskQueue(private val group: String) {
    private val waiting = ArrayDeque<BaseTask>()
    private var running: BaseTask? = null

    fun enqueue(task: BaseTask) {
        waiting.addLast(task)
        // Starts at once only when idle; otherwise the task waits behind the running one.
        if (running == null) next()
    }

    internal fun onFinished(task: BaseTask) {
        // Identity check: a late finish from a task already timed out does not start a second
        // task.
        if (running === task) {
            running = null
            next()
        }
    }

    /** Drops the tasks waiting (the one running finishes on its own). */
    fun clear() {
        waiting.clear()
    }

    private fun next() {
        val task = waiting.removeFirstOrNull() ?: return
        running = task
        task.queue = this
        task.doTask(group)
        // A task that has not ended within its duration is ended, so the queue goes on.
        if (task.duration > 0) {
            // Posted to the main looper, so the timeout runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                if (running === task) task.finishTask(group)
            }, task.duration)
        }
    }
}
