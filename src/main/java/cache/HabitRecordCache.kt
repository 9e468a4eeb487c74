package cache

import app.habit3.HabitRoutineRepository

/** Drops the habit records cached per day, so the next reads load them from the store. */
fun clearCache() = HabitRoutineRepository.trimRecordCache(true)
