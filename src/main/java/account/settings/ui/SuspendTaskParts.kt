@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package account.settings.ui

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics3.EventBase
import app.brinotor.BrinoTor
import app.dialog.DialogDismisser
import app.drink.process.ProcessDao
import app.drink.process.ProcessRecordMapper
import app.guide.GuideStorage
import app.push.LocalData
import app.push.PushSyncManager
import app.sync.HabitSyncManager
import app.util.Helpers
import app.util3.DateUtils
import focus.TimerStatsFragment
import fragment.CommonDialogFragment
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import pomodoro.ui.TimerStore
import java.util.Date

// Members of other classes under the names the merged suspend lambda (SuspendTaskLambda) calls
// them by, each forwarding to the real member.

/** LiveData.observeForever */
internal fun LiveData<*>.f(observer: Observer<*>) = (this as LiveData<Any?>).observeForever(observer as Observer<Any?>)

/** LiveData.removeObserver */
internal fun LiveData<*>.j(observer: Observer<*>) = (this as LiveData<Any?>).removeObserver(observer as Observer<Any?>)

/** The lifecycle of a lifecycle-bound coroutine scope. */
internal val LifecycleCoroutineScopeImpl.a get() = this.lifecycle

/** The progress target of a process on a day (the query keys by process id and day). */
internal fun ProcessDao.findTarget(day: Int, processId: Long): RoomProcessTargetRecord? = getTargetRecord(day, processId)

/** The progress records of a process on a day (ProcessDao.queryTargets reads the ProcessRecord rows). */
internal fun ProcessDao.findRecords(day: Int, processId: Long): List<RoomProcessRecord> =
    queryTargets(day, processId) as List<RoomProcessRecord>

/** The process a progress record belongs to. */
internal val RoomProcessRecord.targetId: Long get() = id

/** The day of a progress record (with the process id it keys the target). */
internal val RoomProcessRecord.targetType: Int get() = day

/** The day of a progress target. */
internal val RoomProcessTargetRecord.type: Int get() = day

/** The sync action of a target and its progress records. */
internal fun ProcessRecordMapper.toAction(target: RoomProcessTargetRecord, records: List<RoomProcessRecord>) =
    toRecordAction(target, records)

/** Queues a process record action for upload. */
internal fun HabitSyncManager.syncAction(action: RoomProcessRecordAction) = pushProcessRecordAction(action)

/** Today's day index. */
internal fun DateUtils.dayIndex(): Int = toDayIndex(Date())

/** Schedules a local push. */
internal fun PushSyncManager.schedule(application: AlarmApplication, data: LocalData) = schedulePush(application, data)

/** The tracker itself. */
internal val BrinoTor.logger: BrinoTor get() = this

/** Tracks the event and returns the Crashlytics line (concatChecked). */
internal fun Helpers.eventMessage(event: String, prefix: String, name: String, key: String, params: Map<String, Any?>?) =
    concatChecked(event, prefix, name, key, params)

/** The dialogs that are open. */
internal val DialogDismisser.openDialogs: ArrayList<CommonDialogFragment> get() = fragments

/** Closes the open dialogs up to the one with [tag]. */
internal fun DialogDismisser.dismiss(tag: String) = dismissByTag(tag)

/** The name of a guide step. */
internal val EventBase.id: String get() = name

/** The guide step chosen last (stored as its name). */
internal var GuideStorage.selectedId: String
    get() = currentExtendRoute
    set(value) {
        currentExtendRoute = value
    }

/** The pomodoro rounds completed since [sessionStart] (a time in ms), on that day. */
internal fun TimerStore.completedRounds(sessionStart: Long): Int {
    val day = DateUtils.toDayIndex(Date(sessionStart))
    return daoCallBack().getRecordsInRange(day, day)
        .count { it.type == "pomodoro" && it.duration >= it.target && it.startTime >= sessionStart }
}

/** The statistics view model of the page. */
internal fun TimerStatsFragment.statsViewModel() = viewModel
