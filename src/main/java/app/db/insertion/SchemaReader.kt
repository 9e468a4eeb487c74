package app.db.insertion

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import app.util4.IntentFactory
import schema.TableSchema

/** Reads the schema of [tableName] as the database holds it (Room's TableInfo.read). */
internal fun IntentFactory.readTableInfo(connection: SQLiteConnection, tableName: String): TableSchema =
    TableSchema(TableInfo.read(connection, tableName))
