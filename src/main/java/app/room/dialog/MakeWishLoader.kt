/*
 * Loads the wish config and then the wish prizes, one after the other.
 */
package app.room.dialog

class MakeWishLoader(private val owner: MakeWishDialog) {
    suspend operator fun invoke() {
        owner.loadWishConfig()
        owner.loadWishPrizes()
    }
}
