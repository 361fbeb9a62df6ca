package com.star.cosmo.room.ui

/** Shows a gift page's list again. */
class GiftFragmentRefreshTask(private val fragment: RoomSelectGiftFragment) : Runnable {
    /**
     * Calls refresh, which resets the page's adapter, so run this task on the main thread.
     */
    override fun run() {
        fragment.refresh()
    }
}
