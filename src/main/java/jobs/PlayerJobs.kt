package jobs

import app.habit3.HabitRoutineRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import player.PlayerFlags

/** Runs when the player opens, chosen by ([group], [kind]): marks the player as opened in this process. */
class OpenJob(val group: Int, val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerFlags.opened = true
    }
}

/** Runs after a bottom dialog closed, chosen by ([group], [kind]): refreshes the habit lists. */
class CloseJob(val group: Int, val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HabitRoutineRepository.notifyDataChanged()
}
