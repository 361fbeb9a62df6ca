package app.message.ui

/** Told when the wallet, opened for too few diamonds, reports back: the top message's balance is read again. */
class PostSubmitLambda(private val dialog: MessageTopDialog) : (String) -> Unit {
    /**
     * The wallet's result text is ignored; any report reads the balance again.
     */
    override fun invoke(result: String) {
        dialog.balance()
    }
}
