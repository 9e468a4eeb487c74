/*
 * Declares the tracker Room database with one abstract DAO accessor, implemented by
 * BrinoTorDatabase_Impl, and a shared instance that is built on first access to daoLazy and cast
 * from the factory's result.
 */
package life.enerjoy.brinotor.core

import app.brinotor.TrackerDao
import app.db.insertion.DatabaseMigration
import p4.ShortNamedRoomDatabase
import androidx.room.RoomDatabase
import app.billing.ServiceFactory

abstract class BrinoTorDatabase : ShortNamedRoomDatabase() {
    abstract fun brinoTorDao(): TrackerDao

    companion object {
        val daoLazy = lazy {
            // Builds custom_tracker.db with both migrations.
            ServiceFactory(6).invoke() as BrinoTorDatabase
        }

        val MIGRATION_1_2 = DatabaseMigration(1, 2, 2)

        val MIGRATION_2_3 = DatabaseMigration(2, 3, 3)
    }

}
