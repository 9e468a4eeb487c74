@file:Suppress("ClassName")

package fg

import androidx.room.RoomDatabase
import app.sync.deleteAllRows
import kotlin.coroutines.Continuation

/**
 * The connection block of Room's clearAllTables (kind 21; MultiStepCoroutine kind 21 runs
 * it on the writer connection): deletes every row of [tables] in [database].
 */
@Suppress("UNUSED_PARAMETER")
class ClearTablesBlock(
    private val database: RoomDatabase,
    private val tables: Array<String>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(connection: Any?) {
        database.deleteAllRows(*tables)
    }
}
