package app.habit.task

import java.util.Locale
import app.core.GsonHolder
import app.util3.DateUtils
import app.habit3.AlarmRepository
import alarm.schedule.repeat.RepeatConfig
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomSublist
import routine.configs.RoutineDataStore
import debug.DebugFlags

/**
 * Helpers for [MemoryHabitData] construction.
 */
object MemoryHabitFactory {
    /**
     * Builds an unsaved habit from a plan entry. Tags and checklist come from the config template
     * when one exists, and the reminder is left empty.
     */
    fun buildMemoryHabit(habit: ImageTextData.Habit, tags: List<String>): MemoryHabitData {
            val configHabit = RoutineDataStore.getHabit(habit.habitTypeId)
            val repeat = habit.repeat.lowercase(Locale.ROOT)
        val habitRepeatStr = when {
            // Weekly days are split on "-", parts that are not numbers are dropped, and the rest
            // are taken mod 7, so "1-3-7" becomes "1,3,0". A negative part keeps its sign under
            // rem.
            repeat == "weekly".lowercase(Locale.ROOT) -> {
                // Wrap weekly days into 0..6
                habit.circle.split("-")
                        .mapNotNull { it.toIntOrNull()?.rem(7) }
                        .joinToString(",")
            }

            // Monthly parts are copied verbatim, including empty or non-numeric ones.
            repeat == "monthly".lowercase(Locale.ROOT) -> {
                // Keep monthly days as-is
                habit.circle.split("-").joinToString(",")
            }

            else -> ""
        }

        // Map repeat type string to its int value
        val repeatTypeInt = when {
            repeat == "monthly".lowercase(Locale.ROOT) -> 3
            repeat == "weekly".lowercase(Locale.ROOT) -> 2
            repeat == "daily".lowercase(Locale.ROOT) -> 1
            else -> 0
        }

        // Convert interval
        val interval = habit.every.let { // "" → 1, else → int
            // An empty value means every 1. Any other non-numeric value throws
            // NumberFormatException, which is not caught here.
            if (it.isEmpty()) 1 else it.toInt()
        }

        // Construct RepeatConfig and serialize to JSON
        val repeatConfig = RepeatConfig(
                unit = repeatTypeInt,
                interval = interval,
                rule = RepeatConfig.RepeatRule(
                        habitRepeatStr,
                ),
        )
        val repeatJson = GsonHolder.gson.toJson(repeatConfig)

        // Template tags go in first, then the caller's tags, with duplicates removed. Only the
        // first one is stored, so a template tag wins over a plan tag, and no tags at all gives
        // "".
        val tag = configHabit?.tags?.toMutableSet() ?: mutableSetOf()
        tag.addAll(tags)

        val tagStr = tag.firstOrNull() ?: ""

        // One timestamp serves as id, createdAt and remindTime. Two habits built in the same
        // millisecond get the same id.
        val currentTimeMillis = System.currentTimeMillis()

        // Calculate startDay and endDay

        val start = if (repeatConfig.unit == 0) {
            if (habit.enddate.isEmpty()) {
                DateUtils.getTodayIndex()
            } else {
                parseEndDateDays(habit.enddate)
            }
        } else {
            DateUtils.getTodayIndex()
        }

        // First priority: If times is set and > 0, calculate end based on today + times
        val end = when {
            // Example: today's index is 100 and timesPrescribed is 5, so end is 104, five days
            // inclusive. A null or non-positive count falls through to the next case.
            repeatConfig.unit == 1 && (habit.timesPrescribed ?: 0) > 0 -> {
                val startIndex = DateUtils.getTodayIndex()
                startIndex + (habit.timesPrescribed ?: 0) - 1
            }
            // Second priority: If endDate is provided for a repeating habit, use it
            repeatConfig.unit != 0 && habit.enddate.isNotEmpty() -> {
                parseEndDateDays(habit.enddate)
            }
            else -> 0
        }

        // Create separate RoomHabit
        val roomHabit = RoomHabit(
                habitID = currentTimeMillis, // Use timestamp as unique ID
                habitTypeID = habit.habitTypeId,
                originID = currentTimeMillis,
                subTaskIDs = "",
                startDate = start,
                endDate = end,
                repeatConfig = repeatJson,
                tag = tagStr,
                startTime = -1,
                duration = 0,
                icon = AlarmRepository.getTemplateIcon(habit.habitTypeId),
                name = AlarmRepository.getTemplateName(habit.habitTypeId),
                color = AlarmRepository.getTemplateDisplay(habit.habitTypeId).key,
                weight = 0,
                updateTime = currentTimeMillis,
                version = 0,
            goalSwitch = configHabit?.goal?.isValid == true,
            goalType = configHabit?.goal?.takeIf { it.isValid }?.type?.lowercase(),
            goalUnit = configHabit?.goal?.takeIf { it.isValid }?.let { "default_${it.unit}" },
            goalTarget = configHabit?.goal?.takeIf { it.isValid }?.number ?: 0,
        )

        // Create separate SubtaskEdit list
        val subtaskEdits = configHabit?.checklist?.filter { it.isNotEmpty() }
                ?.map { checklistText ->
                    SubtaskEdit(
                        RoomSublist(
                                id = -1L,
                                updateTime = System.currentTimeMillis(),
                                content = checklistText,
                            ),
                            SubtaskAction.Add,
                            null,
                    )
                } ?: emptyList()

        // No reminder data
        val reminderData = null

        // planTags keeps the caller's list as given, not merged with the template tags.
        return MemoryHabitData(
                habitData = roomHabit,
                subtaskList = subtaskEdits,
                reminder = reminderData,
                planTags = tags,
        )
    }

    /**
     * Parse a date string to a day index using only its digits
     * @param endDateString Date string
     * @return Day index of the date, or today's index if it can't be parsed
     */
    fun parseEndDateDays(endDateString: String): Int {
        return try {
            // All non-digits are stripped, so "yyyy-MM-dd" becomes the integer yyyyMMdd. A string
            // with no digits throws here and is caught below.
            val ymd = endDateString.replace(Regex("\\D+"), "").toInt()
            DateUtils.ymdToDayIndex(ymd)
        } catch (e: Exception) {
            // Debug builds throw instead of quietly falling back to today.
            if (DebugFlags.isDebug) throw IllegalArgumentException("Invalid date format")
            DateUtils.getTodayIndex()
        }
    }

}
