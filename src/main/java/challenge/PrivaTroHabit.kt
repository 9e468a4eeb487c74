package challenge

import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.RepeatConfig
import app.core.GsonHolder
import app.util3.DateUtils
import habit.HabitFactory
import routine.configs.RoutineDataStore
import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeLogger
import app.habit3.HabitRoutineRepository
import app.period.Availability
import app.period.Badge
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.PrivaTroGuruBadge
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The bed-making challenge: make the bed on [TARGET_DAYS] days. The join adds its habit (template
 * "Habit_1_0008"), as the join dialog previews it; progress is the number of days on which a habit
 * of the template was finished.
 */
class PrivaTroHabit : ChallengeListener {
    companion object {
        val HABIT_IDS = listOf("Habit_1_0008")
        const val TARGET_DAYS = 14

        private val progressLiveData = MutableLiveData(0)
        val progressData: MutableLiveData<Int> = progressLiveData

        /** Distinct days with a finished record of one of [habitIds], up to today. */
        fun finishedDays(habitIds: List<String>): Int =
            HabitRoutineRepository.filterHabits(habitIds)
                .filter { it.finishStatus == RecordStatus.Finished }
                .map { it.day }
                .distinct()
                .size
    }

    override fun getHabitIds(): List<String> = HABIT_IDS

    override fun getTarget(): Int = TARGET_DAYS

    override fun onJoin() {
        // The habit PrivaTroFragment previews: daily from tomorrow for the target days.
        if (RoutineDataStore.getHabit(HABIT_IDS[0]) != null) {
            val today = DateUtils.getTodayIndex()
            HabitRoutineRepository.addHabit(
                HabitFactory.newHabit().copy(
                    habitID = HabitRoutineRepository.generateUniqueId(emptyList()),
                    habitTypeID = HABIT_IDS[0],
                    startDate = today + 1,
                    endDate = today + TARGET_DAYS,
                    repeatConfig = GsonHolder.get().toJson(RepeatConfig(1, 1, RepeatConfig.RepeatRule(""))),
                    name = HabitRoutineRepository.getHabitName(HABIT_IDS[0]),
                    icon = HabitRoutineRepository.getHabitIcon(HABIT_IDS[0]),
                ),
            )
        }
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.MIN, 0), "bed_making", "bed_making")
        )
        PushSyncManager.schedulePush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.of(8, 0), 1), "bed_making", "bed_making")
        )
    }

    override fun onLeave() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.MIN, 0), "bed_making", "bed_making")
        )
        HabitRoutineRepository.getAllHabits().filter { it.habitTypeID in HABIT_IDS }.forEach { HabitRoutineRepository.deleteHabit(it) }
    }

    override fun getProgress(): Int {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.PrivaTro)
        if (challengeState.durationStatus == Availability.Expired || challengeState.joinStatus == ChallengeStatus.Completed) {
            return (ChallengeBadgeManager.getChallenge(ChallengeType.PrivaTro.typeId)?.current ?: 0)
                .also { progressLiveData.postValue(it) }
        }
        val days = finishedDays(HABIT_IDS)
        ChallengeLogger.setLoggedDays(ChallengeType.PrivaTro, days)
        progressLiveData.postValue(days)
        return days
    }

    override suspend fun refreshProgress(): List<Badge> {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.PrivaTro)
        if (challengeState.durationStatus != Availability.Normal || challengeState.joinStatus != ChallengeStatus.Joined) {
            return emptyList()
        }
        if (ChallengeBadgeManager.getBadgesForChallenge(ChallengeType.PrivaTro.typeId).isNotEmpty()) {
            return emptyList()
        }
        val days = finishedDays(HABIT_IDS)
        ChallengeLogger.setLoggedDays(ChallengeType.PrivaTro, days)
        progressLiveData.postValue(days)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.PrivaTro, days)
        return if (days >= TARGET_DAYS) listOf(PrivaTroGuruBadge) else emptyList()
    }
}
