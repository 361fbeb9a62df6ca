package app.manager

/** One ticker text, shown for [duration] ms; a higher [priority] goes first. */
data class PriorityTask(
    val duration: Long,
    val priority: Int,
    val id: String,
    val content: String
)
