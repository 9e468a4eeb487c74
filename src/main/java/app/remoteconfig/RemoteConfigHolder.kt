package app.remoteconfig

import app.habit3.HabitRoutineRepository
import app.streak.StreakRangeData
import kotlinx.coroutines.flow.MutableStateFlow

/** The config values the app keeps between reads: the streak range the commitment page shows. */
object RemoteConfigHolder {
    object Cache {
        /** The last streak range read (null before the first read). */
        val streakRange = MutableStateFlow<StreakRangeData?>(null)
    }

    val cache: Cache get() = Cache

    /**
     * The streak range, from the cache unless [force] or nothing is cached yet; a fresh read is
     * stored in the cache.
     */
    suspend fun getCachedConfig(force: Boolean): StreakRangeData? {
        if (!force) cache.streakRange.value?.let { return it }
        val range = HabitRoutineRepository.getSummaryForMode(false)
        cache.streakRange.value = range
        return range
    }
}
