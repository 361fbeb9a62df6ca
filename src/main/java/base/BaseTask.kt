package base

/**
 * A task of a [TaskQueue] (an animation of the room, one after another): [doTask] starts it,
 * [finishTask] ends it and lets the queue start the next.
 */
open class BaseTask {
    /** This task's number, in the order tasks were made. */
    val id: Int = ++created

    /** This task's number, as the tasks' logs name it. */
    val taskId: Int get() = id

    /** How many times the task was started. */
    var counter = 0
        /**
         * Only doTask raises it, so a task started twice reads 2.
         */
        private set

    /** How long (ms) the task may run before its queue ends it; 0: until it finishes. */
    open val duration: Long get() = 0L

    /**
     * Set by TaskQueue when it starts the task and cleared on finish, so a second finishTask
     * notifies no queue.
     */
    internal var queue: TaskQueue? = null

    /** The group the task was started in. */
    private var group: String? = null

    open fun doTask(taskGroup: String) {
        counter++
        group = taskGroup
    }

    /**
     * An override must call super, or the queue never starts the next task.
     */
    open fun finishTask(taskGroup: String) {
        queue?.onFinished(this)
        queue = null
    }

    /** Ends the task from its own callbacks, in the group it was started in. */
    fun complete() {
        // Does nothing before doTask, since no group is set yet.
        group?.let { finishTask(it) }
    }

    private companion object {
        var created = 0
    }
}
