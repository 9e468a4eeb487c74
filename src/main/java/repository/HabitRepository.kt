package repository

import alarm.schedule.repeat.ReminderData
import app.habit3.HabitRoutineRepository
import app.tags.SelectableOption
import app.util3.DateUtils
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist

/**
 * What the habit editor reads and writes: habits, their reminders, subtasks and tags, over the
 * routine repository ([HabitRoutineRepository]) and its database.
 */
object HabitRepository {
    private const val BACKUP_KEY = "habits_backup"
    private const val BACKUP_DAY_KEY = "habits_backup_day"

    /** The reminder of habit [habitId]; a habit without one gets a closed reminder. */
    fun reminderOf(habitId: Long): ReminderData = HabitRoutineRepository.getReminderTime(habitId)

    /** A habit id that is neither in [existing] nor in the database. */
    fun nextHabitId(existing: List<Long>): Long = HabitRoutineRepository.generateUniqueId(existing)

    /** The highest sort position of the stored habits (0 with none). */
    fun maxSortOrder(): Int = HabitRoutineRepository.getAllHabits().maxOfOrNull { it.weight } ?: 0

    /** Adds [name] to the custom tags unless it is empty or already one of them. */
    fun ensureTag(name: String) {
        if (name.isNotEmpty() && !HabitRoutineRepository.getCustomTags().contains(name)) {
            HabitRoutineRepository.addCustomTag(name)
        }
    }

    /** Writes a new habit (and today's record when it is due today); [time] replaces its update time. */
    fun saveHabit(habit: RoomHabit, time: Long?) {
        HabitRoutineRepository.addHabit(habit, createTime = time)
    }

    fun saveReminder(reminder: RoomHabitReminder, sync: Boolean) = HabitRoutineRepository.saveReminder(reminder, sync)

    fun deleteReminder(habitId: Long, sync: Boolean) = HabitRoutineRepository.deleteReminder(habitId, sync)

    /** Habits added in the app (a counter kept in the routine preferences). */
    var createdHabitCount: Int
        get() = HabitRoutineRepository.inappAddHabitTimes
        set(value) {
            HabitRoutineRepository.inappAddHabitTimes = value
        }

    /** Habits the user added by hand. */
    var manualHabitCount: Long
        get() = HabitRoutineRepository.manuallyAddTimes
        set(value) {
            HabitRoutineRepository.manuallyAddTimes = value
        }

    /** Logs the added habit with whether its reminder is on and whether its icon was suggested. */
    fun afterSave(habit: RoomHabit, openReminder: Boolean, iconSuggested: Boolean) =
        HabitRoutineRepository.trackHabitAdded(habit, openReminder, iconSuggested)

    /** One backup of the habit list a day, taken before the first edit of that day is saved. */
    fun needsBackup(): Boolean =
        HabitRoutineRepository.preferences.getInt(BACKUP_DAY_KEY, 0) != DateUtils.getTodayIndex()

    /** The stored habits as JSON. */
    fun backupData(): String = HabitRoutineRepository.getGson().toJson(HabitRoutineRepository.getAllHabits())

    fun backup(data: String) {
        HabitRoutineRepository.preferences.putString(BACKUP_KEY, data)
        HabitRoutineRepository.preferences.putInt(BACKUP_DAY_KEY, DateUtils.getTodayIndex())
    }

    /** Tells the lists and widgets that habits changed. */
    fun notifyHabitsChanged() = HabitRoutineRepository.notifyDataChanged()

    /** The subtasks with the given ids. */
    fun sublistsByIds(ids: List<Long>): List<RoomSublist> = HabitRoutineRepository.updateHabitList(ids)

    /** The selectable tags, [selectedTag] first. */
    fun tagsOf(selectedTag: String?): List<SelectableOption> = HabitRoutineRepository.buildTagList(selectedTag)
}
