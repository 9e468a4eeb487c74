package habit.sync

import app.habit3.ActionDao
import life.enerjoy.alarm.schedule.db.RoomAction

/** Progress of a pull or push of one kind: (peak count, count remaining). */
typealias ProgressReporter = (Int, Int) -> Unit

/**
 * Collects the next batch of queued actions of a kind: fills the ids and actions, answers whether it
 * was the last batch.
 */
typealias ScreenContentLambda = (MutableSet<Long>, ArrayList<RoomAction>, String) -> Boolean

/** One kind's sync with the server: push its queued actions, pull the account's changes. */
interface ActionType {
    suspend fun pushActions(
        screenContent: ScreenContentLambda,
        serviceFactory: () -> ActionDao,
        progressReporter: ProgressReporter,
    ): Boolean

    suspend fun pullHabits(
        progressReporter: ProgressReporter,
        serviceFactory: () -> ActionDao,
    ): Boolean
}
