package task;

import base.BaseTask;

/** A task of a {@link base.TaskQueue} that names itself in its logs: its kind and number. */
public class QueueTask extends BaseTask {
    /** This task's number, as its logs name it. */
    public final int taskId = getTaskId();
    /** The tag of this task's log lines. */
    protected final String tag = " [" + getClass().getSimpleName() + " " + taskId + "]";
}
