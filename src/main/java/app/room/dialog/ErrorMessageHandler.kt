/*
 * A String callback that, per call, launches GameSingingOpenBoxCoroutine for the held dialog on an
 * IO-dispatcher coroutine.
 */
package app.room.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorMessageHandler(private val dialog: GameSingingDialog) : (String) -> Unit {

    override fun invoke(message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            GameSingingOpenBoxCoroutine(dialog)
        }
    }

}
