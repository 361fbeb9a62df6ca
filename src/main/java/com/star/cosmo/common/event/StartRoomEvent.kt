package com.star.cosmo.common.event

/** Asks the room screen to go to another room (an order's room, from the room's order list). */
data class StartRoomEvent(val roomId: Int)
