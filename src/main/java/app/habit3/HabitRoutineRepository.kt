/*
 * Serves as the single app-wide store for habits, their daily records, reminders and tags, reading
 * and writing through the Room database and the RoutineData preference store. Day records are read
 * through getRecordsOfDay, which caches each day's list in recordCache; methods that write records
 * then reload the touched days with skipCache true, so later cached reads see the change. Server
 * data arrives through saveHabit, saveRecords and saveTagRecords, which skip entries whose version
 * is not newer than the stored row or the latest local action (records and habits only when not
 * forced). Local edits go through addHabit, updateRecord, deleteHabit and the tag methods, which
 * bump widgetRefreshCount or tagChangeCount and ask WidgetManager to refresh. Statistics are
 * mostly suspend functions that derive streaks and ratios from day indexes, and memory callbacks
 * shrink the record cache.
 */
package app.habit3

import life.enerjoy.alarm.schedule.db.id
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import analytics.AnalyticsHelper
import app.alarm.vip.AlarmVipManager
import app.billing3.EventLiveData
import app.billing5.SubscriptionState
import app.challenge.ChallengeBadgeManager
import app.common.createBooleanPreference
import app.common.createCounter
import app.common.createFlagPreference
import app.common.createLongPreference
import app.common.createPreferenceStore
import app.common.createStringPreference
import routine.configs.RoutineDataStore
import alarm.habit.edit.DbQueryFunction
import app.format.Formatters
import app.habit2.TagResponseBody
import habit.model.HabitItemData
import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.RepeatType
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.streak.StreakRangeData
import app.common.AppResources
import animation.TaskRunnable
import app.ui2.WeekHabitData
import app.ui2.WidgetHabitData
import app.ui2.WidgetManager
import app.util3.DateUtils
import app.util3.DateUtils.toDayIndex
import app.util4.AppHelpers
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import theme.ColorScheme
import app.tags.ReminderKind
import app.tags.SelectableOption
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference
import app.prefs.stringPreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.habit2.Habit
import app.habit2.Record
import stats.StatTaskData
import alarm.schedule.repeat.SubtaskRef
import analytics.EventLogger
import pomodoro.ui.ActionTask
import app.core.GsonHolder

/**
 * Implements ComponentCallbacks2 so memory pressure can empty recordCache, and satisfies
 * SettingsProvider by handing out preferences.
 */
object HabitRoutineRepository : SettingsProvider, ComponentCallbacks2 {
    /**
     * Besides the delegated settings below, saveRecords keeps last_record_day_<habitId> values in
     * this store.
     */
    val preferences: PreferenceStore = createPreferenceStore("RoutineData")

    override fun getSettings(): PreferenceStore = preferences

    var inappAddHabitTimes by createCounter("addHabitTimes", 0)
    var addMultiHabitTimes by createCounter("addMultiHabitTimes", 0)
    /**
     * Decides how getWeekHabits finds the first day of the week, and is passed to the summary
     * loaders.
     */
    var weekStartOnMon by createBooleanPreference("weekStartOnMon", false)

    /** Whether the week starts on Monday (the weekStartOnMon setting), as Java callers read it. */
    fun isWeekStartOnMon(): Boolean = weekStartOnMon

    var completeDownSort by createBooleanPreference("completeDownSort", false)
    /**
     * When true, addHabit re-sorts every habit through reorderHabitsByPosition after the last
     * habit of a batch; saveHabitsInOrder switches it on.
     */
    var sortByTime by createBooleanPreference("sortByTime", false)
    /**
     * These two flags choose which migration runMigrations starts; resetData clears both.
     */
    var hasMigrateDefaultTag by createBooleanPreference("hasMigrateDefaultTag", false)
    var hasMigrateSpTag by createBooleanPreference("hasMigrateSpTag", false)
    var defaultTags by createStringPreference("defaultTags", "")
    /**
     * Comma-joined custom tag names read by getCustomTags, where empty entries are ignored.
     */
    var customTagRawValue by createStringPreference("routine_habit_custom_tags", "")
    /**
     * Set once by completeHabit so the first-completion event is logged a single time.
     */
    var completeHabitRecorded by createFlagPreference("completeHabitRecorded", false)
    var manuallyAddTimes by createLongPreference("manuallyAddTimes", 0L)

    /**
     * Shared by scheduleMidnightRefresh and addHabit; scheduleMidnightRefresh removes every
     * pending message on it, including a runnable queued by addHabit that has not run yet.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val databaseLazy = lazy(ActionTask(29))

    val resourceLazy = lazy(ActionTask(5))

    internal var placeholder: Any = emptyList<Any>()
    /**
     * Maps a day index to that day's record list as loaded by getRecordsOfDay; trimRecordCache and
     * the memory callbacks remove entries from it.
     */
    internal val recordCache = RecordCache(50)
    /**
     * Bumped by notifyDataChanged so observers learn that habits or records changed.
     */
    val widgetRefreshCount = EventLiveData<Int>(2)
    /**
     * Bumped by addCustomTag and removeCustomTag whenever the set of tags changes.
     */
    val tagChangeCount = EventLiveData<Int>(2)

    private val gsonLazy = lazy { GsonHolder.gson }

    // Access internal DB instance
    val database: HabitDataBase
        get() = databaseLazy.value as HabitDataBase

    // Load and cache habit records for the specified day
    fun getRecordsOfDay(
        dayIndex: Int,
        skipCache: Boolean
    ): List<RoomHabitRecord> {
        // With skipCache false, a hit returns the cached list unchanged; with true, the database
        // is always queried and the fresh list replaces the cache entry, which is how writers
        // refresh a day.
        val cached = if (skipCache) null else recordCache.get(dayIndex) as List<RoomHabitRecord>?
        if (cached != null) {
            return cached
        }

        val sourceReminderDao = database.taskRepository
        val loaded = sourceReminderDao.dao.findRecordsOfDay(dayIndex)
        // The loaded list is stored even when it is empty.
        recordCache.put(dayIndex, loaded)
        return loaded
    }

    // Retrieve cached records or load for specified day
    fun getCachedRecordsOfDay(
        dayIndex: Int
    ): List<RoomHabitRecord> {
        return getRecordsOfDay(dayIndex, false)
    }

    fun filterHabits(
        list: List<String>
    ): List<RoomHabitRecord> {
        // Returns the records the task DAO finds for the given habit type ids, read straight from
        // the database without touching recordCache.
        return database.getTaskDao().findTaskRecordsByHabitTypes(list)
    }

    // Get reminder time and flag of a habit
    fun getReminderTime(habitId: Long): ReminderData {
        val sourceReminderDao = database.taskRepository
        val reminder = sourceReminderDao.findReminderByHabitId(habitId)
        // A habit with no stored reminder gets a disabled ReminderData at 00:00.
        if (reminder == null) {
            return ReminderData(
                false,
                LocalTime.of(0, 0)
            )
        }

        // reminder.time is read as milliseconds from midnight: 27,000,000 gives 27,000,000 /
        // 3,600,000 = 7 hours and 450 % 60 = 30 minutes, so 07:30. saveHabit writes this value as
        // minutes × 60000.
        val hour = ((reminder.time / (1000 * 60 * 60)) % 24).toInt()
        val minute = ((reminder.time / (1000 * 60)) % 60).toInt()
        // isAdsorption 1 sets the third flag; saveHabit stores 1 when the synced reminder's bind
        // is true.
        val flagged = reminder.isAdsorption == 1
        return ReminderData(
            true,
            LocalTime.of(hour, minute),
            flagged
        )
    }

    // Get icon path for small display
    fun getSmallIconPath(iconKey: String): String {
        val default = "default"
        // The key default maps to the sun_with_face asset; any other key becomes its own .webp
        // file name under smallicon.
        return if (iconKey == default) {
            "smallicon/sun_with_face.webp"
        } else {
            "smallicon/$iconKey.webp"
        }
    }

    // Hand out the existing positions again in sorted order
    fun reorderHabitsByPosition(): ArrayList<RoomHabit> {
        // Habits are ordered by descending id, with ties by descending weight, and the existing
        // weights, sorted ascending, are dealt out in that order. For ids 1, 2, 3 with weights 5,
        // 9, 7 the result is id 3 → 5, id 2 → 7, id 1 → 9. Only copies are returned;
        // saveHabitsInOrder writes them.
        val habitList = arrayListOf<RoomHabit>()
        val allHabits = getAllHabits()

        val sortedByPosition = allHabits.sortedWith(
            compareBy({ it.id }, { it.weight })
        ).reversed()

        val originalPositions = arrayListOf<Int>()
        allHabits.forEach {
            originalPositions.add(it.weight)
        }
        val reorderedPositions = originalPositions.sorted()

        sortedByPosition.withIndex().forEach { (index, habit) ->
            val newPosition = reorderedPositions.getOrNull(index) ?: return@forEach
            val updatedHabit = habit.copy(weight = newPosition)
            habitList.add(updatedHabit)
        }

        return habitList
    }

    // Apply updates to habit list
    fun updateHabitList(list: List<Long>): List<RoomSublist> {
        // Only reads: returns the sublists stored for the given ids, copied into an ArrayList for
        // the repository call.
        return database
            .taskRepository
            .findSublistsByIds(
                ArrayList(list)
            )
    }

    // Pick correct tag label
    fun getTagTitle(key: String): String {
        // Any key not listed, including TaskTagMorningRoutine and unknown keys, falls to the
        // morning routine label; removeCustomTag maps these labels back to keys.
        return when (key) {
            "TaskTagCleanRoom" -> AppResources.getStringRes(R.string.tag_clean_room)
            "TaskTagSleepBetter" -> AppResources.getStringRes(R.string.tag_sleep_better)
            "TaskTagWorkout" -> AppResources.getStringRes(R.string.tag_workout)
            "TaskTagHealthyLifestyle" -> AppResources.getStringRes(R.string.tag_healthy_lifestyle)
            "TaskTagRelationship" -> AppResources.getStringRes(R.string.tag_relationship)
            else -> AppResources.getStringRes(R.string.tag_morning_routine)
        }
    }

    // Share of today's non-skipped records that are finished
    fun getStreakLength(): Float {
        // Returns finished / (all − skipped) for today's records, read through the cache: 5
        // records with 1 skipped and 2 finished give 2 / 4 = 0.5. No records, or only skipped
        // ones, give 0 instead of dividing by zero.
        val dayIndex = DateUtils.getTodayIndex()
        val records = getRecordsOfDay(dayIndex, false)

        var completeCount = 0
        var skipCount = 0

        if (records.isNotEmpty()) {
            records.forEach { record ->
                if (record.finishStatus == RecordStatus.Finished) {
                    completeCount++
                }
            }
        }
        if (records.isNotEmpty()) {
            records.forEach { record ->
                if (record.finishStatus == RecordStatus.Skip) {
                    skipCount++
                }
            }
        }
        val activeCount = records.size - skipCount
        if (activeCount == 0) {
            return 0f
        }
        return completeCount.toFloat() / activeCount
    }

    // List pending habits for day
    fun getPendingHabits(maxCount: Int): List<WidgetHabitData> {
        val dayIndex = DateUtils.getTodayIndex()
        val habits = getHabitsForDay(dayIndex)
        // Today's records are read from the database, bypassing the cache, and each habit active
        // today is matched to its record by habitID.
        val records = getRecordsOfDay(dayIndex, true)

        var needsReload = false
        val completeHabits = arrayListOf<WidgetHabitData>()
        val incompleteHabits = arrayListOf<WidgetHabitData>()

        habits.forEach {
            var record = records.firstOrNull { record ->
                record.habitID == it.id
            }
            var isNewRecord = false
            // A habit without a record gets one only if isCheckedOn says it is scheduled today;
            // otherwise it is left out of the result.
            if (record == null) {
                if (it.isCheckedOn(dayIndex)) {
                    record = createRecord(dayIndex, it)
                    // needsReload makes today's cache entry refresh after inserts, on both return
                    // paths.
                    needsReload = true
                    isNewRecord = true
                } else {
                    return@forEach
                }
            }
            if (isNewRecord) {
                database.taskRepository.insertRecordId(
                    record
                )
            }
            // Skipped habits are never shown.
            if (record.finishStatus == RecordStatus.Skip) {
                return@forEach
            }
            if (record.finishStatus == RecordStatus.Finished) {
                completeHabits.add(
                    WidgetHabitData(
                        it.getColorTheme(),
                        true,
                        it.name,
                        it.id,
                        it.icon
                    )
                )
            } else {
                incompleteHabits.add(
                    WidgetHabitData(
                        it.getColorTheme(),
                        false,
                        it.name,
                        it.id,
                        it.icon
                    )
                )
            }
            // Once maxCount unfinished habits are collected, the method returns right away with no
            // finished ones. Otherwise unfinished habits come first, then finished, cut to
            // maxCount: maxCount 3 with two unfinished and two finished gives [u1, u2, f1]. A
            // maxCount of 0 never matches here, because the check follows an add, and take(0) then
            // returns an empty list.
            if (incompleteHabits.size == maxCount) {
                if (needsReload) {
                    getRecordsOfDay(dayIndex, true)
                }
                return incompleteHabits
            }
        }
        if (needsReload) {
            getRecordsOfDay(dayIndex, true)
        }
        val allHabits = incompleteHabits + completeHabits
        return allHabits.take(maxCount)
    }

    // Create unique ID
    fun generateUniqueId(existIds: List<Long>): Long {
        // Starts at the current time in milliseconds and steps by one until the value is neither
        // in existIds nor an existing habit id. With the clock at 1000 and 1000 taken, 1001 is
        // returned.
        var timestamp = System.currentTimeMillis()
        while (existIds.contains(timestamp) || database.getTaskDao().findHabitById(timestamp) != null) {
            timestamp++
        }
        return timestamp
    }

    // Fetch habits of specified day
    fun getHabitsForDay(dayIndex: Int): List<RoomHabit> {
        return database.getTaskDao().findHabitsActiveOn(dayIndex)
    }

    // Process tag records
    fun saveTagRecords(list: List<TagResponseBody.Data.HabitTag>): Long {
        val lastUpdate = 0L
        // result tracks the largest updatedAt across every entry, including entries later skipped
        // or deleted; an empty list returns 0.
        var result = lastUpdate
        list.forEach { holder ->
            if (holder.updatedAt > result) {
                result = holder.updatedAt
            }
            val deleteTime = holder.deleteAt ?: 0L
            // A positive deleteAt removes the tag row and strips the value from every habit
            // findHabitsByTag returns.
            if (deleteTime > 0L) {
                database.getTaskDao().deleteTag(holder.type, holder.value)
                val habits = database.getTaskDao().findHabitsByTag(holder.value)
                habits.forEach {
                    // Only entries equal to the deleted tag are dropped from the comma-joined tags
                    // string. The habit's other tags stay.
                    val habitTags = it.tag.split(",").toMutableList()
                    if (habitTags.removeAll { name -> name == holder.value }) {
                        val updated = it.copy(tag = habitTags.joinToString(","))
                        updateHabitTagInternal(updated)
                    }
                }
            } else {
                // A live entry is written only when its version is newer than the stored tag's. If
                // no tag is stored, it must be newer than the latest local action keyed type~value
                // of kind tag. Equal versions are skipped.
                val tag = database.getTaskDao().findTag(holder.type, holder.value)
                if (tag == null) {
                    val local = database.getActionDao().findLatestAction(
                        "${holder.type}~${holder.value}",
                        "tag",
                    )
                    if (local != null && local.version >= holder.version) {
                        return@forEach
                    }
                } else {
                    if (tag.version >= holder.version) {
                        return@forEach
                    }
                }
                // The row keeps the server's version, so the next sync compares against it.
                database
                    .getTaskDao()
                    .insertTag(
                        RoomTag(
                            holder.version,
                            holder.type,
                            holder.value,
                        )
                    )
            }
        }
        return result
    }

    // Clear cache if large
    fun trimRecordCache(aggressive: Boolean) {
        // Returns early on an empty cache; otherwise each day key listed by the cache snapshot is
        // removed, so the next getRecordsOfDay call for those days reloads from the database.
        val cache = recordCache
        val currentSize = cache.size()
        if (currentSize == 0) {
            return
        }

        val target = if (aggressive) {
            currentSize / 2
        } else {
            min(10, currentSize / 4)
        }
        if (target >= currentSize) {
            return
        }

        val allDays = mutableListOf<Int>()
        val snapshot = cache.snapshot()
        snapshot.keys.forEach {
            allDays.add(it as Int)
        }
        allDays.forEach {
            cache.remove(it)
        }
    }

    // Add a custom tag to DB
    fun addCustomTag(tag: String): Boolean {
        // Returns false for an empty name or one already stored as a custom tag, and true only
        // when a new custom row is inserted with version 0.
        if (tag.isNotEmpty()) {
            if (database.taskRepository.findTag("custom", tag) == null) {
                database
                    .taskRepository
                    .insertTag(
                        RoomTag(
                            0,
                            "custom",
                            tag,
                        )
                    )
                // A counter with no value yet counts from 0.
                val currentValue = tagChangeCount.value as Int? ?: 0
                val newValue = currentValue + 1
                tagChangeCount.postValue(if (newValue > Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    newValue
                }) // posted: a pulled habit saves its tag on the sync thread
                return true
            }
        }
        return false
    }

    // Save synced habit records
    fun saveRecords(
        records: List<Record>,
        force: Boolean,
    ): Long {
        // Collects every day written or deleted, so each is reloaded into recordCache once at the
        // end.
        val uniqueDays = hashSetOf<Int>()
        val result = 0L
        // The largest updatedAt in the batch, or 0 for an empty list, is returned whether or not
        // any entry was applied.
        val maxValue = records.fold(result) { acc, record ->
            if (record.updatedAt > acc) record.updatedAt else acc
        }
        records.forEach {
            // Unless force is set, an entry is skipped when the stored record's version is at
            // least as high. With no stored record, it is skipped when the latest local action
            // keyed habitId~day of kind habit_record is at least as high.
            if (!force) {
                val roomRecord = database.getTaskDao().findRecordByDayAndHabit(it.day, it.habitId)
                if (roomRecord != null) {
                    if (roomRecord.version >= it.version) {
                        return@forEach
                    }
                } else {
                    val local = database.getActionDao().findLatestAction(
                        "${it.habitId}~${it.day}",
                        "habit_record",
                    )
                    if (local != null && local.version >= it.version) {
                        return@forEach
                    }
                }
            }
            val deleteTime = it.deletedAt
            if (deleteTime != null && deleteTime > 0L) {
                // last_record_day_<habitId> only moves forward: a stored 19000 with day 19005
                // becomes 19005, while day 18990 leaves it as it is.
                val lastRecordKey = "last_record_day_${it.habitId}"
                val lastDay = preferences.getInt(lastRecordKey, 0)
                if (it.day > lastDay) {
                    preferences.putInt(lastRecordKey, it.day)
                }
                database.getTaskDao().deleteRecord(it.day, it.habitId)
                uniqueDays.add(it.day)
            } else {
                // Subtasks become two JSON lists of SubtaskRef: all of them, and only the finished
                // ones. A null subTask gives two empty lists.
                val subtasks = it.subTask?.map { subtask ->
                    SubtaskRef(subtask.taskId)
                } ?: emptyList()
                val finishedSubtasks = it.subTask?.filter { subtask ->
                    subtask.finished
                }?.map { subtask ->
                    SubtaskRef(subtask.taskId)
                } ?: emptyList()
                val subtasksJson = getGson().toJson(subtasks)
                val finishedSubtasksJson = getGson().toJson(finishedSubtasks)
                // Arguments follow createRecord's order; the second, which createRecord fills with
                // the habit type id, is left empty here.
                val record = RoomHabitRecord(
                    it.habitId,
                    "",
                    it.day,
                    it.getMappedStatus(),
                    finishedSubtasksJson,
                    subtasksJson,
                    it.startTime,
                    it.duration,
                    0,
                    0,
                    System.currentTimeMillis(),
                    it.version,
                    it.goalUnit,
                    it.goalTarget,
                    it.goalProcess,
                    it.goalType,
                )
                // Skipped records are stored but do not advance last_record_day.
                if (record.finishStatus != RecordStatus.Skip) {
                    val lastRecordKey = "last_record_day_${it.habitId}"
                    val lastDay = preferences.getInt(lastRecordKey, 0)
                    if (it.day > lastDay) {
                        preferences.putInt(lastRecordKey, it.day)
                    }
                }
                database.getTaskDao().insertOrReplaceRecord(record)
                uniqueDays.add(it.day)
            }
        }
        // Each touched day is reloaded once, replacing its cache entry.
        uniqueDays.forEach {
            getRecordsOfDay(it, true)
        }
        val challengeHandler = ChallengeBadgeManager.handler
        // All pending messages on the badge handler are removed before posting, so a burst of
        // syncs runs TaskRunnable(18) only once, 2000 ms after the last call.
        challengeHandler.removeCallbacksAndMessages(null)
        challengeHandler.postDelayed(TaskRunnable(18), 2000)
        return maxValue
    }

    // Schedule a task for the next midnight
    fun scheduleMidnightRefresh() {
        val currentTime = System.currentTimeMillis()
        val millisInDay = TimeUnit.DAYS.toMillis(1)
        // Delay runs to the next midnight in the device's local time zone.
        val nextMidnight = Calendar.getInstance()
        nextMidnight.timeInMillis = currentTime
        nextMidnight.add(Calendar.DAY_OF_YEAR, 1)
        nextMidnight.set(Calendar.HOUR_OF_DAY, 0)
        nextMidnight.set(Calendar.MINUTE, 0)
        nextMidnight.set(Calendar.SECOND, 0)
        nextMidnight.set(Calendar.MILLISECOND, 0)
        // Starting at 22:15:30, the next local midnight is 1 h 44 min 30 s away, so the delay is
        // 6,270,000 ms.
        val delay = nextMidnight.timeInMillis - currentTime
        // Clearing the handler first keeps a single midnight task queued, but it also drops any
        // runnable from addHabit that is still waiting.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(TaskRunnable(27), delay)
    }

    // Persist reminders to db
    fun saveReminder(
        reminder: RoomHabitReminder,
        sync: Boolean
    ) {
        // sync true writes through taskRepository; false writes straight to the task DAO, as
        // saveHabit does for server data.
        if (sync) {
            database.taskRepository.insertReminder(
                reminder
            )
        } else {
            database.getTaskDao().insertReminder(
                reminder
            )
        }
    }

    fun deleteReminder(habitId: Long, sync: Boolean) {
        if (sync) {
            database.taskRepository.deleteReminder(habitId)
        } else {
            database.getTaskDao().deleteReminder(habitId)
        }
    }

    // Mark a habit as ended and drop today's record
    fun deleteHabit(habit: RoomHabit) {
        // The habit row is kept with endDate -1 instead of being removed, and only today's record
        // is deleted, so earlier records remain. getWeekHabits skips such habits because -1 is
        // non-zero and below a non-negative week start.
        val dayIndex = DateUtils.getTodayIndex()
        deleteReminder(habit.id, true)
        val updated = habit.copy(endDate = -1)
        database.taskRepository.insertHabit(updated)
        database.taskRepository.deleteRecord(dayIndex, habit.id)
        notifyDataChanged()
    }

    fun notifyDataChanged() {
        // Posts the bumped counter and starts a widget refresh; callers run this after changes
        // that widgets show.
        val currentValue = widgetRefreshCount.value as Int? ?: 0
        val newValue = currentValue + 1
        widgetRefreshCount.post(if (newValue > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            newValue
        })
        WidgetManager.startRefresh(true)
    }

    // Delete custom tags from DB
    fun removeCustomTag(tag: String) {
        val sourceReminderDao = database.taskRepository
        // tag is a display title, not a key. If it equals the localized title of a stored default
        // tag, the title is mapped back to its key and that default row is deleted.
        val list = sourceReminderDao.findTagsByType("default").map {
            it.value
        }
        val titles = list.map {
            getTagTitle(it)
        }
        if (titles.contains(tag)) {
            val resolved = when (tag) {
                AppResources.getStringRes(R.string.tag_workout) -> "TaskTagWorkout"
                AppResources.getStringRes(R.string.tag_clean_room) -> "TaskTagCleanRoom"
                AppResources.getStringRes(R.string.tag_healthy_lifestyle) -> "TaskTagHealthyLifestyle"
                AppResources.getStringRes(R.string.tag_relationship) -> "TaskTagRelationship"
                AppResources.getStringRes(R.string.tag_sleep_better) -> "TaskTagSleepBetter"
                AppResources.getStringRes(R.string.tag_morning_routine) -> "TaskTagMorningRoutine"
                else -> null
            }
            if (resolved != null) {
                database.taskRepository.deleteTag("default", resolved)
            }
        }
        // A custom tag with the same name is deleted in every case, so one title can remove both a
        // default and a custom tag.
        database.taskRepository.deleteTag("custom", tag)
        val habits = database.getTaskDao().findHabitsByTag(tag)
        habits.forEach {
            val habitTags = it.tag.split(",").toMutableList()
            // remove drops only the first matching entry, unlike the removeAll used in
            // saveTagRecords.
            habitTags.remove(tag)
            val updated = it.copy(
                tag = habitTags.joinToString(",")
            )
            updateHabitTagInternal(updated)
        }
        val currentCount = tagChangeCount.value as Int? ?: 0
        val newValue = currentCount + 1
        // Set directly instead of posted, unlike addCustomTag.
        tagChangeCount.value = if (newValue > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            newValue
        }
        notifyDataChanged()
    }

    // Build a fresh record for a habit on a day
    fun createRecord(
        dayIndex: Int,
        habit: RoomHabit
    ): RoomHabitRecord {
        // The record starts unfinished (status 0, no finished subtasks, progress 0, version 0) and
        // copies the habit's subtasks and time. Goal fields are filled only when the goal switch
        // is on; otherwise unit and type are null and the target is 0. The record is only built
        // here; callers insert it.
        val id = habit.id
        val typeId = habit.habitTypeID
        val subtasks = habit.subTaskIDs
        val timeStart = habit.startTime
        val timeEnd = habit.duration
        val timestamp = System.currentTimeMillis()
        val goalUnit = if (habit.getGoalSwitch()) {
            habit.getGoalUnit()
        } else {
            null
        }
        val goalValue = if (habit.getGoalSwitch()) {
            habit.getGoalTarget()
        } else {
            0
        }
        val goalType = if (habit.getGoalSwitch()) {
            habit.getGoalType()
        } else {
            null
        }
        return RoomHabitRecord(
            id,
            typeId,
            dayIndex,
            0,
            "[]",
            subtasks,
            timeStart,
            timeEnd,
            0,
            0,
            timestamp,
            0,
            goalUnit,
            goalValue,
            0,
            goalType
        )
    }

    // Search icons by key
    fun searchIcons(text: String): ArrayList<String> {
        // Matching is case-insensitive in both directions: text run matches key running, and text
        // running shoes matches it too. Keys without a map entry add nothing, and a null key list
        // gives an empty result.
        val iconKeys = arrayListOf<String>()
        AlarmVipManager.iconSearchKeys?.forEach {
            if (it.contains(text, ignoreCase = true) || text.contains(it, ignoreCase = true)) {
                AlarmVipManager.iconSearchMap?.get(it)?.let { key ->
                    iconKeys.add(key)
                }
            }
        }
        return iconKeys
    }

    // Edit preferences for today
    fun updateSettings() {
        val dayIndex = DateUtils.getTodayIndex()
        preferences.edit(DbQueryFunction(dayIndex, 20))
    }

    fun trackHabitAdded(
        habit: RoomHabit,
        openReminder: Boolean,
        iconSuggested: Boolean,
    ) {
        // A do-it-once habit reports its start date with the year cut to two digits (2024 → 24)
        // and each part passed through Formatters.twoDigits. Other habits report the repeat unit
        // name and the interval joined by a dash.
        val repeatType = habit.repeatRule.getRepeatUnit()
        val repeatText = when (repeatType) {
            RepeatType.doItOnce -> {
                val date = DateUtils.dayIndexToLocalDate(habit.startDate)
                val year = date.year % 100
                val month = date.monthValue
                val day = date.dayOfMonth
                "Do it once-${Formatters.twoDigits(year)}/${Formatters.twoDigits(month)}/${Formatters.twoDigits(day)}"
            }

            else -> {
                "${repeatType.name}-${habit.repeatRule.interval}"
            }
        }
        val append = mapOf(
            "title" to habit.name,
            "open_reminder" to openReminder,
            "icon" to habit.icon,
            "time1" to habit.formatTimeRange(true).trim().toString(),
            "user" to SubscriptionState.isPremium(),
            "repeat" to repeatText,
            "subtask" to habit.getSubTasks().isNotEmpty(),
            "icon_suggest" to iconSuggested,
        )
        EventLogger.logEvent("Task_Add_Success1", append)
        // The goal event is logged only for the goal types Timer and Count.
        if (habit.getGoalSwitch()) {
            val goalType = when (habit.getGoalType()) {
                "Timer" -> "timer"
                "Count" -> "count"
                else -> null
            }
            if (goalType != null) {
                EventLogger.logEvent(
                    "Goaltask_Create_Success",
                    mapOf("Type" to goalType)
                )
            }
        }
    }

    // Add a new habit to DB and initial record
    fun addHabit(
        roomHabit: RoomHabit,
        saveCount: Int = 1,
        totalCount: Int = 1,
        createTime: Long? = null,
        syncChange: Boolean = true,
        addTodayRecord: Boolean = true,
    ) {
        // createTime, when given, replaces updateTime before saving.
        val habit = if (createTime != null) roomHabit.copy(updateTime = createTime) else roomHabit
        // syncChange picks taskRepository; saveHabit passes false so server data goes straight to
        // the DAO.
        if (syncChange) {
            database
                .taskRepository
                .insertHabit(
                    habit
                )
        } else {
            database
                .getTaskDao()
                .insertHabit(
                    habit
                )
        }
        val dayIndex = DateUtils.getTodayIndex()
        // Today's record is created only when the habit is scheduled today, and the day's cache is
        // then reloaded.
        if (addTodayRecord) {
            if (habit.isCheckedOn(dayIndex)) {
                val record = createRecord(dayIndex, habit)
                database.taskRepository.insertRecordId(
                    record
                )
                getRecordsOfDay(dayIndex, true)
            }
        }
        // getCustomTags reads the preference string, not the tag table. addCustomTag checks the
        // table itself and ignores empty or existing names, so a repeat here inserts nothing.
        if (!getCustomTags().contains(roomHabit.tag)) {
            addCustomTag(roomHabit.tag)
        }
        if (sortByTime) {
            // In a batch, saveCount equals totalCount only on the last habit, so the re-sort and
            // the posted task run once per batch. The defaults of 1 and 1 make a single add count
            // as the last.
            if (totalCount == saveCount) {
                saveHabitsInOrder(reorderHabitsByPosition())
            }
        }
        AnalyticsHelper.logEvent("routine_add")
        if (addTodayRecord && saveCount == totalCount) {
            mainHandler.post(TaskRunnable(26))
        }
        AnalyticsHelper.logEvent("routine_add_success")
    }

    // Get all stored habits
    fun getAllHabits(): List<RoomHabit> {
        return database
            .taskRepository
            .dao
            .findAllHabits()
    }

    // Update an existing record
    fun updateRecord(record: RoomHabitRecord) {
        // updateTime is stamped before the write; the day is then reloaded into the cache and
        // widgets refresh.
        database.taskRepository.updateRecord(
            record.copy(updateTime = System.currentTimeMillis())
        )
        getRecordsOfDay(record.day, true)
        WidgetManager.startRefresh(true)
    }

    // Synchronize habit tags onto DB
    fun updateHabitTagInternal(habit: RoomHabit) {
        val milestoneDao = database.getTaskDao()
        // Does nothing when the habit is not stored or its tag is unchanged. Otherwise only the
        // tag and the id are passed on, and other fields of the argument are ignored.
        val existing = milestoneDao.findHabitById(habit.id)
        if (existing == null) {
            return
        }
        if (existing.tag == habit.tag) {
            return
        }
        database.taskRepository.updateTags(habit.tag, habit.id)
    }

    // Custom tag names stored in the preferences
    fun getCustomTags(): List<String> {
        val builtInTags = emptyList<String>()
        // customTagRawValue a,,b gives [a, b], and an empty string gives an empty list.
        val storedTags = customTagRawValue.split(",").filter {
            it.isNotEmpty()
        }
        return builtInTags + storedTags.filterNot {
            builtInTags.contains(it)
        }
    }

    // Build the list of selectable tags
    fun buildTagList(selectedTag: String?): ArrayList<SelectableOption> {
        // The order is the selected tag (PLAN), then default titles (DEFAULT), then custom names
        // (CUSTOM). Each group drops names already in the list before it is added, so selecting
        // Workout keeps the default Workout title from appearing twice. Names within one group are
        // not compared with each other.
        val tagList = arrayListOf<SelectableOption>()
        val defaultTags = database
            .taskRepository
            .findTagsByType("default")
        val defaultLabels = defaultTags.map {
            getTagTitle(it.value)
        }
        if (selectedTag != null) {
            tagList.add(
                SelectableOption(
                    selectedTag,
                    ReminderKind.PLAN
                )
            )
        }

        val newDefaultLabels = defaultLabels.filter { label ->
            tagList.none { item -> item.name == label }
        }
        tagList.addAll(
            newDefaultLabels.map {
                SelectableOption(
                    it,
                    ReminderKind.DEFAULT
                )
            }
        )

        val customTags = database
            .taskRepository
            .findTagsByType("custom")

        val customNames = customTags.map {
            it.value
        }
        val newCustomNames = customNames.filter { name ->
            tagList.none { item -> item.name == name }
        }
        tagList.addAll(
            newCustomNames.map {
                SelectableOption(
                    it,
                    ReminderKind.CUSTOM
                )
            }
        )
        return tagList
    }

    fun getHabitColor(habitTypeId: String): ColorScheme {
        // The template's color name is upper-cased with Locale.ROOT, so the result does not depend
        // on the device language, then looked up in ColorScheme: blue gives BLUE. A missing
        // template uses Red, and an unknown name makes valueOf throw, which falls back to RED.
        val color = RoutineDataStore.getHabit(habitTypeId)?.color ?: "Red"
        return try {
            ColorScheme.valueOf(color.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            ColorScheme.RED
        }
    }

    // Icon key of a template habit: the emoji icon mapped to its name key
    fun getHabitIcon(habitTypeId: String): String {
        val nameKey = RoutineDataStore.getHabit(habitTypeId)?.nameKey ?: "custom"
        return RoutineDataStore.getEmojiIcon(nameKey)
    }

    fun getHabitName(habitTypeId: String): String {
        // Returns an empty string when no template has this id.
        return RoutineDataStore.getHabit(habitTypeId)?.name ?: ""
    }

    fun getHabitDisplayName(habitTypeId: String): String {
        // A missing template falls back to the custom name key.
        val nameKey = RoutineDataStore.getHabit(habitTypeId)?.nameKey ?: "custom"
        return RoutineDataStore.getLocalizedName(nameKey)
    }

    // Count finished records between two dates, optionally for one habit
    suspend fun countFinishedRecords(startDate: LocalDate, endDate: LocalDate, habitId: Long?): Int {
        // Dates become day indexes; a null habitId counts across all habits.
        val start = startDate.toDayIndex()
        val end = endDate.toDayIndex()
        if (habitId == null) {
            return database.taskRepository.dao.countFinishedBetween(start, end)
        }
        return database.taskRepository.dao.countFinishedBetweenForHabit(habitId, start, end)
    }

    private suspend fun countFinishedInRange(start: Int, end: Int): Int {
        // getStreakRanges calls this with start equal to end to test a single day.
        return database.taskRepository.dao.countFinishedBetween(start, end)
    }

    // Getter for the Gson instance
    fun getGson(): Gson {
        return gsonLazy.value as Gson
    }

    // Retrieve a habit by its unique ID
    fun getHabitById(id: Long): RoomHabit? {
        return database.getTaskDao().findHabitById(id)
    }

    // Get a specific record for a habit on a given day
    fun getRecord(dayIndex: Int, habitId: Long): RoomHabitRecord? {
        // Reads the database directly, unlike findRecord, which goes through recordCache.
        return database.taskRepository.dao.findRecordByDayAndHabit(dayIndex, habitId)
    }

    // Get or refresh the cached record
    fun findRecord(
        dayIndex: Int,
        habitId: Long,
        skipCache: Boolean
    ): RoomHabitRecord? {
        // With skipCache true, the whole day is reloaded and re-cached before the search.
        return getRecordsOfDay(dayIndex, skipCache).firstOrNull { it.habitID == habitId }
    }

    // Fetch icon URL
    fun getIconUrl(iconKey: String): String {
        val default = "default"
        // The key default maps to the sun_with_face file; other keys become the file name.
        return if (iconKey == default) {
            "https://cdn.example/health/alarm-a/icons/sun_with_face.webp"
        } else {
            "https://cdn.example/health/alarm-a/icons/${iconKey}.webp"
        }
    }

    // Load recent weekly summary
    suspend fun loadWeeklySummary(): StreakRangeData? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher with the first flag false and the week start setting;
            // getSummaryForMode(true) passes the same arguments.
            val excludeSpecialPeriod = false
            val mondayFirstDay = weekStartOnMon
            return@withContext AppHelpers.loadSummaryInfo(excludeSpecialPeriod, mondayFirstDay)
        }

    suspend fun getMaxStreak(): Int {
        // Counts the longest run of consecutive distinct days among the records loadAllSuspend
        // returns: days 3, 4, 5, 8, 9 give 3. No records give 0.
        val allRecords = database.taskRepository.dao.loadAllSuspend()
        if (allRecords.isEmpty()) {
            return 0
        }
        var maxStreak = 1
        var currentStreak = 1
        var previousDay = -1
        allRecords.map {
            it.day
        }.distinct().sorted().forEach {
            if (it == previousDay + 1) currentStreak++
            else currentStreak = 1
            if (currentStreak > maxStreak) maxStreak = currentStreak
            previousDay = it
        }
        return maxStreak
    }

    fun getRecordCount(): Int {
        // Returns the highest weight the DAO reports, not a number of records.
        val count = database
            .getTaskDao()
            .findMaxWeight()
        // A null maximum (no habits stored) is reported as 0.
        if (count != null) {
            return count
        }
        return 0
    }

    suspend fun getStreakLength(habitId: Long): Int {
        // Counts consecutive days backward from the newest distinct record day, which must be
        // today or yesterday, or the result is 0. With today at 100 and days 99, 98, 96, the count
        // stops before 96 and gives 2.
        val records = database
            .taskRepository
            .dao
            .loadRecordsSuspend(habitId)
        if (records.isEmpty()) {
            return 0
        }
        val todayIndex = DateUtils.getTodayIndex()
        val sortedDays = records.map {
            it.day
        }.distinct().sortedDescending()
        val firstDay = sortedDays.first()
        val broken = (firstDay != todayIndex && firstDay != todayIndex - 1)
        if (broken) {
            return 0
        }
        var count = 0
        // expected starts one past the newest day, so the first comparison accepts it.
        var expected = firstDay + 1
        for (day in sortedDays) {
            if (day == expected - 1) {
                count++
                expected = day
            } else {
                break
            }
        }
        return count
    }

    suspend fun getCompletionRatio(habitId: Long): Float {
        // Divides the count from loadRecordsSuspend by the count from listRecordsByHabitId for the
        // same habit: 3 of 12 gives 0.25. An empty second query gives 0.
        val allRecords = database
            .taskRepository
            .dao
            .listRecordsByHabitId(habitId)
        val completeRecords = database
            .taskRepository
            .dao
            .loadRecordsSuspend(habitId)
        if (allRecords.isEmpty()) {
            return 0f
        }
        return completeRecords.size.toFloat() / allRecords.size
    }

    suspend fun getLongestStreak(habitId: Long): Int {
        // Uses the same run counting as getMaxStreak, restricted to one habit's records.
        val records = database
            .taskRepository
            .dao
            .loadRecordsSuspend(habitId)
        if (records.isEmpty()) return 0
        val allDays = records.map {
            it.day
        }.distinct().sorted()
        var maxStreak = 1; var currentStreak = 1
        var prev = -1
        allDays.forEach { day ->
            if (day == prev + 1) currentStreak++
            else currentStreak = 1
            if (currentStreak > maxStreak) maxStreak = currentStreak
            prev = day
        }
        return maxStreak
    }

    // Consecutive day ranges with finished records between two day indexes
    suspend fun getStreakRanges(start: Int, end: Int): List<StreakRangeData> {
        // end is clamped to today, and a start after that returns nothing; finished records in the
        // window are then grouped into runs of consecutive days.
        val todayIndex = DateUtils.getTodayIndex()
        val lastDay = min(end, todayIndex)
        if (lastDay < start) {
            return emptyList()
        }
        val records = database.getTaskDao().findFinishedRecordsBetween(start, min(todayIndex, lastDay))
        if (records.isEmpty()) {
            return emptyList()
        }
        val days = records.map {
            it.day
        }.distinct().sorted()
        val ranges = ArrayList<StreakRangeData>()
        if (days.isEmpty()) {
            return emptyList()
        }
        var rangeStart = days.first()
        var rangeEnd = rangeStart
        for (index in 1 until days.size) {
            val day = days[index]
            // With start 10, end 20 and today 15, days 10, 11, 13 and 14 give the ranges 10–11 and
            // 13–14.
            if (day == days[index - 1] + 1) {
                rangeEnd = day
            } else {
                // A range beginning at the first requested day may go on from the day before
                val continuesBefore = if (start == rangeStart) {
                    // Only the single day start − 1 is queried, so a finished record on day 9
                    // marks the 10–11 range as continuing; runs starting later always get false.
                    countFinishedInRange(start - 1, start - 1) > 0
                } else {
                    false
                }
                ranges.add(StreakRangeData(rangeStart, rangeEnd, continuesBefore))
                rangeStart = day
                rangeEnd = day
            }
        }
        // The last run is added after the loop under the same rule.
        val continuesBefore = if (start == rangeStart) {
            countFinishedInRange(start - 1, start - 1) > 0
        } else {
            false
        }
        ranges.add(StreakRangeData(rangeStart, rangeEnd, continuesBefore))
        return ranges
    }

    suspend fun getSummaryForMode(isMonthlyMode: Boolean): StreakRangeData? =
        withContext(Dispatchers.IO) {
            // The first flag is the inverse of isMonthlyMode.
            val otherMode = !isMonthlyMode
            return@withContext AppHelpers.loadSummaryInfo(otherMode, weekStartOnMon)
        }

    // Get habits for the current week
    fun getWeekHabits(): ArrayList<WeekHabitData> {
        val todayIndex = DateUtils.getTodayIndex()
        // weekDay is today's offset from the week start. Without a Monday start, Calendar's
        // DAY_OF_WEEK (Sunday 1 to Saturday 7) minus one is used, so on a Wednesday it is 3 and
        // the week runs from today − 3 to today + 3.
        val weekDay = if (weekStartOnMon) {
            DateUtils.getMondayBasedWeekday(todayIndex)
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = DateUtils.dayIndexToDate(todayIndex)
            max(calendar.get(Calendar.DAY_OF_WEEK) - 1, 0)
        }
        val startIndex = todayIndex - weekDay
        val endIndex = startIndex + 6
        val reminderList = arrayListOf<WeekHabitData>()
        val allHabits = getAllHabits()
        allHabits.forEach {
            val periodRule = it.repeatRule
            val habitId = it.id
            val startDay = it.startDate
            // A habit with repeat unit 0 whose start day falls in this week is listed once, with
            // at most its start day marked done, as an offset into the week.
            if (periodRule.unit == 0
                && startIndex <= startDay && startDay <= endIndex) {
                val record = findRecord(startDay, habitId, false)
                val isComplete = record?.finishStatus == RecordStatus.Finished
                val completedDates = if (isComplete) {
                    listOf(startDay - startIndex)
                } else {
                    emptyList()
                }
                reminderList.add(
                    WeekHabitData(
                        it.getColorTheme(),
                        it.name,
                        it.id,
                        it.icon,
                        completedDates
                    )
                )
            } else {
                val endDay = it.endDate
                // Habits that ended before the week are skipped; an endDate of 0 counts as no end.
                if (endDay != 0 && endDay < startIndex) {
                    return@forEach
                }
                if (startIndex > endIndex) {
                    return@forEach
                }
                var dayIndex = startIndex
                // A habit not scheduled on any of the seven days is left out.
                while (!it.isCheckedOn(dayIndex)) {
                    if (dayIndex == endIndex) {
                        return@forEach
                    }
                    dayIndex++
                }
                val completedDates = arrayListOf<Int>()
                if (startIndex <= endIndex) {
                    var dayIndex2 = startIndex
                    // Each of the seven days is read through findRecord, so records come from
                    // recordCache; finished days are stored as offsets 0 to 6.
                    while (true) {
                        val record = findRecord(dayIndex2, habitId, false)
                        if (record?.finishStatus == RecordStatus.Finished) {
                            completedDates.add(dayIndex2 - startIndex)
                        }
                        if (dayIndex2 == endIndex) {
                            break
                        }
                        dayIndex2++
                    }
                }
                val item = WeekHabitData(
                    it.getColorTheme(),
                    it.name,
                    it.id,
                    it.icon,
                    completedDates
                )
                reminderList.add(item)
            }
            // The list stops growing once it has 11 entries.
            if (reminderList.size >= 11) {
                return reminderList
            }
        }
        return reminderList
    }

    fun saveHabit(habit: Habit, addTodayRecord: Boolean, force: Boolean) {
        // Sublists and the tag are written before the version check, so they are stored even when
        // the habit itself is skipped.
        habit.subTask.forEach { subtask ->
            val sublist = RoomSublist(
                subtask.subtaskID,
                System.currentTimeMillis(),
                subtask.content
            )
            database
                .getTaskDao()
                .insertSublist(sublist)
        }
        addCustomTag(habit.habitTag)
        // Unless force is set, the habit is skipped when the stored habit's version is at least as
        // high. With no stored habit, it is skipped when the latest local action of kind habit for
        // this id is at least as high.
        if (!force) {
            val existingHabit = database.getTaskDao().findHabitById(habit.habitId)
            if (existingHabit == null) {
                val sourceHabit = database.getActionDao().findLatestAction(
                    habit.habitId.toString(),
                    "habit",
                )
                if (sourceHabit != null) {
                    if (sourceHabit.version >= habit.version) {
                        return
                    }
                }
            } else {
                if (existingHabit.version >= habit.version) {
                    return
                }
            }
        }
        val deleteTime = habit.deletedAt
        // A missing or non-positive deletedAt means a live habit, which is stored through addHabit
        // with syncChange false.
        if (deleteTime == null || deleteTime <= 0L) {
            val subtaskRefs = habit.subTask.map { SubtaskRef(it.subtaskID) }
            val subtasksJson = getGson().toJson(subtaskRefs)
            val repeatJson = getGson().toJson(habit.repeatRule)
            val roomHabit = RoomHabit(
                habit.habitId,
                habit.habitTypeId,
                habit.habitId,
                subtasksJson,
                habit.startDate,
                habit.endDate,
                repeatJson,
                habit.habitTag,
                habit.startTime,
                habit.duration,
                habit.icon,
                habit.name,
                habit.color,
                habit.weight,
                System.currentTimeMillis(),
                habit.version,
                habit.goalSwitch,
                habit.goalType,
                habit.goalUnit,
                habit.goalTarget,
            )
            // Only the first reminder rule is kept. Its start in minutes becomes milliseconds (450
            // → 27,000,000, read back by getReminderTime as 07:30), and bind becomes 1 or 0. A
            // habit with no rules has its stored reminder deleted.
            if (habit.reminderRule.isEmpty()) {
                deleteReminder(habit.habitId, false)
            } else {
                val firstReminder = habit.reminderRule.firstOrNull()
                if (firstReminder != null) {
                    saveReminder(
                        RoomHabitReminder(
                            habit.habitId,
                            "habit",
                            firstReminder.start * 60000,
                            System.currentTimeMillis(),
                            if (firstReminder.bind) 1 else 0
                        ),
                        false
                    )
                } else {
                    deleteReminder(habit.habitId, false)
                }
            }
            addHabit(roomHabit, syncChange = false, addTodayRecord = addTodayRecord)
            return
        }
        // A deleted habit is removed outright along with its reminder and all its records, unlike
        // the local deleteHabit, which keeps the row with endDate -1.
        val existing = database.getTaskDao().findHabitById(habit.habitId)
        if (existing != null) {
            val id = existing.id
            deleteReminder(id, false)
            database.getTaskDao().deleteHabit(id)
            database.getTaskDao().deleteRecordsOfHabit(id)
            notifyDataChanged()
        }
    }

    // Store habits with the provided sort order and notifying listeners
    fun saveHabitsInOrder(list: ArrayList<RoomHabit>) {
        // Writing an explicit order also switches sortByTime on, so later addHabit calls re-sort.
        sortByTime = true
        list.forEach {
            database.taskRepository.insertHabit(it)
        }
        notifyDataChanged()
    }

    fun runMigrations() {
        // Only one migration thread starts per call: the default-tag one while its flag is false,
        // and the other only on a call where the default flag is already true.
        if (!hasMigrateDefaultTag) {
            Thread(TaskRunnable(24)).start()
        } else if (!hasMigrateSpTag) {
            Thread(TaskRunnable(25)).start()
        }
    }

    fun resetData() {
        // Clearing both flags and both tag types makes the next runMigrations start the
        // default-tag migration again.
        hasMigrateDefaultTag = false
        hasMigrateSpTag = false
        database.taskRepository.deleteTagsOfType("default")
        database.taskRepository.deleteTagsOfType("custom")
    }

    suspend fun countDistinctRecordDays(): Int {
        val records = database.taskRepository.dao.loadAllSuspend()
        // Counts the distinct days among the records loadAllSuspend returns.
        return records.distinctBy { it.day }.size
    }

    suspend fun getCompletionRateForRange(startDate: LocalDate, endDate: LocalDate): Float {
        val start = startDate.toDayIndex()
        val end = endDate.toDayIndex()

        // Finished records divided by all records between the two day indexes: 6 of 8 gives 0.75,
        // and no records give 0.
        val total = database.taskRepository.dao.countBetween(
            start,
            end
        )
        val done = database.taskRepository.dao.countFinishedBetween(start, end)
        if (total.toFloat() == 0f) {
            return 0f
        }
        return done.toFloat() / total
    }

    fun completeHabit(data: HabitItemData, complete: Boolean) {
        // The first-completion event is logged only once, guarded by completeHabitRecorded.
        if (complete && !completeHabitRecorded) {
            completeHabitRecorded = true
            AnalyticsHelper.logEvent("routine_firstcomplete_success")
        }
        val habit = data.habit
        val habitId = habit.id
        // The record is read through the cache; when that day has no record, nothing is written.
        val firstRecord = findRecord(data.dayInt, habitId, false)
        if (firstRecord != null) {
            val newStatus = if (complete) 1 else 0
            var progress = 0
            // Completing keeps the larger of the caller's progress and the stored progress (2 and
            // 5 give 5); un-completing resets progress to 0.
            if (complete) {
                progress = data.record?.cycleProgress ?: 0
                progress = max(progress, firstRecord.cycleProgress)
            }
            updateRecord(
                firstRecord.copy(
                    statusCode = newStatus,
                    cycleProgress = progress
                )
            )
        }
        if (complete) {
            val typeId = habit.habitTypeID
            val active = ChallengeBadgeManager.isHabitActive(typeId)
            // Completions of habits whose type is active in a challenge leave a Crashlytics log
            // line.
            if (active) {
                val params = mapOf(
                    "habitID" to habit.habitTypeID,
                )
                val message = "event: Challenge_Habit_Completed $params"
                FirebaseCrashlytics.getInstance().log(message)
            }
        }
    }

    suspend fun loadHabitsWithStats(): List<StatTaskData> {
        // A summary row for all habits is put first, with habitID 0 and the sum of every per-habit
        // count: counts 3 and 5 give a first row of 8.
        val stats = database
            .taskRepository
            .dao
            .countFinishedPerHabit()
            .toMutableList()
        val title = AppResources.getStringRes(R.string.stats_all_habits)
        var total = 0
        stats.forEach {
            total += it.doneCount
        }
        stats.add(0, StatTaskData(doneCount = total, habitID = 0L, name = title, icon = "default"))
        return stats
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        trimRecordCache(false)
    }

    override fun onTrimMemory(level: Int) {
        // Level 20 trims with aggressive true, levels 15, 10 and 5 with false like onLowMemory,
        // and other levels keep the cache.
        if (level == 20) {
            trimRecordCache(true)
        } else if (level == 15 || level == 10 || level == 5) {
            trimRecordCache(false)
        }
    }
}
