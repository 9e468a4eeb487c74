/*
 * Room entity mapping one row of the Action table, with each column named exactly like its
 * property.
 */
package life.enerjoy.account.sync.action.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "Action",
)
/**
 * With autoGenerate on an Int key, inserting a row whose actionID is 0 lets SQLite assign the next
 * id.
 */
data class RoomAction(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("actionID")
    val actionID: Int,
    @ColumnInfo("actionType")
    val actionType: String,
    @ColumnInfo("relatedID")
    val relatedID: String,
    @ColumnInfo("operationType")
    val operationType: Int,
    @ColumnInfo("actionData")
    val actionData: String,
    @ColumnInfo("version")
    val version: Int,
    @ColumnInfo("deleteAll")
    val deleteAll: Int,
)
