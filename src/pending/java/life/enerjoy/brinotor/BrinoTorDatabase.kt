/*
 * Declares the tracker's event database, built on first access to databaseLazy with the context
 * from ServiceLocator and the schema 1-to-2 migration. The migration adds a dateGmt column to
 * BrinoTorEvent, and eventDao gives access to the stored events.
 */
package life.enerjoy.brinotor

import app.ServiceLocator
import builder.DatabaseBuilders
import database.BaseDatabase
import migration.SchemaMigration
import sqlite.SqliteWriter
import tracker.CustomTrackerEventDao

abstract class BrinoTorDatabase : BaseDatabase() {

    class DateGmtMigration : SchemaMigration(1, 2) {
        override fun migrate(db: SqliteWriter) {
            // SQLite needs a non-null default to add a NOT NULL column, so rows written under
            // version 1 receive the epoch-start timestamp.
            db.execSQL(
                "ALTER TABLE BrinoTorEvent ADD COLUMN dateGmt TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'",
            )
        }
    }

    abstract fun eventDao(): CustomTrackerEventDao

    companion object {

        val dateGmtMigration = DateGmtMigration()

        /**
         * Kotlin's lazy synchronizes by default, so concurrent first reads build a single
         * instance.
         */
        val databaseLazy: Lazy<BrinoTorDatabase> = lazy(DatabaseFactory())
    }

    private class DatabaseFactory : () -> BrinoTorDatabase {

        override fun invoke(): BrinoTorDatabase {
            return DatabaseBuilders.databaseBuilder(
                ServiceLocator.requireContext(),
                BrinoTorDatabase::class.java,
                name = "custom_tracker.db",
            ).addMigrations(dateGmtMigration)
                .build()
        }
    }
}
