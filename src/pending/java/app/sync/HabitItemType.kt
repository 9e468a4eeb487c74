/*
 * Describes each synced data kind by a name and an integer kind that selects both its sync manager
 * and its progress weight. createIndicator builds the manager for the kind, passing the shared
 * SyncApi and the name. progress returns the kind's weight. The nine companion constants use kinds
 * 0 to 8; any other kind falls back to the timer-tag manager and weight 1.
 */
package app.sync

import app.sync.api.SyncApi
import habit.sync.ActionType
import habit.sync.ChallengeBadgeSyncManager
import habit.sync.ChallengeSyncManager
import habit.sync.HabitRecordSyncManager
import habit.sync.HabitSyncManager
import habit.sync.HabitTagSyncManager
import habit.sync.MoodSyncManager
import habit.sync.ReflectionSyncManager
import habit.sync.TimerSyncManager
import habit.sync.TimerTagSyncManager

class HabitItemType(name: String, @JvmField val kind: Int) : ProgressSource(name) {

    override fun createIndicator(service: SyncApi): ActionType {
        // The name passed on is the one given to the constructor, e.g. HABIT yields
        // HabitSyncManager named habit.
        return when (kind) {
            0 -> ChallengeSyncManager(service, name)
            1 -> ChallengeBadgeSyncManager(service, name)
            2 -> HabitSyncManager(service, name)
            3 -> HabitRecordSyncManager(service, name)
            4 -> MoodSyncManager(service, name)
            5 -> ReflectionSyncManager(service, name)
            6 -> HabitTagSyncManager(service, name)
            7 -> TimerSyncManager(service, name)
            else -> TimerTagSyncManager(service, name)
        }
    }

    /**
     * Weights over the nine constants sum to 29 (1+1+4+16+2+2+1+1+1), so habit_record carries 16
     * of them.
     */
    override fun progress(): Float {
        return when (kind) {
            0 -> 1f
            1 -> 1f
            2 -> 4f
            3 -> 16f
            4 -> 2f
            5 -> 2f
            6 -> 1f
            7 -> 1f
            else -> 1f
        }
    }

    companion object {
        @JvmField
        val CHALLENGE = HabitItemType("challenge", 0)
        @JvmField
        val CHALLENGE_BADGE = HabitItemType("challenge_badge", 1)
        @JvmField
        val HABIT = HabitItemType("habit", 2)
        @JvmField
        val HABIT_RECORD = HabitItemType("habit_record", 3)
        @JvmField
        val MOOD = HabitItemType("mood", 4)
        @JvmField
        val REFLECTION = HabitItemType("reflection", 5)
        @JvmField
        val TAG = HabitItemType("tag", 6)
        @JvmField
        val TIMER = HabitItemType("timer", 7)
        @JvmField
        val TIMER_TAG = HabitItemType("timer_tag", 8)
    }
}
