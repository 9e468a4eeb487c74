package app.sync

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred

// The members the first commit's sync coroutines (SyncTask.kt: runPullSync, runDelayedSyncTask) call
// on HabitSyncManager under other names, and one type's pull and push over HabitSyncManager.typeRanges.

/** [HabitSyncManager.awaitAllSuccess] over the list the range jobs are mapped to. */
suspend fun HabitSyncManager.awaitAllSuccess(jobs: List<Deferred<Boolean>>): Boolean = awaitAllSuccess(ArrayList(jobs))

/** The drink-process push. */
suspend fun HabitSyncManager.pushData(): Boolean = pushProcessChanges()

/** The regeneration of the upload actions before a push (the single sync task). */
suspend fun HabitSyncManager.runDelayedSync(): Boolean = runSingleSyncTask()

/**
 * The progress callback of one type's pull or push (peak count, count remaining): the type's share in
 * [pool] and the whole sync's progress.
 */
private fun HabitSyncManager.progressOf(type: SyncType, pool: ConcurrentHashMap<SyncType, Pair<Int, Int>>): (Int, Int) -> Unit =
    { peak, remaining ->
        pool[type] = Pair(peak, peak - remaining)
        progress.postValue(SyncProgress(calculateProgress(pool), false, false))
    }

/**
 * One type's pull: the first commit's per-kind sync manager of [range]'s type. SyncTypes.Quest and Exchange
 * stand in the places of the first commit's challenge and challenge-badge types (its factory
 * app/sync/HabitItemType lists those two beside the other seven); the challenge badges have no sync
 * manager in the first commit, so they have nothing to pull.
 */
suspend fun HabitSyncManager.loadCachedForRange(range: Pair<SyncType, *>, pool: ConcurrentHashMap<SyncType, Pair<Int, Int>>): Boolean {
    val api = ServerApi.getApi()
    val type = range.first
    val onProgress = progressOf(type, pool)
    return when (type) {
        SyncTypes.Habit -> habit.sync.HabitSyncManager(api, "habit").pullHabits(onProgress) { getActionCallBack() }
        SyncTypes.Tag -> habit.sync.HabitTagSyncManager(api, "tag").pullTagData(onProgress) { getActionCallBack() }
        SyncTypes.Record -> habit.sync.HabitSyncManager6(api, "habit_record").pullData(onProgress) { getActionCallBack() }
        SyncTypes.Mood -> habit.sync.HabitSyncManager2(api, "mood").pullMoods(onProgress) { getActionCallBack() }
        SyncTypes.Reflection -> habit.sync.HabitSyncManager3(api, "reflection").pullReflection(onProgress) { getActionCallBack() }
        SyncTypes.Timer -> habit.sync.HabitSyncManager4(api, "timer").pullRemoteChanges(onProgress) { getActionCallBack() }
        SyncTypes.TimerTag -> habit.sync.TimerTagSyncManager(api, "timer_tag").pullTimerTags(onProgress) { getActionCallBack() }
        SyncTypes.Quest -> habit.sync.HabitSyncManager5(api, "challenge").pullChanges(onProgress) { getActionCallBack() }
        else -> true
    }
}

/** One type's push of its queued actions (the action log), as [loadCachedForRange] pulls it. */
suspend fun HabitSyncManager.syncRange(range: Pair<SyncType, *>, pool: ConcurrentHashMap<SyncType, Pair<Int, Int>>): Boolean {
    val api = ServerApi.getApi()
    val type = range.first
    val onProgress = progressOf(type, pool)
    val actions = { getActionCallBack() }
    return when (type) {
        SyncTypes.Habit -> habit.sync.HabitSyncManager(api, "habit").pushActions(::collectActionBatch, actions, onProgress)
        SyncTypes.Tag -> habit.sync.HabitTagSyncManager(api, "tag").pushTagActions(::collectActionBatch, actions, onProgress)
        SyncTypes.Record -> habit.sync.HabitSyncManager6(api, "habit_record").pushActions(::collectActionBatch, actions, onProgress)
        SyncTypes.Mood -> habit.sync.HabitSyncManager2(api, "mood").syncActions(::collectActionBatch, actions, onProgress)
        SyncTypes.Reflection -> habit.sync.HabitSyncManager3(api, "reflection").syncReflection(::collectActionBatch, actions, onProgress)
        SyncTypes.Timer -> habit.sync.HabitSyncManager4(api, "timer").pushPending(::collectActionBatch, actions, onProgress)
        SyncTypes.TimerTag -> habit.sync.TimerTagSyncManager(api, "timer_tag").pushTimerTags(::collectActionBatch, actions, onProgress)
        SyncTypes.Quest -> habit.sync.HabitSyncManager5(api, "challenge").syncChallenges(::collectActionBatch, actions, onProgress)
        else -> true
    }
}
