/*
 * Checks the default uncaught-exception handler that the application installs at start. crash()
 * takes the thread-wide default handler, asserts that it is an AppModule.CrashHandler and calls it
 * directly with an IllegalStateException, so no thread actually dies. One test expects the handler
 * to start SplashActivity in a new, cleared task. The other opens room 9's screen, enters the room
 * and expects the crash to leave it (room id -1) and to finish that screen.
 */
package app.lifecycle

import android.app.Activity
import android.content.Intent
import app.gift.RoomManager
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.ui.roombase.RoomCommonActivity
import com.star.cosmo.splash.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTestRunner
import testing.Sessions
import backend.BackendServer
import backend.State
import org.robolectric.RuntimeEnvironment

/** J-CRASH: the handler AppModule installs at start takes every uncaught exception. */
@RunWith(AppTestRunner::class)
class CrashHandlerTest {

    private fun crash() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Failing here means the handler was replaced after start, and the tests below would then
        // exercise some other handler.
        assertTrue(handler is AppModule.CrashHandler)
        // Calling the handler directly, instead of throwing, keeps the test thread alive so it can
        // check what the handler did.
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
    }

    @Test
    fun aCrashRestartsTheAppAtItsLauncherScreen() {
        // The restart intent is read from this resumed activity's shadow, so an activity has to
        // exist before the crash.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

        crash()

        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Masking with both flags checks that each of them is set, while ignoring any other flags
        // on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            restart.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun aCrashInARoomLeavesTheRoomAndClosesItsScreen() {
        val server = BackendServer.shared().state
        server.reset()
        server.rooms.add(State.Room(9, 1, "nine", 0))
        Sessions.logIn(server, server.userForPhone("13800000091"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RoomCommonActivity::class.java).putExtra("extraRoomId", 9)
        val screen = Robolectric.buildActivity(RoomCommonActivity::class.java, intent).setup().get()
        val room = RoomManager.holder.instance
        room.roomInfo = RoomInfoBean(room_id = 9, owner_id = 1, notice = "")
        // The callback ignores the result, and the next assertion reads room id 9 with no wait, so
        // entering has already updated the state here.
        room.enterRoom(9) { _, _, _ -> }
        assertEquals(9, room.state.roomId)

        crash()

        // A room id of -1 means no room, the same value the logout path produces.
        assertEquals(-1, room.state.roomId)
        assertTrue(screen.isFinishing)
    }
}
