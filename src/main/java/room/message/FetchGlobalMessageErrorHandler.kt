/*
 * Reports a failed fetch by posting the exception's message, which may be null, to toastText.
 */
package room.message

import com.star.cosmo.room.ui.message.RoomMessageViewModel

suspend fun RoomMessageViewModel.FetchGlobalMessageErrorHandler(it: Throwable) {
    toastText.postValue(it.message)
}
