package app.habit.detail

import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.SubtaskData
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.habit3.HabitRoutineRepository
import app.ui2.WidgetManager
import app.util.Helpers
import app.util3.DateUtils
import habit.model.HabitItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.id
import kotlin.math.max

// HabitItemViewModel's calls of the habit repository and models, under the names it uses.

/** The subtask's state as a record status (finished or not). */
internal val SubtaskData.status: RecordStatus
    get() = if (isFinished) RecordStatus.Finished else RecordStatus.NotFinished

/** How many completions make the habit's day done: its count goal, or 1. */
internal val RoomHabit.cycleCount: Int get() = if (isCountGoal()) getGoalTarget() else 1

/** Whether the widgets change with this habit against its [previous] version (null: a new change). */
internal fun RoomHabit.isWidgetChanged(previous: RoomHabit?): Boolean = previous == null || previous != this

/** Days from the item's day to today: 0 for today, 1 for yesterday, negative for future days. */
internal fun HabitItemData.minusDay(): Int = DateUtils.getTodayIndex() - dayInt

/** The records of [dayIndex] that belong to [habitIds]. */
internal fun HabitRoutineRepository.getRecords(dayIndex: Int, habitIds: List<Long>, skipCache: Boolean): List<RoomHabitRecord> =
    getRecordsOfDay(dayIndex, skipCache).filter { it.habitID in habitIds }

/**
 * Stores [count] completions of [item]'s habit on its day. The stored record (or [savedData], or
 * with [alwaysSave] a new record) gets the count; record type 2 never lowers a stored count. With
 * [updateStatus] the day is marked finished once the count reaches the habit's cycle count, and
 * not finished below it.
 */
internal suspend fun HabitRoutineRepository.updateRecord(
    item: HabitItemData,
    count: Int,
    recordType: Int,
    savedData: RoomHabitRecord?,
    updateStatus: Boolean,
    alwaysSave: Boolean,
) = withContext(Dispatchers.IO) {
    val stored = findRecord(item.dayInt, item.habit.id, false)
    val base = stored ?: savedData ?: (if (alwaysSave) createRecord(item.dayInt, item.habit) else null)
    if (base != null) {
        var record = base.copy(cycleTarget = if (recordType == 2) max(base.cycleTarget, count) else count)
        if (updateStatus) {
            record = record.copy(statusCode = if (record.cycleTarget >= item.habit.cycleCount) 1 else 0)
        }
        if (stored != null) {
            updateRecord(record)
        } else {
            database.taskRepository.insertOrReplaceRecord(record.copy(updateTime = System.currentTimeMillis()))
            getRecordsOfDay(record.day, true)
            WidgetManager.startRefresh(true)
        }
    }
}

/** A change of a habit's completions on a day, as [HabitRecordEvents] reports it. */
data class HabitRecordChange(val habitId: Long, val daysAgo: Int, val count: Int, val checked: Boolean?)

/** The completion changes made on habit items (the repository's reminder flow). */
class HabitRecordEvents {
    private val changes = MutableSharedFlow<HabitRecordChange>(extraBufferCapacity = 16)

    /** Each change, as it is saved. */
    val events: SharedFlow<HabitRecordChange> get() = changes

    /** [item]'s count was saved as [count]. */
    fun saveCallback(item: HabitItemData, count: Int) {
        changes.tryEmit(HabitRecordChange(item.habit.id, item.minusDay(), count, null))
    }

    /** [habit]'s day [daysAgo] was checked or unchecked ([checked]) at [count]. */
    fun changeAction(habit: RoomHabit, daysAgo: Int, checked: Boolean, count: Int) {
        changes.tryEmit(HabitRecordChange(habit.id, daysAgo, count, checked))
    }
}

private val recordEvents = HabitRecordEvents()

/** The completion changes made on habit items. */
internal val HabitRoutineRepository.reminderFlow: HabitRecordEvents get() = recordEvents

private val widgetHandler by lazy { Handler(Looper.getMainLooper()) }
private val widgetRefresh = Runnable { WidgetManager.startRefresh(true) }

/** Refreshes the widgets half a second later; calls within that time make one refresh. */
internal fun HabitRoutineRepository.updateWidgetsDelayed() {
    widgetHandler.removeCallbacks(widgetRefresh)
    widgetHandler.postDelayed(widgetRefresh, 500L)
}

/**
 * Publishes today's pending habits (up to four) as the app's launcher shortcuts; each opens the
 * app.
 */
internal fun Helpers.updateShortcuts() {
    val context = AlarmApplication.instance
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    val shortcuts = HabitRoutineRepository.getPendingHabits(4).filter { !it.isDone }.mapIndexed { index, habit ->
        ShortcutInfoCompat.Builder(context, "habit_$index")
            .setShortLabel(habit.name.ifEmpty { context.getString(R.string.app_name) })
            .setIntent(Intent(launch).setAction(Intent.ACTION_VIEW))
            .build()
    }
    ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
}
