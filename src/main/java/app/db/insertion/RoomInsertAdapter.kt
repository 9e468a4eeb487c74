package app.db.insertion

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room's insert adapter with the names the compiled adapters override: y() gives the INSERT
 * statement, u() binds one entity to it.
 */
abstract class RoomInsertAdapter : EntityInsertAdapter<Any>() {
    abstract fun y(): String

    abstract fun u(statement: SQLiteStatement, entity: Any?)

    override fun createQuery(): String = y()

    override fun bind(statement: SQLiteStatement, entity: Any) = u(statement, entity)
}
