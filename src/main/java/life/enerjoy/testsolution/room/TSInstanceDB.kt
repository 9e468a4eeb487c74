package life.enerjoy.testsolution.room

import androidx.room.RoomDatabase

/**
 * Room database of the test solution's instance tables; DatabaseOpenDelegate variant 5 creates and
 * validates them.
 */
abstract class TSInstanceDB : RoomDatabase()
