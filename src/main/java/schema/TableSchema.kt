package schema

import androidx.room.util.TableInfo

/** One column of an expected table: position in the primary key (0 if none), origin, name, type, default, NOT NULL. */
typealias ColumnSpec = TableInfo.Column

fun ColumnSpec(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): ColumnSpec = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/**
 * The schema of one table, expected or read from the database. Equal when Room's TableInfo of
 * both sides is equal; prints as TableInfo does, for the mismatch message.
 */
class TableSchema(val info: TableInfo) {
    constructor(
        name: String,
        columns: Map<String, ColumnSpec>,
        foreignKeys: Set<ForeignKeySpec>,
        indices: Set<TableInfo.Index>?,
    ) : this(TableInfo(name, columns, foreignKeys.mapTo(LinkedHashSet()) { it.foreignKey }, indices))

    /** One foreign key of an expected table. */
    class ForeignKeySpec(
        referenceTable: String,
        onDelete: String,
        onUpdate: String,
        columnNames: List<String>,
        referenceColumnNames: List<String>,
    ) {
        val foreignKey = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
    }

    override fun equals(other: Any?): Boolean = other is TableSchema && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
