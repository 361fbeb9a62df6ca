/*
 * Runs executeActivity and then queryFeeHint on the given MakeWishDialog, in that order.
 */
package app.room.dialog

class MakeWishDialogCoroutine(private val dialog: MakeWishDialog) {
    suspend operator fun invoke() {
        dialog.executeActivity()
        dialog.queryFeeHint()
    }
}
