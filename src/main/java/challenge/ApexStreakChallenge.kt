/*
 * Tracks a monthly streak challenge whose badges unlock at day-count milestones. refreshProgress
 * reads the streak summary, caches it in streakData, returns milestones reached but not yet
 * awarded and publishes the day count. getProgress and getTarget only read that cache, so they
 * report 0 and the first milestone until a refresh has run while joined. After expiry or
 * completion, progress comes from the stored challenge record instead.
 */
package challenge

import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeLogger
import app.challenge.LazyInitAction
import life.enerjoy.alarm.app.AlarmApplication
import app.habit3.HabitRoutineRepository
import app.period.ApexStreakBadge
import app.period.Availability
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import app.streak.StreakRangeData
import app.ui.UiUtils
import java.time.LocalTime

class ApexStreakChallenge : ChallengeListener {
    companion object {
        /**
         * Lives in the companion, so every instance posts to and observers read the same value;
         * postValue allows posting from a background coroutine.
         */
        private val progressLiveData = MutableLiveData<Int>(0)
        val progressData: MutableLiveData<Int> = progressLiveData
    }

    /**
     * Set by refreshProgress even to null, which makes getProgress fall back to 0.
     */
    private var streakData: StreakRangeData? = null

    override fun getHabitIds(): List<String> {
        return emptyList()
    }

    override fun getTarget(): Int {
        val days = getProgress()
        val rewardList = UiUtils.getApexStreakBadges()
        // With milestones of, say, 7, 30 and 100, 12 days gives 30 and 150 days gives 100; last()
        // throws if the badge list is empty.
        return rewardList.find { it.challengeNumber > days }?.challengeNumber ?: rewardList.last().challengeNumber
    }

    override fun onJoin() {
        // Cancelling first means a repeated join leaves one pending reminder, not two.
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "streak_2026", "streak_2026"
            )
        )
        PushSyncManager.schedulePush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.now().plusMinutes(60), 0),
                "streak_2026",
                "streak_2026"
            ),
            LazyInitAction(1)
        )
    }

    override fun onLeave() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "streak_2026", "streak_2026"
            )
        )
    }

    override fun getProgress(): Int {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.Streak2026)
        // Once the window has ended or the challenge is completed, the stored count is reported,
        // so the number no longer follows the live streak.
        if (challengeState.durationStatus == Availability.Expired || challengeState.joinStatus == ChallengeStatus.Completed) {
            val count = (ChallengeBadgeManager.getChallenge("the_apex_streak_2026")?.current
                ?: 0).also { progressLiveData.postValue(it) }
            return count
        }

        val streakRange = streakData ?: return 0

        // The range counts both ends: start 3 and end 9 gives 7 days.
        val days = streakRange.end - streakRange.start + 1
        ChallengeLogger.setLoggedDays(ChallengeType.Streak2026, days)
        return days

    }

    override suspend fun refreshProgress(): List<ApexStreakBadge> {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.Streak2026)
        if (challengeState.durationStatus != Availability.Normal
            || challengeState.joinStatus != ChallengeStatus.Joined
        ) {
            return emptyList()
        }
        val getBadgesForChallenge = ChallengeBadgeManager.getBadgesForChallenge("the_apex_streak_2026")
        val rewardList = UiUtils.getApexStreakBadges()
        // Nothing left to award once as many badges are granted as there are milestones.
        if (getBadgesForChallenge.size >= rewardList.size) {
            return emptyList()
        }
        val streakRange =
            HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true).also { streakData = it }
                ?: return emptyList()

        // Milestones reached by the current streak that have not been awarded yet
        val rewards = mutableListOf<ApexStreakBadge>()
        val days = streakRange.end - streakRange.start + 1
        for (index in rewardList) {
            if (days >= index.challengeNumber) {
                if (getBadgesForChallenge.none { index == it.first }) {
                    // Inserting at index 0 reverses milestone order, so the highest milestone
                    // reached comes first.
                    rewards.add(0, index)
                }
            }
        }
        ChallengeLogger.setLoggedDays(ChallengeType.Streak2026, days)
        progressLiveData.postValue(days)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.Streak2026, days)
        return rewards
    }
}
