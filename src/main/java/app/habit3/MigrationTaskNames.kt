package app.habit3

import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomTag

// The names animation.TaskRunnable (tag migrations 24/25, refreshes 26/27, reminder migration 10)
// uses on the habit repository and its database.

/** Whether the built-in tags were written to the tag table (hasMigrateDefaultTag). */
var HabitRoutineRepository.defaultTagsInserted: Boolean
    get() = hasMigrateDefaultTag
    set(value) {
        hasMigrateDefaultTag = value
    }

/** Whether the tags kept in preferences were moved to the tag table (hasMigrateSpTag). */
var HabitRoutineRepository.tagsMigrated: Boolean
    get() = hasMigrateSpTag
    set(value) {
        hasMigrateSpTag = value
    }

/** The comma-separated custom tags of the preferences (routine_habit_custom_tags). */
val HabitRoutineRepository.legacyCustomTags: String get() = customTagRawValue

/** The shown name of tag [key] (getTagTitle). */
fun HabitRoutineRepository.resolveTagName(key: String): String = getTagTitle(key)

/** The custom tag names of [repository]'s preferences. */
fun HabitRoutineRepository.customTagList(repository: HabitRoutineRepository): List<String> = repository.getCustomTags()

/** Removes habit [habitId]'s reminder ([sync]: also queues the sync action). */
fun HabitRoutineRepository.resetHabitReminder(habitId: Long, sync: Boolean) = deleteReminder(habitId, sync)

/** Reloads today's records and tells the observers (after habits were added). */
fun HabitRoutineRepository.refresh() {
    getRecordsOfDay(DateUtils.todayIndex(), true)
    notifyDataChanged()
}

/** At the day change: reloads the new day's records, tells the observers and queues the next day's refresh. */
fun HabitRoutineRepository.refreshReminders() {
    getRecordsOfDay(DateUtils.todayIndex(), true)
    notifyDataChanged()
    scheduleMidnightRefresh()
}

/** The DAO of the tag table. */
fun HabitDataBase.tagDao(): HabitDao = getTaskDao()

/** The DAO of the habit table. */

/** Inserts [tag]. */
fun HabitDao.insert(tag: RoomTag): Long = insertTag(tag)

/** Every habit. */
fun HabitDao.getAll(): List<RoomHabit> = listAll()
