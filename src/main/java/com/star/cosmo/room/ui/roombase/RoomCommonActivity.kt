package com.star.cosmo.room.ui.roombase

import androidx.appcompat.app.AppCompatActivity

/** The voice-room screen, base of the room activities; its room fragments are not in the build yet. */
open class RoomCommonActivity : AppCompatActivity()
