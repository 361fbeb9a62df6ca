/*
 * Suspending callable that only delegates to the owning WishDialog's loadPrizeInfo.
 */
package app.room.dialog

class HideRankSwitcher(private val owner: WishDialog) {
    suspend operator fun invoke() {
        owner.loadPrizeInfo()
    }
}
