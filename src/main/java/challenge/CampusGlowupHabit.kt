package challenge

import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeLogger
import app.habit3.HabitRoutineRepository
import app.period.Availability
import app.period.Badge
import app.period.CampusGlowupBadge
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The campus glow-up challenge: finish the challenge's habits on [TARGET_DAYS] days. The join
 * screen adds one habit per template of [HABIT_IDS], running from tomorrow for 21 days.
 */
class CampusGlowupHabit : ChallengeListener {
    companion object {
        val HABIT_IDS = listOf("Habit_1_0009", "Habit_1_0010", "Habit_1_0011", "Habit_1_0012")
        const val TARGET_DAYS = 21

        private val progressLiveData = MutableLiveData(0)
        val progressData: MutableLiveData<Int> = progressLiveData
    }

    override fun getHabitIds(): List<String> = HABIT_IDS

    override fun getTarget(): Int = TARGET_DAYS

    override fun onJoin() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.MIN, 0), "campus_glowup", "campus_glowup")
        )
        PushSyncManager.schedulePush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.of(9, 0), 1), "campus_glowup", "campus_glowup")
        )
    }

    override fun onLeave() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.MIN, 0), "campus_glowup", "campus_glowup")
        )
        HabitRoutineRepository.getAllHabits().filter { it.habitTypeID in HABIT_IDS }.forEach { HabitRoutineRepository.deleteHabit(it) }
    }

    override fun getProgress(): Int {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.CampusGlowup)
        if (challengeState.durationStatus == Availability.Expired || challengeState.joinStatus == ChallengeStatus.Completed) {
            return (ChallengeBadgeManager.getChallenge(ChallengeType.CampusGlowup.typeId)?.current ?: 0)
                .also { progressLiveData.postValue(it) }
        }
        val days = PrivaTroHabit.finishedDays(HABIT_IDS)
        ChallengeLogger.setLoggedDays(ChallengeType.CampusGlowup, days)
        progressLiveData.postValue(days)
        return days
    }

    override suspend fun refreshProgress(): List<Badge> {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.CampusGlowup)
        if (challengeState.durationStatus != Availability.Normal || challengeState.joinStatus != ChallengeStatus.Joined) {
            return emptyList()
        }
        if (ChallengeBadgeManager.getBadgesForChallenge(ChallengeType.CampusGlowup.typeId).isNotEmpty()) {
            return emptyList()
        }
        val days = PrivaTroHabit.finishedDays(HABIT_IDS)
        ChallengeLogger.setLoggedDays(ChallengeType.CampusGlowup, days)
        progressLiveData.postValue(days)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.CampusGlowup, days)
        return if (days >= TARGET_DAYS) listOf(CampusGlowupBadge) else emptyList()
    }
}
