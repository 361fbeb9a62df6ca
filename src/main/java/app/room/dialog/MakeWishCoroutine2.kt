/*
 * Suspends while the owning MakeWishDialog runs requestWish.
 */
package app.room.dialog

class MakeWishCoroutine2(
    private val dialog: MakeWishDialog,
) {
    suspend fun run() {
        dialog.requestWish()
    }
}
