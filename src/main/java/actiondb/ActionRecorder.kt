package actiondb

import actiondbconfig.ActionDbConfig
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.context.AppContext
import app.habit3.ActionDao
import life.enerjoy.account.sync.action.db.ActionDatabase

/** The account action log: the database of the actions to sync, opened by init(). */
object ActionRecorder {

    private var config: ActionDbConfig? = null
    private var migrations: List<Migration> = emptyList()
    private var callbacks: List<RoomDatabase.Callback> = emptyList()

    private val database: ActionDatabase by lazy {
        val name = checkNotNull(config) { "ActionRecorder.init was not called" }.databaseName
        val builder = Room.databaseBuilder(AppContext.get(), ActionDatabase::class.java, name)
        builder.addMigrations(*migrations.toTypedArray())
        callbacks.forEach { builder.addCallback(it) }
        builder.build()
    }

    fun init(config: ActionDbConfig, migrations: List<Migration>, callbacks: List<RoomDatabase.Callback>) {
        this.config = config
        this.migrations = migrations
        this.callbacks = callbacks
    }

    fun actionDao(): ActionDao = database.getActionDao()
}
