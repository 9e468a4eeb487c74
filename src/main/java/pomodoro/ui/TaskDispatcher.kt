/*
 * Maps an integer kind to one small action on an untyped target, so one class can serve as a
 * no-argument function for many call sites. invoke casts the target to the type that kind's branch
 * expects and runs only that branch. The class keeps no state beyond its two constructor values,
 * so repeated calls repeat the same action. A branch either returns a computed value, such as
 * certificates, a SharedPreferences, a schedule or a cycle length type, or returns Unit after a
 * side effect such as dismissing a dialog, launching a coroutine or queueing a sync action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pomodoro.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.compat.Bundles
import debug.DebugFlags
import app.connection.ConnectionState
import app.context.AppContext
import app.coroutines.CoroutineBuilders
import app.datastore.SuspendTask
import app.dialog.BaseDialogFragment
import app.display.CycleLengthType
import app.display.CycleState
import app.core.GsonHolder
import app.core2.ResultSource
import app.habit2.TagRequestBody
import app.habit3.HabitRoutineRepository
import app.habit3.RoomActionFactory
import app.habit3.ScheduleFactory
import mood2.MoodFeelingFragment
import app.mood2.RalvoRaDetailFragment
import app.mood2.RalvoRaListFragment
import app.mood2.RalvoRaSummaryFragment
import ralvora.RalvoRaNode
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.prefs.PreferenceStore
import app.redeem.DispatchLambda
import androidx.sqlite.SQLiteDriver
import app.sync.PusherRequestPair
import app.task.dialogs.ManageTaskAddTagDialog
import app.task.dialogs.ManageTaskCalendarDialog
import app.task.dialogs.ManageTaskFilterDialog
import app.coin.intro.CoinIntroductionFragment
import app.debug.ServerAddressDialog
import app.util3.Logger2
import alarm.schedule.repeat.ReminderData
import focus.TimerStatsFragment
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomTag
import java.io.IOException
import java.security.cert.X509Certificate
import java.time.LocalTime
import java.util.concurrent.Callable
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

/**
 * Runs one action picked by kind. The target must be the type that kind's branch casts to, or a
 * ClassCastException is thrown. Any kind outside 0–28 treats the target as a RoomHabit.
 */
class TaskDispatcher(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    // invoke
    override fun invoke(): Any? {
        // The when expression is the whole result: dismiss branches pass through whatever dismiss
        // returns, and branches that only cause a side effect end in an explicit Unit.
        return when (kind) {
            0 -> {
                val item = target as AudioPlayerViewModel
                if (DebugFlags.enabled) {
                    Logger2
                }
                // The work runs on the view model's own scope, so it is cancelled along with that
                // scope, and invoke returns without waiting for it.
                CoroutineBuilders.launch(
                    item.viewModelScope,
                    null,
                    null,
                    SuspendTask(8, item, null),
                    3,
                )
                Unit
            }
            1 -> {
                (target as AudioPickerFragment).dismiss()
            }
            2 -> {
                (target as FinishFragment).dismiss()
            }
            3 -> {
                (target as PomodoroFragment).dismiss()
            }
            4 -> {
                val handshake = target as Handshake
                // Each peer certificate is cast rather than filtered, so a certificate of another
                // type throws ClassCastException instead of being skipped; an empty list maps to
                // an empty list.
                handshake.peerCertificates.map { it as X509Certificate }
            }
            5 -> {
                val connection = target as Http2Connection
                try {
                    // Sends a ping frame. If the write fails, the connection is closed with
                    // PROTOCOL_ERROR as both codes and the IOException as cause, and the exception
                    // is not rethrown.
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    val errorCode = ErrorCode.PROTOCOL_ERROR
                    connection.close(errorCode, errorCode, e)
                }
                Unit
            }
            6 -> {
                run {
                    val isOpen = (target as ConnectionState).connection.isOpen()
                    // target is smart-cast here because the cast on the line before has already
                    // succeeded.
                    val isActive = target.connection.isActive()
                    // The result is false only when the connection is open but not active; a
                    // closed connection yields true whatever isActive reports.
                    !(isOpen && !isActive)
                }
            }
            7 -> {
                val runnable = target as Runnable
                // Runs on the calling thread, and the branch yields Unit.
                runnable.run()
            }
            8 -> {
                val callable = target as Callable<*>
                // Whatever call returns becomes invoke's result, and any exception it throws
                // propagates out of invoke.
                callable.call()
            }
            9 -> {
                val resultSource = target as ResultSource
                resultSource.result()
            }
            10 -> {
                (target as MoodFeelingFragment).dismiss()
            }
            11 -> {
                val lambda = target as DispatchLambda
                // The lambda's own result is discarded and Unit is returned in its place.
                lambda.invoke()
                Unit
            }
            12 -> {
                val prefStore = target as PreferenceStore
                // Returns the private-mode SharedPreferences named after the store, obtained from
                // the app's main context.
                AppContext.getMainContext()
                    .getSharedPreferences(prefStore.name, Context.MODE_PRIVATE)
            }
            13 -> {
                val anchor = target as SQLiteDriver
                // Opening ":memory:" gives a fresh in-memory SQLite database, so nothing is
                // written to a file.
                anchor.open(":memory:")
            }
            14 -> {
                (target as RalvoRaDetailFragment).dismiss()
            }
            15 -> {
                (target as RalvoRaListFragment).dismiss()
            }
            16 -> {
                val node = target as RalvoRaNode
                // Shows a new detail fragment whose argument bundle carries the node's id under
                // KEY_MOOD_ID.
                BaseDialogFragment.show2(
                    RalvoRaDetailFragment(),
                    Bundles.bundleOf(
                        *arrayOf<Pair<String, Any>>("KEY_MOOD_ID" to node.ralvoRa.id)
                    ),
                    6
                )
                Unit
            }
            17 -> {
                (target as RalvoRaSummaryFragment).dismiss()
            }
            18 -> {
                (target as TimerStatsFragment).dismiss()
            }
            19 -> {
                (target as ManageTaskAddTagDialog).dismiss()
            }
            20 -> {
                (target as ManageTaskCalendarDialog).dismiss()
            }
            21 -> {
                (target as ManageTaskFilterDialog).dismiss()
            }
            22 -> {
                val state = target as CycleState
                val currentValue = state.ratio
                // The thresholds are tested in order and the first match wins. A ratio of 1.9
                // gives ShortType1. A ratio of 2.1 gives ShortType2, or MediumType when
                // skipShortType2 is set. A ratio of 2.15 gives MediumType, and 2.2 or more gives
                // LongType.
                when {
                    currentValue < 2.0f -> CycleLengthType.ShortType1
                    currentValue < 2.13111f && !state.skipShortType2 -> CycleLengthType.ShortType2
                    currentValue < 2.16667f -> CycleLengthType.MediumType
                    else -> CycleLengthType.LongType
                }
            }
            23 -> {
                (target as CoinIntroductionFragment).dismiss()
            }
            24 -> {
                (target as MotivationCategoryDialog).dismiss()
            }
            25 -> {
                (target as MotivationThemeDialog).dismiss()
            }
            26 -> {
                (target as ServerAddressDialog).dismiss()
            }
            27 -> {
                // The JSON body is built in an immediately invoked lambda. It copies version, type
                // and value from the tag and sets deleteAt to null.
                val item = target as RoomTag
                // RoomTag -> PusherRequestPair tag push
                val json = {
                    val gson = GsonHolder.getGson()
                    val tagId = item.version
                    val habitId = item.type
                    val name = item.value
                    gson.toJson(
                        TagRequestBody.HabitTag(
                            version = tagId,
                            deleteAt = null,
                            type = habitId,
                            value = name,
                        )
                    )
                }()
                // Type and value are joined with a tilde, so type "a" and value "b" give "a~b".
                val details = item.type + "~" + item.value
                // Queues the tag as a RoomAction that carries the JSON body and the tag's version,
                // with push set to false.
                PusherRequestPair.sendAction(
                    RoomAction(
                        null,
                        "tag",
                        details,
                        1,
                        json,
                        item.version,
                        0,
                    ),
                    false,
                )
                Unit
            }
            28 -> {
                val reminder = target as RoomHabitReminder
                // Nothing is sent when no habit matches the reminder's habitID. reminder.time is
                // read as milliseconds, so 30600000 becomes second 30600, which is 08:30;
                // ofSecondOfDay throws DateTimeException for results outside a single day.
                // isAdsorption counts as true only when it equals 1.
                HabitRoutineRepository.getHabitById(reminder.habitID)?.let { habit ->
                    PusherRequestPair.sendAction(
                        action = (
                            ReminderData(
                                isOpen = true,
                                time = LocalTime.ofSecondOfDay(
                                    reminder.time.toLong() / 1000,
                                ),
                                isAdsorption = reminder.isAdsorption == 1,
                            )
                                .let { reminderData ->
                                    RoomActionFactory.fromHabit(habit, reminderData)
                                }
                            ),
                        push = true,
                    )
                }
                Unit
            }
            else -> {
                // Reached by every kind outside 0–28, so an unknown kind expects a RoomHabit
                // target.
                val period = target as RoomHabit
                // The branch returns the schedule built from the habit's start date, end date and
                // repeat rule.
                ScheduleFactory.createSchedule(
                    period.getStartDate(),
                    period.getEndDate(),
                    period.repeatRule,
                )
            }
        }
    }
}
