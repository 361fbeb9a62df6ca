package messagevm

import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import com.star.cosmo.message.ui.interaction.sendMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body that sends [content] of [type] (0: text) with its [stickerId] to the world channel. */
class SendMessageBlock(
    private val viewModel: SystemMessageViewModel,
    private val type: Int,
    private val content: String,
    private val stickerId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for the whole send; the completion passed to the constructor is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) = sendMessage(viewModel, type, content, stickerId)
}
