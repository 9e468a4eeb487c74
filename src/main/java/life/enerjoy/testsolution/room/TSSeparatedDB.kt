package life.enerjoy.testsolution.room

import androidx.room.RoomDatabase

/**
 * Room database of the test solution's separated tables; DatabaseOpenDelegate variant 6 creates and
 * validates them.
 */
abstract class TSSeparatedDB : RoomDatabase()
