package app.sync

import java.util.concurrent.ConcurrentHashMap

/** The state of HabitSyncManager's sync, for the screens that show it. */
enum class SyncState {
    Done,
    Syncing,
    Error
}

/** Sync progress from 0 to 1, and whether the sync failed or is done. */
data class SyncProgress(val progress: Float, val failed: Boolean, val done: Boolean)

/** One kind of data that a full sync pulls; weight is its share of the progress bar. */
interface SyncType {
    fun weight(): Float
}

/** The kinds of data a full sync pulls, with their progress weights. */
enum class SyncTypes(private val weight: Float) : SyncType {
    Habit(1f),
    Tag(1f),
    Record(1f),
    Mood(1f),
    Reflection(1f),
    Timer(1f),
    TimerTag(1f),
    Quest(1f),
    Exchange(1f);

    override fun weight(): Float = weight
}

/** Pulled / total counts of each sync type while a sync runs, for HabitSyncManager.calculateProgress. */
object SyncCounters {
    val progress: ConcurrentHashMap<SyncType, Pair<Int, Int>> = ConcurrentHashMap()

    /** The counter of type, starting at (0 total, 0 pulled). */
    fun trackerFor(type: SyncType): Pair<Int, Int> = progress.getOrPut(type) { Pair(0, 0) }
}
