package app.db.insertion

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import schema.TableSchema

/** Reads the schema of [tableName] as the database holds it. */
internal fun TableInfo.Companion.readTableInfo(connection: SQLiteConnection, tableName: String): TableSchema =
    TableSchema(read(connection, tableName))
