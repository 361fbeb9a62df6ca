package app.gift

import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testing.AppTestRunner
import testing.Async

/** J-ROOM-ENGINE: the voice room's seat list becomes the host seat and the room's seats. */
@RunWith(AppTestRunner::class)
class RoomManagerTest {

    private fun seats(count: Int) = List(count) { TRTCVoiceRoomDef.SeatInfo() }

    @Test
    fun aChangedNumberOfSeatsReplacesTheSeatList() {
        val room = RoomManager.holder.instance

        room.onSeatListChange(seats(9))
        // One of the 9 seats is the host seat, which leaves 8 room seats; 5 seats leave 4.
        Async.until { room.seatList.size == 8 }
        room.onSeatListChange(seats(5))   // the room switched to a smaller seat layout
        Async.until { room.seatList.size == 4 }
        room.onSeatListChange(seats(9))
        Async.until { room.seatList.size == 8 }

        // After shrinking and growing again, the room seats are numbered from 1 to 8.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8), room.seatList.map { it.index })
    }
}
