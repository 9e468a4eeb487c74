package life.enerjoy.account.sync.action.db

import p4.f_2
import app.db.insertion.DatabaseOpenDelegate
import app.habit3.ActionDao
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ActionDatabase_Impl : ActionDatabase() {

    private val actionDaoLazy = lazy {
        ActionDao(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    /**
     * The name "Action" must match RoomAction's tableName; renaming one requires renaming the
     * other.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(), "Action"
    )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        linkedMapOf(
            ActionDao::class to emptyList<KClass<*>>()
        )

    /**
     * Always returns an empty list, whatever is passed in.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList<Migration>()

    override fun clearAllTables() {
        performClear(false, "Action")
    }

    override fun getActionDao(): ActionDao = actionDaoLazy.value

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

}
