/*
 * Tracks a streak challenge with several day-count milestone badges. refreshProgress loads the
 * monthly streak summary, keeps it in streakData and returns milestones reached but not yet
 * awarded, publishing the day count as it goes. getProgress and getTarget read only that cached
 * range, so progress is 0 before the first successful refresh. After expiry or completion,
 * progress comes from the stored challenge record. Joining replaces any pending streak push with
 * one an hour ahead, and leaving cancels it.
 */
package challenge

import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeLogger
import life.enerjoy.alarm.app.AlarmApplication
import app.habit3.HabitRoutineRepository
import app.period.Availability
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.StreakChallengeBadge
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import app.session.SwitchTask
import app.streak.StreakRangeData
import app.ui.UiUtils
import java.time.LocalTime

class StreakChallenge : ChallengeListener {
    companion object {
        private val progressLiveData = MutableLiveData<Int>(0)
        val progressData: MutableLiveData<Int> = progressLiveData
    }

    /**
     * Overwritten by every refresh that gets past the state checks, including with null, after
     * which getProgress returns 0.
     */
    private var streakData: StreakRangeData? = null

    override fun getHabitIds(): List<String> {
        return emptyList()
    }

    override fun getTarget(): Int {
        val days = getProgress()
        val rewardList = UiUtils.getStreakBadges()
        // For milestones of, say, 3, 7 and 30, a 5-day streak gives 7 and a 40-day streak gives
        // 30; an empty badge list makes last() throw.
        return rewardList.find { it.challengeNumber > days }?.challengeNumber
            ?: rewardList.last().challengeNumber
    }

    override fun onJoin() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "streak", "streak"
            )
        )
        // LocalTime.plusMinutes wraps past midnight, so 23:20 gives 00:20.
        PushSyncManager.schedulePush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.now().plusMinutes(60), 0),
                "streak",
                "streak"
            ),
            SwitchTask(28)
        )
    }

    override fun onLeave() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "streak", "streak"
            )
        )
    }

    override fun getProgress(): Int {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.Streak)
        // The stored count fixes the reported number once the challenge has ended or been
        // completed.
        if (challengeState.durationStatus == Availability.Expired || challengeState.joinStatus == ChallengeStatus.Completed) {
            val count = (ChallengeBadgeManager.getChallenge("streak_master_challenge_2025")?.current
                ?: 0).also { progressLiveData.postValue(it) }
            return count
        }
        val streakRange = streakData ?: return 0
        // Both ends count: a range from 10 to 10 is 1 day.
        val days = streakRange.end - streakRange.start + 1
        ChallengeLogger.setLoggedDays(ChallengeType.Streak, days)
        return days
    }

    override suspend fun refreshProgress(): List<StreakChallengeBadge> {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.Streak)
        if (challengeState.durationStatus != Availability.Normal
            || challengeState.joinStatus != ChallengeStatus.Joined
        ) {
            return emptyList()
        }
        val getBadgesForChallenge = ChallengeBadgeManager.getBadgesForChallenge("streak_master_challenge_2025")
        val rewardList = UiUtils.getStreakBadges()
        // Every milestone already has a badge, so the summary is not loaded.
        if (getBadgesForChallenge.size >= rewardList.size) {
            return emptyList()
        }
        val streakRange =
            HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true).also { streakData = it }
                ?: return emptyList()
        // Milestones reached by the current streak that have not been awarded yet
        val rewards = mutableListOf<StreakChallengeBadge>()
        val days = streakRange.end - streakRange.start + 1
        for (index in rewardList) {
            if (days >= index.challengeNumber) {
                if (getBadgesForChallenge.none { index == it.first }) {
                    // Adding at the front returns the reached milestones highest first.
                    rewards.add(0, index)
                }
            }
        }
        ChallengeLogger.setLoggedDays(ChallengeType.Streak, days)
        // Only this path publishes the live day count; the live branch of getProgress just returns
        // it.
        progressLiveData.postValue(days)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.Streak, days)
        return rewards
    }
}
