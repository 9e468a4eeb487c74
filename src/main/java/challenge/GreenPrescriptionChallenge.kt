/*
 * Adds seven fixed habit templates for the user and awards a single badge once each of them has a
 * finished record. Joining creates one habit per template, with staggered start days and a
 * reminder, then refreshes habit listeners once and replaces this challenge's push with one set
 * for 9:00. Leaving cancels that push and deletes every habit of those template types. getProgress
 * and refreshProgress both count distinct finished templates and publish that count;
 * refreshProgress also returns the badge when all seven are done and none has been awarded yet.
 */
package challenge

import androidx.lifecycle.MutableLiveData
import app.challenge.ChallengeBadgeManager
import app.challenge.ChallengeLogger
import app.challenge.LazyInitAction
import life.enerjoy.alarm.app.AlarmApplication
import app.core.GsonHolder
import app.brinotor.BrinoTor
import habit.HabitFactory
import life.enerjoy.alarm.R
import app.habit3.HabitRoutineRepository
import app.period.Availability
import app.period.Badge
import app.period.ChallengeStatus
import app.period.ChallengeType
import app.period.GreenPrescriptionBadge
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import app.common.AppResources
import routine.configs.RoutineDataStore
import app.util3.DateUtils
import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.RepeatConfig
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import java.time.LocalTime

class GreenPrescriptionChallenge : ChallengeListener {
    companion object {
        /**
         * The order matters: onJoin creates habits in this order, so an unknown template also
         * skips every template after it.
         */
        val habitIds = listOf(
            "Habit_1_0001", "Habit_1_0002", "Habit_1_0003", "Habit_1_0004",
            "Habit_1_0005", "Habit_1_0006", "Habit_1_0007"
        )

        private val progressLiveData = MutableLiveData(0)
        val progressData: MutableLiveData<Int> = progressLiveData
    }

    override fun getHabitIds(): List<String> = habitIds
    /**
     * Target is the template count, 7, matching the distinct-template count used for progress.
     */
    override fun getTarget(): Int = habitIds.size

    override fun onJoin() {
        var idx = 0
        // An unknown template ends the loop, and the change notification and the push calls
        // below still run.
        for (habitTypeId in habitIds) {
            // Stop adding as soon as a habit template is unknown
            if (RoutineDataStore.getHabit(habitTypeId) == null) break

            val id = HabitRoutineRepository.generateUniqueId(emptyList())
            val icon = AppResources.getStringRes(R.string.icon_LVL_Streak)
            // Start days are one apart beginning tomorrow: with a today index of 100, the seven
            // templates start on days 101 through 107.
            val dayIndex = DateUtils.getTodayIndex() + 1 + idx
            idx++

            val repeatConfig = RepeatConfig(0, 1, RepeatConfig.RepeatRule(null))
            // The reminder below reads duration as minutes, so 600 is 10 hours and 720 is 12
            // hours.
            val duration = if ("Habit_1_0007" == habitTypeId) 720 else 600
            // Places the new habit after the existing ones: with a highest weight of 12 it gets index 13.
            val index = HabitRoutineRepository.getRecordCount() + 1

            HabitRoutineRepository.addHabit(
                HabitFactory.newHabit().copy(
                    habitID = id,
                    habitTypeID = habitTypeId,
                    name = HabitRoutineRepository.getHabitName(habitTypeId),
                    color = HabitRoutineRepository.getHabitColor(habitTypeId).key,
                    originID = id,
                    startDate = dayIndex,
                    endDate = 0,
                    icon = icon,
                    repeatConfig = GsonHolder.getGson().toJson(repeatConfig),
                    duration = duration,
                    weight = index
                )
            )
            HabitRoutineRepository.saveReminder(
                RoomHabitReminder(
                    time = duration * 60000,
                    habitID = id,
                    updateTime = System.currentTimeMillis()
                ), sync = true
            )
            BrinoTor.trackEvent(
                "Challenge_Habit_Added",
                mapOf("habitID" to habitTypeId)
            )
        }
        // Sent once for all the habits added, rather than once per habit.
        HabitRoutineRepository.notifyDataChanged()
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "green", "green"
            )
        )
        // The push is cancelled first, so joining again leaves a single one, then rescheduled for
        // 9:00.
        PushSyncManager.schedulePush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.of(9, 0), 1),
                "green",
                "green"
            ),
            LazyInitAction(2)
        )
    }

    override fun onLeave() {
        PushSyncManager.cancelPush(
            AlarmApplication.instance, LocalData(
                LocalRule(false, LocalTime.MIN, 0), "green", "green"
            )
        )
        // Matching is on habitTypeID alone, so habits of these types not created by onJoin are
        // deleted too.
        habitIds.forEach { habitTypeId ->
            HabitRoutineRepository.getAllHabits()
                .filter { it.habitTypeID == habitTypeId }.forEach { HabitRoutineRepository.deleteHabit(it) }
        }
    }

    override fun getProgress(): Int {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.GreenPrescription)
        // After expiry or completion, the stored challenge count is shown instead of recounting
        // records.
        if (challengeState.durationStatus == Availability.Expired || challengeState.joinStatus == ChallengeStatus.Completed) {
            val count = (ChallengeBadgeManager.getChallenge("the_green_prescription")?.current ?: 0).also { progressLiveData.postValue(it) }
            return count
        }

        val uniqueCompletedDays = HabitRoutineRepository.filterHabits(habitIds)
            .filter { it.finishStatus == RecordStatus.Finished }
            .distinctBy { it.habitTypeID }
        val completedDays = uniqueCompletedDays.size
        ChallengeLogger.setLoggedDays(ChallengeType.GreenPrescription, completedDays)
        // Each call publishes the count and posts a challenge event, not only refreshProgress.
        progressLiveData.postValue(completedDays)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.GreenPrescription, completedDays)

        return completedDays

    }

    override suspend fun refreshProgress(): List<Badge> {
        val challengeState = ChallengeBadgeManager.getChallengeState(ChallengeType.GreenPrescription)
        if (challengeState.durationStatus != Availability.Normal
            || challengeState.joinStatus != ChallengeStatus.Joined
        ) {
            return emptyList()
        }
        val getBadgesForChallenge = ChallengeBadgeManager.getBadgesForChallenge("the_green_prescription")
        // There is only one badge here, so any badge already granted leaves nothing to award.
        if (getBadgesForChallenge.isNotEmpty()) {
            return emptyList()
        }

        val uniqueCompletedDays = HabitRoutineRepository.filterHabits(habitIds)
            .filter { it.finishStatus == RecordStatus.Finished }
            .distinctBy { it.habitTypeID }
        ChallengeLogger.setLoggedDays(ChallengeType.GreenPrescription, uniqueCompletedDays.size)
        progressLiveData.postValue(uniqueCompletedDays.size)
        ChallengeBadgeManager.postChallengeEvent(ChallengeType.GreenPrescription, uniqueCompletedDays.size)

        // The badge is returned only when all seven templates have a finished record; the count
        // above is published either way.
        return if (uniqueCompletedDays.size >= habitIds.size) {
            listOf(GreenPrescriptionBadge)
        } else emptyList()
    }
}
