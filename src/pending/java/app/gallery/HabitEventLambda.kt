/*
 * Holds six one-argument bodies that each look at the value handed to create and finish without
 * suspending. Id 0 reacts to a HabitSummary whose status is AllDone by logging an event line and,
 * at most once per calendar day, launching a follow-up task on its own IO scope. Ids 1, 4 and 5
 * are predicates on a SharingCommand, a Recomposer state and a DataState, id 3 resets an
 * OffsetReceiver to zero, and id 2 only takes its string. invoke casts the argument to the type
 * its body expects, passes it through create and runs the new instance at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.gallery

import androidx.compose.runtime.Recomposer
import app.analytics.AnalyticsLogger
import app.util3.DateUtils
import app.gestures.OffsetReceiver
import app.habits.HabitStatus
import app.habits.HabitSummary
import routine.configs.RoutineDataStore
import app.state.DataState
import app.state.FinalDataState
import app.text.StringHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

// Several single-argument suspend lambdas share this class; id selects the body.
class HabitEventLambda(arity: Int, @JvmField val id: Int, completion: Continuation<*>?) :
    SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Value given to create; each body casts it to its own type, so it is only valid on instances
     * made by create.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Builds the new instance with arity 2, whatever arity this one was given.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (id) {
            0 -> {
                val created = HabitEventLambda(2, 0, completion)
                created.argument = value
                created
            }
            1 -> {
                val created = HabitEventLambda(2, 1, completion)
                created.argument = value
                created
            }
            2 -> {
                val created = HabitEventLambda(2, 2, completion)
                created.argument = value
                created
            }
            3 -> {
                val created = HabitEventLambda(2, 3, completion)
                created.argument = value
                created
            }
            4 -> {
                val created = HabitEventLambda(2, 4, completion)
                created.argument = value
                created
            }
            else -> {
                val created = HabitEventLambda(2, 5, completion)
                created.argument = value
                created
            }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * A first argument of the wrong type for this id fails here with ClassCastException before any
     * body runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> (create(p1 as HabitSummary, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as SharingCommand, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as String, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1 as OffsetReceiver, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(p1 as Recomposer.State, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as DataState, p2 as Continuation<*>) as HabitEventLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                val summary = argument as HabitSummary
                result.getOrThrow()
                if (summary.status == HabitStatus.AllDone) {
                    val loggerScope = AnalyticsLogger.scope
                    val message = StringHelpers.buildLogLine(
                        "Mainpage_Habit_AllFinished", "event: ", "Mainpage_Habit_AllFinished",
                        "message", null
                    )
                    com.bumptech.glide.c_2.w().a.b(message)
                    // A new scope is built for each AllDone summary; its SupervisorJob keeps a
                    // failure of the launched task from cancelling the scope.
                    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                    // The follow-up task runs at most once per day
                    if (!DateUtils.isSameDay(RoutineDataStore.lastFinishAllHabitTimeStamp, System.currentTimeMillis())) {
                        scope.launch(block = SharedTaskLambda(2, 13, null) as suspend CoroutineScope.() -> Unit)
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    // The timestamp is refreshed on every AllDone summary, whether or not a task
                    // was launched, so a second AllDone later the same day finds the same day and
                    // skips the task.
                    RoutineDataStore.lastFinishAllHabitTimeStamp = currentTimeMillis
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                // True for every command except START.
                return argument as SharingCommand != SharingCommand.START
            }
            2 -> {
                result.getOrThrow()
                val text = argument as String
                return Unit
            }
            3 -> {
                result.getOrThrow()
                (argument as OffsetReceiver).applyOffset(0.0f)
                return Unit
            }
            4 -> {
                result.getOrThrow()
                // True only once the recomposer reports ShutDown.
                return argument as Recomposer.State == Recomposer.State.ShutDown
            }
            else -> {
                result.getOrThrow()
                // True while the state is not yet a FinalDataState.
                return (argument as DataState) !is FinalDataState
            }
        }
    }
}
