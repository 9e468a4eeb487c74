/*
 * Runs many unrelated small tasks through one coroutine lambda class, with caseIndex choosing
 * which task body invokeSuspend executes. A task is set up by a constructor that stores the case
 * number, an input value and, for most cases, a receiver object. invoke then calls create to make
 * a fresh copy bound to the given completion and runs invokeSuspend on it at once. create keeps
 * the stored receiver for most cases, but for cases 3, 4, 7, 9 and 12 it replaces it with the
 * argument passed to create, which is how those bodies get the launching CoroutineScope or the
 * value to compare. None of the bodies calls a suspending function directly, and none reads the
 * incoming result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package account.settings.ui

import com.bumptech.glide.runSafely
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.discover.AddEditListViewModel
import app.discover.DiscoverAddEditFragment
import analytics.AnalyticsHelper
import android.content.Context
import android.graphics.Bitmap
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.viewModelScope
import androidx.compose.animation.core.Animatable
import app.AppInstance
import app.redeem.DispatchLambda
import app.util.Helpers
import deferred.CompletingLambda
import app.dialog.DialogDismisser
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem
import events.EventSink
import app.guide2.GuideViewModel
import ui.span.LambdaDispatcher
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date
import java.util.Objects
import jobs.AwaitTaskLambda
import jobs.JobTaskLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import logging.Logger
import app.model.extra.SingleOp
import picker.WheelState
import app.drink.process.ProcessRecordMapper
import app.drink.process.SyncProcessDao
import project50.Project50Prefs
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import app.routine.edit.RoutineEditViewModel
import app.dispatch4.DispatchedCallback
import runner.SingleJobRunner
import androidx.compose.runtime.MutableIntState
import state.index
import androidx.compose.runtime.MutableState
import stats.StatisticsType
import focus.TimerStatsFragment
import app.coroutine4.MultiStepCoroutine
import app.guide.GuideStorage
import store.DataState
import store.StoreState
import subscribeui.SubscribeWhenMappings
import app.sync.HabitSyncManager
import app.analytics3.EventBase
import app.analytics3.ThemeRegistry
import timer.TimerSession
import timer.TimerSnapshot
import pomodoro.ui.TimerStore
import app.brinotor.BrinoTor
import app.util3.DateUtils
import util.Logs

/**
 * Merged suspend lambda. Each caseIndex selects one task body.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the task body in create and invokeSuspend. Values 0 to 21 have their own branch, and
     * any other value falls to the final branch, which create rebuilds as case 22.
     */
    val caseIndex: Int
    /**
     * Per-task argument whose expected type depends on caseIndex, for example an Observer for
     * cases 1 and 2 or a Bitmap for case 0. A mismatch fails with ClassCastException when the body
     * runs.
     */
    val input: Any?
    var receiver: Any? = null

    /**
     * Used for tasks whose receiver is filled in later, by create or by the caller. The arity 2
     * passed to SuspendLambda matches the two-argument invoke.
     */
    constructor(caseIndex: Int, input: Any?, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.input = input
    }

    /**
     * Used when the receiver is known at construction. Here the receiver comes first and caseIndex
     * last, unlike the other constructors.
     */
    constructor(receiver: Any?, input: Any?, completion: Continuation<*>?, caseIndex: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.input = input
    }

    /**
     * Wraps another suspend function for case 12. The wrapped function must itself be a
     * SuspendLambda or the cast fails, and receiver stays null until create sets it.
     */
    constructor(function: Function2<*, *, *>, completion: Continuation<*>?) :
        super(2, completion as Continuation<Any?>?) {
        this.caseIndex = 12
        this.input = function as SuspendLambda
    }

    /**
     * Returns a new instance with the same caseIndex, input and the given completion. For cases 3,
     * 4, 7, 9 and 12 the receiver argument becomes the new receiver. For the other cases the
     * argument is ignored and the stored receiver is copied, cast to the type its body expects, so
     * a wrong type fails here rather than in invokeSuspend. Any caseIndex above 21 or below 0
     * comes back as case 22.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> = (when (caseIndex) {
        0 -> SuspendTaskLambda(this.receiver, input, completion, 0)
        1 -> SuspendTaskLambda(this.receiver as LiveData<*>, input, completion, 1)
        2 -> SuspendTaskLambda(this.receiver as LiveData<*>, input, completion, 2)
        3 -> SuspendTaskLambda(3, input, completion).also { it.receiver = receiver }
        4 -> SuspendTaskLambda(4, input, completion).also { it.receiver = receiver }
        5 -> SuspendTaskLambda(this.receiver as Context, input, completion, 5)
        6 -> SuspendTaskLambda(this.receiver as Function1<*, *>, input, completion, 6)
        7 -> SuspendTaskLambda(7, input, completion).also { it.receiver = receiver }
        8 -> SuspendTaskLambda(this.receiver as RoutineEditViewModel, input, completion, 8)
        9 -> SuspendTaskLambda(9, input, completion).also { it.receiver = receiver }
        10 -> SuspendTaskLambda(this.receiver as Function1<*, *>, input, completion, 10)
        11 -> SuspendTaskLambda(this.receiver as TimerSnapshot, input, completion, 11)
        12 -> SuspendTaskLambda(input as Function2<*, *, *>, completion).also { it.receiver = receiver }
        13 -> SuspendTaskLambda(this.receiver as GuideViewModel, input, completion, 13)
        14 -> SuspendTaskLambda(this.receiver as TimerStatsFragment, input, completion, 14)
        15 -> SuspendTaskLambda(this.receiver as GuideViewModel, input, completion, 15)
        16 -> SuspendTaskLambda(this.receiver as Vibrator, input, completion, 16)
        17 -> SuspendTaskLambda(this.receiver as Vibrator, input, completion, 17)
        18 -> SuspendTaskLambda(this.receiver as DiscoverItem, input, completion, 18)
        19 -> SuspendTaskLambda(this.receiver as SyncProcessDao, input, completion, 19)
        20 -> SuspendTaskLambda(this.receiver as SyncProcessDao, input, completion, 20)
        21 -> SuspendTaskLambda(this.receiver as ArrayList<*>, input, completion, 21)
        else -> SuspendTaskLambda(this.receiver as Enum<*>?, input, completion, 22)
    }) as Continuation<Unit>

    /**
     * Builds a bound copy through create, treating p2 as the completion, and runs it at once with
     * a success result. The value returned is whatever the chosen branch returns: Unit, a Boolean,
     * or the value produced in case 12.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Passes the clip fragment and the bitmap to a DispatchedCallback and runs that
            // callback through runSafely.
            0 -> {
                val b3 = this.receiver as UserAvatarClipFragment
                val bitmap = this.input as Bitmap
                runSafely(DispatchedCallback(13, b3, bitmap))
                Unit
            }
            // Registers the observer with no lifecycle owner, so it stays attached until case 2
            // removes the same Observer instance.
            1 -> {
                (this.receiver as LiveData<Any?>).observeForever(this.input as Observer<Any?>)
                Unit
            }
            2 -> {
                (this.receiver as LiveData<Any?>).removeObserver(this.input as Observer<Any?>)
                Unit
            }
            // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed lifecycle
            // takes the else path. There the launching scope's context is cancelled instead of the
            // scope being registered as an observer, since a destroyed lifecycle emits no further
            // events.
            3 -> {
                val b3 = this.receiver as CoroutineScope
                val t1 = this.input as LifecycleCoroutineScopeImpl
                val a2 = t1.lifecycle
                if (a2.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    a2.addObserver(t1)
                } else {
                    b3.coroutineContext.cancel(null)
                }
                Unit
            }
            // Empties the runner's currentJob slot first and hands the removed job to the new
            // JobTaskLambda, then launches it in the receiver scope. The branch returns a Boolean:
            // true if the new job was stored, false if another job filled the slot between the
            // reset and the store.
            4 -> {
                val b3 = this.receiver as CoroutineScope
                val f = this.input as SingleJobRunner
                val andSet = f.currentJob.getAndSet(null) as Job?
                val b1 = f.currentJob
                val b0 = b3.launch(block = JobTaskLambda(andSet, f, null, 21) as suspend CoroutineScope.() -> Unit)
                // Stores the new job only while no other job has taken the slot.
                while (true) {
                    if (b1.compareAndSet(null, b0)) return true
                    // compareAndSet can fail while get still sees null if the slot was set and
                    // cleared again in between; the loop then tries again.
                    if (b1.get() != null) return false
                }
                Unit
            }
            // Shows a toast from the string resource with this id before invoking the callback, so
            // the message is shown even if the callback throws.
            5 -> {
                Helpers.showToast(2131953502, 0, this.receiver as Context)
                (this.input as Function0<*>).invoke()
                Unit
            }
            // Boxes the wheel's selected index as an Integer and passes it to the callback.
            6 -> {
                val b3 = this.receiver as Function1<Any?, Any?>
                val l = (this.input as WheelState).selectedIndex()
                b3.invoke(Integer(l))
                Unit
            }
            7 -> {
                val b3 = this.receiver as CoroutineScope
                throw NullPointerException()
            }
            // Sets the new start date, then clears the end date only if it is strictly earlier.
            // With the end one day before the new start it becomes null, while an end on the same
            // day is kept because isBefore is false for equal dates. refresh runs after both
            // updates, so it sees the final pair.
            8 -> {
                val b3 = this.receiver as RoutineEditViewModel
                val h0 = b3.startDate
                val date = this.input as LocalDate
                h0.value = date
                val h01 = b3.endDate
                val value = h01.value as LocalDate?
                if (value != null && value.isBefore(date)) h01.value = null
                if (Logger.enabled) {
                    val a2 = Logs.routine
                    val value1 = h01.value
                    Objects.toString(date)
                    Objects.toString(value1)
                }
                RoutineEditViewModel.refresh(b3)
                Unit
            }
            // Returns a Boolean rather than Unit. It is true only when the receiver is a DataState
            // whose version is not newer than the input's: versions 3 against 5 or 5 against 5
            // give true, 6 against 5 gives false, and any other StoreState subtype gives false.
            9 -> {
                val b3 = this.receiver as StoreState
                return b3 is DataState && b3.version <= (this.input as StoreState).version
            }
            // Reads the animation's current value as a float and forwards it to the callback.
            10 -> {
                val b3 = this.receiver as Function1<Any?, Any?>
                val floatValue = ((this.input as Animatable<*, *>).value as Number).toFloat()
                b3.invoke(floatValue)
                Unit
            }
            // Restores the timer from a snapshot. The phase length is the mode's minute setting
            // times 60, and the remaining time subtracts the whole seconds elapsed since
            // phaseStart, clamped at zero. For example, a 25-minute focus phase gives 1500
            // seconds; if phaseStart was 600000 ms ago, 900 seconds remain, while 2000 seconds
            // elapsed gives 0.
            11 -> {
                val b3 = this.receiver as TimerSnapshot
                val l = b3.sessionStart
                TimerSession.sessionStart = l
                val l1 = b3.phaseStart
                TimerSession.phaseStart = l1
                val h0 = TimerSession.mode
                val b1 = b3.mode
                h0.value = b1
                // Only the first three mode ordinals have a duration setting. Any further mode
                // throws NoWhenBranchMatchedException after the start times and mode are written
                // but before the remaining time is computed.
                val intValue: Int = when (b1.ordinal) {
                    0 -> (TimerSession.focusMinutes.value as Number).toInt()
                    1 -> (TimerSession.shortBreakMinutes.value as Number).toInt()
                    2 -> (TimerSession.longBreakMinutes.value as Number).toInt()
                    else -> throw NoWhenBranchMatchedException()
                }
                val i2 = intValue * 60
                val c0 = TimerSession.remainingSecondsState
                val max = Math.max(0, i2 - ((System.currentTimeMillis() - l1) / 1000).toInt())
                c0.value = max
                val a3 = TimerSession
                // Reads remainingSeconds after the clamp and, when it is zero, finishes the
                // session with false before the round and callback steps below.
                if ((TimerSession.remainingSeconds.value as Number).toInt() == 0) a3.finish(false)
                // For break modes, the round number is recomputed as the rounds completed since
                // sessionStart, plus one.
                if (b1 != pomodoro.ui.TimerMode.focus) {
                    val h01 = TimerSession.round
                    val i3 = TimerStore.completedRounds(l) + 1
                    h01.value = i3
                }
                (this.input as DispatchLambda).invoke()
                TimerSession.update(a3)
                Unit
            }
            // The receiver scope must carry a ContinuationInterceptor, or the !! throws
            // NullPointerException. Starting UNDISPATCHED runs the wrapped block on this thread up
            // to its first suspension. If t1 is already completed at the loop check, getCompleted
            // returns its value or rethrows its failure.
            12 -> {
                // Starts the block on the caller's interceptor and blocks until its result is ready.
                val element = (this.receiver as CoroutineScope).coroutineContext.get(ContinuationInterceptor)!!
                val d = element as ContinuationInterceptor
                var o1: Any? = d
                val t1 = CompletableDeferred<Any?>()
                val e = CoroutineStart.UNDISPATCHED
                val i = this.input as SuspendLambda
                val r = CompletingLambda(t1, i as Function2<*, *, *>, null)
                GlobalScope.launch(d, e, r as suspend CoroutineScope.() -> Unit)
                // Otherwise runBlocking waits on the same interceptor with AwaitTaskLambda, and
                // its result is returned at once. An InterruptedException only restarts the wait,
                // and the loop reaches getCompleted only if t1 completed in the meantime.
                while (!t1.isCompleted) {
                    try {
                        o1 = runBlocking(d, AwaitTaskLambda(t1, null, 1) as suspend CoroutineScope.() -> Any?)
                    } catch (ex: InterruptedException) {
                        continue
                    }
                    return o1
                }
                return t1.getCompleted()
            }
            // Toggles the option in the selected set. A failed add means the option was already
            // present, so it is removed, and lastSelected is cleared if it pointed at that option;
            // a newly added option becomes lastSelected. selectedCount is set from the set's size
            // afterwards, so it matches after either path.
            13 -> {
                val b3 = this.receiver as GuideViewModel
                val z1 = b3.selected
                val z2 = b3.selected
                val h0 = b3.lastSelected
                val g = this.input as SingleOp
                if (!z1.add(g)) {
                    z2.remove(g)
                    if (h0.value == g) h0.value = null
                } else {
                    h0.value = g
                }
                val h01 = b3.selectedCount
                val size = z2.size
                h01.value = size
                Unit
            }
            // Maps the tab index to a statistics period: 0 to 3 give Day, Week, Month and Year,
            // and any other index falls back to Day. It then launches MultiStepCoroutine for that
            // period in the view model's scope, so the work is cancelled with the view model.
            14 -> {
                val b3 = this.receiver as TimerStatsFragment
                val i3 = TimerStatsFragment.defaultPage
                val r = b3.viewModel
                val f = (this.input as MutableIntState).index()
                val j = when (f) {
                    0 -> StatisticsType.Day
                    1 -> StatisticsType.Week
                    2 -> StatisticsType.Month
                    3 -> StatisticsType.Year
                    else -> StatisticsType.Day
                }
                r.viewModelScope.launch(block = MultiStepCoroutine(r, j, null, 27) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Sends one event per theme up to and including the current one, updating the title
            // first. If the current theme is at index 2, the names of entries 0, 1 and 2 are sent
            // in order. If the current theme is not in the registry, the first entry's name is
            // stored as currentExtendRoute and only that entry is sent; first() throws if the
            // registry is empty.
            15 -> {
                val b3 = this.receiver as GuideViewModel
                val a2 = ThemeRegistry.all
                val indexOf = a2.indexOf(GuideViewModel.currentTheme())
                val iterable: Iterable<EventBase>
                if (indexOf == -1) {
                    val e = a2.first() as EventBase
                    val a4 = e.name
                    GuideStorage.currentExtendRoute = a4
                    iterable = listOf(a2.first())
                } else {
                    val d1 = b3.title
                    val s1 = b3.titleFor(GuideViewModel.currentTheme())
                    d1.value = s1
                    iterable = a2.subList(0, indexOf + 1)
                }
                val b = this.input as EventSink
                for (e in iterable) b.send(e.name, null)
                Unit
            }
            // Plays a 20 ms one-shot vibration whose amplitude is the state value as an Int. The
            // platform accepts 1 to 255 or DEFAULT_AMPLITUDE and throws IllegalArgumentException
            // for other values.
            16 -> {
                (this.receiver as Vibrator).vibrate(
                    VibrationEffect.createOneShot(20L, ((this.input as MutableState<Any?>).value as Number).toInt())
                )
                Unit
            }
            // Plays the given effect unchanged.
            17 -> {
                (this.receiver as Vibrator).vibrate(this.input as VibrationEffect)
                Unit
            }
            // Adds the item's routine to the plan. Everything below runs only when addRoutine
            // reports success.
            18 -> {
                val b3 = this.receiver as DiscoverItem
                val id: String = when (b3) {
                    is CommonItem -> b3.routine.id
                    is LongGraphItem -> b3.routine.id
                }
                val i = this.input as DiscoverAddEditFragment
                val i3 = DiscoverAddEditFragment.defaultPage
                if ((i.viewModel as AddEditListViewModel).addRoutine(id, LambdaDispatcher(b3, 8))) {
                    // For this one routine id, the plan start day is saved as today's day index
                    // and pushes are scheduled. The push two hours ahead is booked only before
                    // 22:00 because only the time of day is kept: at 21:30 it lands at 23:30,
                    // whereas at 22:10 it would wrap to 00:10. The 09:00 push is scheduled
                    // regardless of the hour.
                    if (id == "Routine_3017") {
                        val x = DateUtils.toDayIndex(Date())
                        Project50Prefs.startDay = x
                        val time = LocalDateTime.now()
                        if (time.hour < 22) {
                            val time1 = time.plusHours(2L)
                            val application = AppInstance.get()
                            val time2 = time1.toLocalTime()
                            val b1 = LocalRule(false, time2, 0)
                            val s1 = "PTN_$x"
                            PushSyncManager.schedulePush(application, LocalData(b1, "PTN", s1))
                        }
                        val application = AppInstance.get()
                        val time1 = LocalTime.of(9, 0)
                        val b1 = LocalRule(true, time1, 0)
                        PushSyncManager.schedulePush(application, LocalData(b1, "PDN", "PDN"))
                    }
                    // Sets the rating trigger, logs the success to Crashlytics and analytics, and
                    // closes the add/edit dialog by its class-name tag.
                    RateManager.pendingTrigger.value = PreAlertTiming.RoutinePlanAddedSuccess
                    val map = mapOf(Pair("routineID", id))
                    val a2 = BrinoTor
                    val s1 = Helpers.concatChecked("Routineplan_Add_Success", "event: ", "Routineplan_Add_Success", "message", map)
                    FirebaseCrashlytics.getInstance().core.log(s1)
                    AnalyticsHelper.logEvent("routineplan_add_success_inapp")
                    val a3 = DialogDismisser.fragments
                    val name = DiscoverAddEditFragment::class.java.name
                    DialogDismisser.dismissByTag(name)
                }
                Unit
            }
            // Re-syncs one process record by looking up its target record for the same day and id.
            // When there is no target record, nothing is pushed.
            19 -> {
                val a2 = (this.receiver as SyncProcessDao).dao
                val record = this.input as RoomProcessRecord
                val a3 = record.id
                val b1 = record.day
                val record1 = a2.getTargetRecord(b1, a3)
                if (record1 == null) Unit
                else {
                    val list = a2.findRecords(b1, a3)
                    val action = ProcessRecordMapper.toRecordAction(record1, list)
                    HabitSyncManager.pushProcessRecordAction(action)
                    Unit
                }
            }
            // The target record is already at hand, so only its records for that day are loaded
            // before the action is pushed.
            20 -> {
                val a2 = (this.receiver as SyncProcessDao).dao
                val record = this.input as RoomProcessTargetRecord
                val a3 = record.id
                val list = a2.findRecords(record.day, a3)
                val action = ProcessRecordMapper.toRecordAction(record, list)
                HabitSyncManager.pushProcessRecordAction(action)
                Unit
            }
            // Applies the case 20 steps to each list element in order. Every element must be a
            // RoomProcessTargetRecord or the cast throws, and actions already pushed are not
            // undone. The size is read once, so elements added during the loop are not visited.
            21 -> {
                val b3 = this.receiver as ArrayList<Any?>
                val c = this.input as SyncProcessDao
                val size = b3.size
                var index = 0
                while (index < size) {
                    val o1 = b3[index]
                    ++index
                    val record = o1 as RoomProcessTargetRecord
                    val a2 = c.dao
                    val a3 = record.id
                    val list = a2.findRecords(record.day, a3)
                    val action = ProcessRecordMapper.toRecordAction(record, list)
                    HabitSyncManager.pushProcessRecordAction(action)
                }
                Unit
            }
            else -> {
                // A null enum gives -1 and leaves the state untouched. Mapped values 1 and 2 set
                // one fixed value, 3 and 4 set another, and any other mapped value also leaves the
                // state unchanged.
                val z = this.input as MutableState<Any?>
                val b3 = this.receiver as Enum<*>?
                val ref = if (b3 != null) SubscribeWhenMappings.switchMap[b3.ordinal] else -1
                if (ref == 1 || ref == 2) z.value = 0.6949807f
                else if (ref == 3 || ref == 4) z.value = 0.5714286f
                Unit
            }
        }
    }
}
