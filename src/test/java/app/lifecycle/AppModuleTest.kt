/*
 * Checks that posting a LogoutEvent makes the app leave the voice room and drop the floating
 * window. The test puts room 7 on the fake backend, enters it through RoomManager's shared
 * instance, turns the microphone on and installs the floating-window lifecycle on the application.
 * After the asynchronous enter callback, it posts the event and expects room id -1, mic mode 3 and
 * no floating-window instance.
 */
package app.lifecycle

import app.gift.RoomManager
import base.BaseApplication
import com.star.cosmo.common.event.LogoutEvent
import com.star.cosmo.room.bean.RoomInfoBean
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppTestRunner
import testing.Async
import backend.BackendServer
import backend.State

/** J-APP-EVENTS: AppModule, driven by the Application, leaves the voice room behind on logout. */
@RunWith(AppTestRunner::class)
class AppModuleTest {

    @Test
    fun logoutResetsTheRoomAndRemovesTheFloatingWindow() {
        BackendServer.shared().state.run { reset(); rooms.add(State.Room(7, 1, "seven", 0)) }
        val room = RoomManager.holder.instance
        room.roomInfo = RoomInfoBean(room_id = 7, owner_id = 1, notice = "welcome")
        var entered: Int? = null
        // Entering answers through a callback with a result code, and the assertion below expects
        // 0 for room 7.
        room.enterRoom(7) { code, _, _ -> entered = code }
        room.toggleMicrophone()
        FloatViewLifecycle.Companion.install(BaseApplication.getBaseApplication())
        // The enter callback arrives later, so the test polls until it has stored a code before
        // reading the room's state.
        Async.until { entered != null }
        assertEquals(0, entered)
        assertEquals(7, room.state.roomId)
        assertEquals(2, room.state.micMode)   // speaking
        assertNotNull(FloatViewLifecycle.instance)

        // The assertions come straight after the post with no wait, so this test depends on the
        // logout handling running inside post on this thread.
        EventBus.getDefault().post(LogoutEvent())

        assertEquals(-1, room.state.roomId)
        assertEquals(3, room.state.micMode)   // mic off
        assertNull(FloatViewLifecycle.instance)
    }
}
