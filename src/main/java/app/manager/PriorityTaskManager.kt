package app.manager

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.star.cosmo.common.ktx.toJson
import com.tencent.mmkv.MMKV

/**
 * The top-message ticker: shows one task at a time ([current]) for its duration, then the next
 * queued one, higher priority first. [interruptAndAdd] shows a task at once and keeps it
 * (`KEY_PriorityTaskManager`) so it can be shown again.
 */
class PriorityTaskManager private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayList<PriorityTask>()
    private val next = Runnable { showNext() }

    /** The task shown now, or null. */
    val current = MutableLiveData<PriorityTask?>()

    fun add(task: PriorityTask) {
        // Everything runs on the main thread's handler, so queue and current need no lock.
        handler.post {
            // A task whose id is queued or showing is dropped. The sort is stable, so equal
            // priorities keep arrival order.
            if (queue.none { it.id == task.id } && current.value?.id != task.id) {
                queue.add(task)
                queue.sortByDescending { it.priority }
            }
            // Only starts the ticker when idle; a running one reaches this task when its time
            // ends.
            if (current.value == null) showNext()
        }
    }

    fun interruptAndAdd(task: PriorityTask) {
        // Saved at once, before the post runs.
        MMKV.defaultMMKV().encode(KEY, task.toJson())
        handler.post {
            // Removing the pending switch stops the interrupted task's timer from cutting this one
            // short; the interrupted task is not requeued.
            handler.removeCallbacks(next)
            show(task)
        }
    }

    private fun showNext() {
        if (queue.isEmpty()) {
            current.value = null
            return
        }
        show(queue.removeAt(0))
    }

    private fun show(task: PriorityTask) {
        current.value = task
        handler.postDelayed(next, task.duration)
    }

    companion object {
        private const val KEY = "KEY_PriorityTaskManager"
        private val instance = PriorityTaskManager()

        @JvmStatic
        fun getInstance(): PriorityTaskManager = instance
    }
}
