package stats

import app.habit3.HabitRoutineRepository
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Habit counts the celebration screens show. */
object HabitStats {
    /** How many habit records are finished today (HabitDoneAnimFragment's count). */
    val completedCount: Int
        get() = runBlocking(Dispatchers.IO) {
            HabitRoutineRepository.countFinishedRecords(LocalDate.now(), LocalDate.now(), null)
        }
}
