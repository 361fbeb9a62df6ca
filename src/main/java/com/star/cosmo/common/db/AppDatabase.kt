package com.star.cosmo.common.db

import androidx.room.RoomDatabase

/** The app's local database (Room). */
abstract class AppDatabase : RoomDatabase()
