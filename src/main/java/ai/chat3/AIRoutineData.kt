/*
 * Turns an already normalized AI routine into a MemoryHabitData draft with a new habit, its
 * proposed subtasks and a reminder. toRoutineRequest builds a JSON repeat config from the repeat
 * type, interval and days. It picks the earliest non-past day as the start date using parseDate,
 * and takes the icon from bundled assets or from an icon search on the title. Apart from the
 * constructor values, it reads only the current date and the app's assets.
 */
package ai.chat3

import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import app.context.AppContext
import app.habit.task.MemoryHabitData
import app.habit.task.SubtaskAction
import app.habit.task.SubtaskEdit
import app.habit3.HabitRoutineRepository
import theme.ColorScheme
import habit.HabitFactory
import life.enerjoy.alarm.schedule.db.RoomSublist
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.UUID

data class AIRoutineData(
    val days: List<String>,
    val startTime: LocalTime?,
    val duration: Int,
    val repeat: RepeatType,
    val every: Int,
    val endDate: LocalDate?,
    val title: String,
    val reminder: Boolean,
    val subtasks: List<String>,
    val color: ColorScheme,
    val icon: String
) {
    companion object {
        /**
         * Accepts "offset-DAYNAME" (such as "1-friday"), a bare day name, or yyMMdd digits. Null,
         * empty or unknown day names give today. LocalDate.with(DayOfWeek) stays within the
         * current Monday-to-Sunday week, so "monday" on a Wednesday gives a past date.
         */
        fun parseDate(str: String?): LocalDate {
            val now = LocalDate.now()
            if (str.isNullOrEmpty()) return now

            // Try parsing weekly format: "WeekOffset-DayName"
            if (str.contains("-")) {
                val parts = str.split("-")
                // A non-numeric offset counts as 0 weeks, so "x-friday" means this week's Friday.
                val weekOffset = parts[0].toLongOrNull() ?: 0
                val dayName = parts[1]
                val day = DayOfWeek.entries.firstOrNull { it.name.equals(dayName, ignoreCase = true) }

                return day?.let {
                    now.with(it).plusWeeks(weekOffset)
                } ?: now
            }
            // Without digits the value is a plain day name
            else if (!str.contains(Regex("\\d+"))) {
                val day = DayOfWeek.entries.firstOrNull { it.name.equals(str, ignoreCase = true) }
                return day?.let { now.with(it) } ?: now
            } else {
                // Malformed digits throw DateTimeParseException here; the start-date step in
                // toRoutineRequest catches it.
                return LocalDate.parse(str, DateTimeFormatter.ofPattern("yyMMdd"))
            }
        }
    }

    fun toRoutineRequest(): MemoryHabitData {
        // Minutes since midnight, e.g. 09:30 → 570; -1 when there is no start time.
        val timeMinutes = startTime?.let { it.hour * 60 + it.minute } ?: -1

        val daySet = mutableListOf<Int>()
        when (repeat) {
            RepeatType.weekly -> {
                days.forEach { dayStr ->
                    val dayName = if (dayStr.contains("-"))
                        dayStr.split("-")[1]
                    else dayStr

                    val dayOfWeek =
                        DayOfWeek.entries.firstOrNull { it.name.equals(dayName, ignoreCase = true) }
                    // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so % 7 maps Sunday to 0
                    // and keeps Monday to Saturday as 1 to 6.
                    dayOfWeek?.let { daySet.add(it.value % 7) }
                }
            }

            RepeatType.monthly -> {
                days.forEach { dayStr ->
                    val date = LocalDate.parse(dayStr, DateTimeFormatter.ofPattern("yyMMdd"))
                    daySet.add(date.dayOfMonth)
                }
            }

            else -> {}
        }

        // unit stores the RepeatType ordinal, so reordering RepeatType changes the stored unit.
        // The rule joins the day numbers, e.g. weekly Monday and Friday → "1,5"; it is empty for
        // other repeat types.
        val repeatConfig = RepeatConfig(
            unit = repeat.ordinal,
            interval = every,
            rule = RepeatConfig.RepeatRule(daySet.joinToString(","))
        )

        val habit = HabitFactory.create()

        // Calculate start date
        var dateToUse: LocalDate
        val today = LocalDate.now()

        try {
            when (repeat) {
                RepeatType.weekly, RepeatType.monthly -> {
                    val parsedDates = days.map { dayStr ->
                        AIRoutineData.parseDate(dayStr)
                    }
                    // Example on a Wednesday with ["monday","friday"]: Monday resolves to this
                    // week's past Monday and is dropped, so Friday becomes the start.
                    val futureDates = parsedDates.filter { !it.isBefore(today) }
                    dateToUse = if (futureDates.isNotEmpty()) {
                        futureDates.minOrNull()!!
                    } else {
                        today
                    }
                }

                else -> {
                    // Other repeat types use only the first day entry, and past dates are raised
                    // to today.
                    val d = parseDate(days.firstOrNull())
                    dateToUse = if (d.isBefore(today)) today else d
                }
            }
        } catch (e: Exception) {
            // Any parse failure in either branch falls back to today.
            dateToUse = today
        }

        val date = dateToUse.toEpochDay().toInt()

        // Time used by the reminder; midnight when no start time is set
        val reminderTime = startTime ?: LocalTime.MIN

        val configJson = HabitRoutineRepository.getGson().toJson(repeatConfig)
        // A missing end date is written as 0.
        val endDateInt = endDate?.toEpochDay()?.toInt() ?: 0
        val color = color.key
        var iconName: String? = null
        var iconExists = false

        // The icon must exist as smallicon/<name>.webp with spaces turned into underscores, e.g.
        // "morning run" → "morning_run"; open throws when it is missing.
        if (icon.isNotEmpty()) {
            val fileName = icon.replace(" ", "_")
            val assets = AppContext.getMainContext().assets
            try {
                assets.open("smallicon/$fileName.webp").close()
                iconName = fileName
                iconExists = true
            } catch (_: Exception) {
            }
        }

        if (!iconExists) {
            // The fallback tries each title word in turn, then title prefixes of 5, 4 and 3
            // characters, then "default". For "Yoga class" it searches "Yoga", "class", then "Yoga
            // " (with a space), "Yoga" and "Yog".
            val fromTitle = title.split(" ").firstNotNullOfOrNull {
                HabitRoutineRepository.searchIcons(it).firstOrNull()
            }
            iconName = fromTitle ?: (5 downTo 3).firstNotNullOfOrNull { len ->
                if (title.length >= len) {
                    HabitRoutineRepository.searchIcons(title.take(len)).firstOrNull()
                } else null
            } ?: "default"
        }
        // Both icon paths leave iconName non-null. The habit gets id 0 and a fresh random
        // habitTypeID.
        val updatedHabit = habit.copy(
            habitID = 0L,
            startDate = date,
            endDate = endDateInt,
            subTaskIDs = "",
            startTime = timeMinutes,
            duration = duration,
            name = title,
            icon = iconName!!,
            color = color,
            repeatConfig = configJson,
            habitTypeID = UUID.randomUUID().toString()
        )
        // Each subtask becomes an Add edit on a placeholder entity with id -1.
        val proposedSubtasks = subtasks.map { subtaskContent ->
            // Create a temporary RoomSublist entity to carry the data
            val tempSubtask = RoomSublist(
                id = -1L,
                updateTime = System.currentTimeMillis(),
                content = subtaskContent
            )
            SubtaskEdit(tempSubtask, SubtaskAction.Add, null)
        }
        val reminder = ReminderData(
            isOpen = reminder,
            time = reminderTime,
            isAdsorption = true
        )
        return MemoryHabitData(updatedHabit, proposedSubtasks, reminder, emptyList())
    }
}
