/*
 * Suspending callable that only delegates to the owning CapsuleToysDialog's requestOpenBox.
 */
package app.room.dialog

class BalanceRefresher(private val owner: CapsuleToysDialog) {
    suspend operator fun invoke() {
        owner.requestOpenBox()
    }
}
