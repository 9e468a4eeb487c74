package habit

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import life.enerjoy.alarm.routine.db.RoomHabit

/** [HabitDao] on the routine.db connection of [db]. */
class HabitDaoImpl(private val db: RoomDatabase) : HabitDao {
    override fun findHabit(day: Int, name: String): RoomHabit? {
        val query = SimpleSQLiteQuery(
            "SELECT h.* FROM HabitList h JOIN HabitTypeList t ON t.habitTypeID = h.habitTypeID " +
                "WHERE t.name = ? AND h.createDate <= ? ORDER BY h.createDate DESC LIMIT 1",
            arrayOf<Any>(name, day)
        )
        return db.query(query).use { if (it.moveToFirst()) it.toHabit() else null }
    }

    override fun deactivate(habitID: String) {
        db.openHelper.writableDatabase.execSQL("UPDATE HabitList SET isActive = 0 WHERE habitID = ?", arrayOf<Any>(habitID))
    }

    private fun Cursor.toHabit(): RoomHabit {
        fun text(column: String) = getString(getColumnIndexOrThrow(column))
        fun number(column: String) = getInt(getColumnIndexOrThrow(column))
        fun long(column: String) = getLong(getColumnIndexOrThrow(column))
        return RoomHabit(
            habitID = text("habitID"),
            habitTypeID = text("habitTypeID"),
            repeats = number("repeats"),
            isActive = number("isActive"),
            isRemindOpen = number("isRemindOpen"),
            reminderTime = number("reminderTime"),
            isGoalOpen = number("isGoalOpen"),
            goalTarget = number("goalTarget"),
            goalUnit = text("goalUnit"),
            checklistIDs = text("checklistIDs"),
            isFromConfig = number("isFromConfig"),
            isStatisticsOpen = number("isStatisticsOpen"),
            tags = text("tags"),
            createDate = long("createDate"),
            endDate = long("endDate"),
            repeatUnit = text("repeatUnit"),
            intervalValue = number("intervalValue"),
            repeatValues = text("repeatValues"),
            isHiddenDay = text("isHiddenDay"),
        )
    }
}
