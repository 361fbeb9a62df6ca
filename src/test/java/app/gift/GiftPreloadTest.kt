package app.gift

import android.app.Activity
import android.os.Looper
import app.room.dialog.RoomCommonRepository
import backend.BackendServer
import backend.State
import base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTestRunner
import testing.Sessions
import testing.Async

/**
 * J-GIFT-PRELOAD, J-APP-EVENTS: when the app comes to the foreground, AppModule (driven by the
 * Application) loads the gift panel's tabs and the decorations from the server.
 */
@RunWith(AppTestRunner::class)
class GiftPreloadTest {
    private lateinit var server: State

    @Before
    fun setUp() {
        server = BackendServer.shared().state
        server.reset()
        // The managers are singletons: fresh repositories and emptied lists keep one test's gifts
        // out of the next.
        GiftManager.instance.repository = RoomCommonRepository(BaseApplication.getContext())
        GiftManager.instance.giftLists.fill(emptyList())
        GiftManager.instance.gifts.clear()
        RoomMessageManager.instance.repository = RoomCommonRepository(BaseApplication.getContext())
        RoomMessageManager.instance.decorations.clear()
    }

    private fun logIn(phone: String): State.User {
        val user = server.userForPhone(phone)
        Sessions.logIn(server, user)
        shadowOf(Looper.getMainLooper()).idle()   // delivers the login state, as the app's looper would
        return user
    }

    @Test
    fun comingToTheForegroundLoadsTheGiftTabsAndDecorations() {
        val user = logIn("13800000031")
        // Gift 2 is in the user's bag, so it belongs on the bag tab.
        server.giftBags[user.user_id] = mutableMapOf(2 to 5)
        val manager = GiftManager.instance
        val decorations = RoomMessageManager.instance.decorations

        Robolectric.buildActivity(Activity::class.java).setup()   // the app comes to the foreground: ResumeEvent
        // Waits for all five tabs and three decorations, which load off the main thread.
        Async.until { manager.giftLists.all { it.isNotEmpty() } && decorations.size == 3 }

        // Box entries have no gift; their ids are negated so boxes and gifts share one list (box 1
        // becomes -1).
        val ids = manager.giftLists.map { tab -> tab.map { it.gift?.id ?: -(it.box!!.id) } }
        assertEquals(listOf(1), ids[0])        // normal: no noble level, not in the bag, not genre 7
        assertEquals(listOf(-1), ids[1])       // the boxes
        assertEquals(listOf(3), ids[2])        // genre 7
        assertEquals(listOf(4), ids[3])        // noble
        assertEquals(listOf(2), ids[4])        // in the bag
        // Only gifts 1 and 3 are kept here: not noble gift 4 and not bag gift 2.
        assertEquals(setOf(1, 3), manager.gifts.keys)
        assertEquals(listOf(101, 102, 103), decorations.keys.toList())
        assertEquals(4, decorations[103]!!.goods_type)
    }
}
