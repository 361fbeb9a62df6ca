package base

/**
 * A task of a [TaskQueue] (an animation of the room, one after another): [doTask] starts it,
 * [finishTask] ends it and lets the queue start the next.
 */
open class BaseTask {
    /** This task's number, in the order tasks were made. */
    val id: Int = ++created

    /** How many times the task was started. */
    var counter = 0
        private set

    internal var queue: TaskQueue? = null

    open fun doTask(taskGroup: String) {
        counter++
    }

    open fun finishTask(taskGroup: String) {
        queue?.onFinished(this)
        queue = null
    }

    private companion object {
        var created = 0
    }
}
