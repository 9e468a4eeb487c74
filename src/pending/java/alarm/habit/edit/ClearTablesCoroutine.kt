/*
 * Builds a DELETE FROM statement for each named table, in array order, and passes it with the
 * connection to f_2.B.
 */
package alarm.habit.edit

import app.text.Strings
import db.SqlConnection

suspend fun clearTablesCoroutine(
    connection: SqlConnection,
    tableNames: Array<String>
) {
    for (tableName in tableNames) {
        val sql = Strings.concat('`', "DELETE FROM `", tableName)
        com.bumptech.glide.f_2.B(connection, sql)
    }
}
