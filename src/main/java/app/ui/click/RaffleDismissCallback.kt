package app.ui.click

/** As the boxes' result closes, the backpack's gift page loads again from its first page (the gifts won are in it). */
class RaffleDismissCallback(private val fragment: DecorationGiftFragment) : (Boolean) -> Unit {
    override fun invoke(closed: Boolean) {
        // A fragment that is no longer added is skipped, since it has no host to load into.
        if (!fragment.isAdded) return
        fragment.page = 1
        fragment.requestGifts()
    }
}
