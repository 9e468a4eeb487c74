package habit.sync

import app.db.dao.TimerDao
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.timer.sync.FocusRecord
import app.timer.sync.TimerPushBody
import life.enerjoy.alarm.schedule.db.RoomAction
import pomodoro.ui.TimerStore

// The names HabitSyncManager4 (the focus-timer sync) calls, on the first-commit classes that hold them under other names.

/** The timer sync's own members; its settings are the "HabitSyncManager" store it names. */
interface IHabitSyncManager4 : SettingsProvider {
    suspend fun pushPending(collector: ActionCollector2, provider: ActionDaoProvider, progress: ProgressReporter): Boolean

    suspend fun pullRemoteChanges(progress: ProgressReporter, provider: ActionDaoProvider): Boolean

    fun preferenceStore(): PreferenceStore

    override fun getSettings(): PreferenceStore = preferenceStore()
}

fun PreferenceStore.Companion.get(name: String): PreferenceStore = getCachedInstance(name)

fun TimerPushBody.PushFocusRecord.withVersion(version: Int) = copy(version = version)

/** Pulled (or conflicting) focus records stored as the timer store stores them (newer versions only, deletions applied). */
fun TimerStore.saveGsonTimerRecords(records: List<FocusRecord>, getExistAction: (FocusRecord) -> RoomAction?) =
    saveTimers(records, getExistAction)

/** TimerDao.updateRecord runs "UPDATE TimerRecord SET version = ? WHERE start_time = ? AND record_start_time = ?" with (2nd, 3rd, 1st). */
fun TimerDao.updateVersion(recordStartTime: Int, version: Int, startTime: Long) = updateRecord(recordStartTime, version, startTime)
