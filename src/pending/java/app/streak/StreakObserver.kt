/*
 * Observer whose reaction depends on a kind fixed at construction; the observed value itself is
 * never read. Kinds 0 and 1, built with a scope and two states, take the same steps. They launch a
 * coroutine that recomputes whether today has a finished record and a streak length from the
 * repository summary. Any other kind, including the 2 set by the player constructor, plays the
 * current audio through the fragment's view model and then clears the boolean state.
 */
package app.streak

import alarm.schedule.repeat.RecordStatus
import app.audio.AudioInfo
import app.util3.DateUtils
import app.habit3.HabitRoutineRepository
import app.player.PlayerFragment
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StreakObserver : Observer<Any> {
    /**
     * Picks the branch in onChanged; the Any-typed fields below are cast back there according to
     * it.
     */
    private val kind: Int
    private val owner: Any
    private val observed: MutableState<Boolean>
    private val target: Any

    constructor(
        owner: State<AudioInfo?>,
        target: PlayerFragment,
        observed: MutableState<Boolean>,
    ) {
        this.kind = 2
        this.owner = owner
        this.observed = observed
        this.target = target
    }

    constructor(
        _owner: CoroutineScope,
        _hasFinished: MutableState<Boolean>,
        _maxStreak: MutableIntState,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = _owner
        this.observed = _hasFinished
        this.target = _maxStreak
    }

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val maxStreakState = target as MutableIntState
                scope.launch {
                    val todayRecord = HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
                    val hasFinished = todayRecord.firstOrNull { it.finishStatus == RecordStatus.Finished } != null
                    observed.value = hasFinished
                    // Waits for the summary. Its length counts both ends, so start 10 and end 14
                    // give 5; with no summary the length is set to 0.
                    HabitRoutineRepository.loadSummaryForMode(wait = true)?.let { summary ->
                        maxStreakState.intValue = summary.end - summary.start + 1
                    } ?: run {
                        maxStreakState.intValue = 0
                    }
                }
            }
            1 -> {
                val scope = owner as CoroutineScope
                val maxStreakState = target as MutableIntState
                scope.launch {
                    val todayRecord = HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
                    val hasFinished = todayRecord.firstOrNull { it.finishStatus == RecordStatus.Finished } != null
                    observed.value = hasFinished
                    HabitRoutineRepository.loadSummaryForMode(wait = true)?.let { summary ->
                        maxStreakState.intValue = summary.end - summary.start + 1
                    } ?: run {
                        maxStreakState.intValue = 0
                    }
                }
            }
            else -> {
                val audioInfoState = owner as State<AudioInfo?>
                val fragment = target as PlayerFragment
                val topRoute = audioInfoState.value
                // Playback needs both a current audio entry and an attached context; if either is
                // missing, nothing plays.
                if (topRoute != null) {
                    val context = fragment.context
                    if (context != null) {
                        fragment.viewModel.playAudio(context, topRoute.audio, topRoute.id)
                    }
                }
                // Runs whether or not playback started, so every change leaves the flag false.
                PlayerFragment.setBooleanState(observed, state = false)
            }
        }
    }
}
