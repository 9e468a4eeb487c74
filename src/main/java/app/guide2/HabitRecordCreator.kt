/*
 * Creates one habit record for each routine option chosen in the guide view model. Each record is
 * built from the VIP resource entry for its habit tag, then saved and tracked, and one
 * create_record event is sent after the loop. Only the first option can get a reminder, and only
 * when the reminder setting is on. If the VIP data, its Habit map or the tag's entry is missing,
 * the function ends: the remaining options are skipped and create_record is not sent.
 */
package app.guide2

import habit.HabitFactory as RoomHabitFactory
import alarm.schedule.repeat.RepeatConfig
import kotlinx.coroutines.CoroutineScope
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import app.util3.EventTracker as AnalyticsEvents
import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import routine.configs.RoutineDataStore

suspend fun CoroutineScope.HabitRecordCreator(viewModel: GuideViewModel) {
    val chosenRoutineOptionIds = viewModel.chosenRoutineOptionIds
    chosenRoutineOptionIds.forEachIndexed { index, option ->
        val habitId = HabitRoutineRepository.generateUniqueId(emptyList())

        val habitTag = viewModel.habitTagOf(option)
        val reminderSettingState = viewModel.reminderSettingState
        val todayIndex = DateUtils.getTodayIndex()

        // forEachIndexed is inline, so this bare return leaves the whole suspend function, not
        // just this pass. Records saved for earlier options stay.
        val vipResource = AlarmVipManager.getVipData()?.resource ?: return
        val statsMap = vipResource.Habit ?: return
        val vipHabitTag = statsMap[habitTag] ?: return
        val reminderTitle = vipHabitTag.name
        // The setting is a pair: first is the on/off flag and second is the reminder time as a
        // Number, converted to Int.
        val reminderEnabled = reminderSettingState.value.first as Boolean
        val reminderMinutes = (reminderSettingState.value.second as Number).toInt()
        // Read on every pass, one past the highest weight. With a highest weight of 4, the new
        // habit gets sort order 5.
        val baseSortOrder = HabitRoutineRepository.getRecordCount() + 1

        // Starts from the factory's default record and overwrites its id, type, dates, repeat
        // rule, icon, name and weight. Every habit made here gets endDate 0 and RepeatConfig(6).
        val newHabitTag = RoomHabitFactory.create().copy(
            habitID = habitId,
            habitTypeID = habitTag,
            startDate = todayIndex,
            endDate = 0,
            repeatConfig = HabitRoutineRepository.getGson().toJson(RepeatConfig(6)),
            icon = RoutineDataStore.getEmojiIcon(vipHabitTag.nameKey),
            name = reminderTitle,
            weight = baseSortOrder
        )
        HabitRoutineRepository.addHabit(newHabitTag)

        // Only the first option gets a reminder. Its record id is the current time in
        // milliseconds, and true is passed to saveReminder.
        if (index == 0 && reminderEnabled) {
            val nextRecordId = System.currentTimeMillis()
            HabitRoutineRepository.saveReminder(
                RoomHabitReminder(
                    reminderMinutes,
                    habitId,
                    nextRecordId
                ),
                true
            )
        }

        // Each habit is tracked with the reminder flag, even options after the first that got no
        // reminder.
        HabitRoutineRepository.trackHabitAdded(newHabitTag, reminderEnabled, false)
    }
    AnalyticsEvents.trackEvent("create_record")
}
