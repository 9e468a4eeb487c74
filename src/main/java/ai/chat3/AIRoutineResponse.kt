/*
 * Maps the Gson-deserialized fields of an AI reply into AIRoutineData. Each text field falls back
 * to a default when it is missing or unparseable, and past end dates are dropped.
 */
package ai.chat3

import alarm.schedule.repeat.RepeatType
import theme.ColorScheme
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON keys keep
 * these defaults.
 */
data class AIRoutineResponse(
    @SerializedName("Day") private val days: Any = Unit, // Can be List<Any> or String
    @SerializedName("StartTime") private val startTime: String = "", // Format: HHmm
    @SerializedName("Duration") private val duration: String = "",
    @SerializedName("Repeat") private val repeat: String = "",
    @SerializedName("Every") private val every: String = "", // Interval
    @SerializedName("EndDate") private val endDate: String = "", // Format: yyMMdd or empty
    @SerializedName("Title") private val title: String = "",
    @SerializedName("Reminder") private val reminder: String = "",
    @SerializedName("Subtask") private val subtasks: List<String> = emptyList(),
    @SerializedName("Color") private val color: String = "",
    @SerializedName("Icon") private val icon: String = ""
) {
    fun toRoutineData(): AIRoutineData {
        // Parse Start Time
        val parsedStartTime = try {
            // "0930" → 09:30; an empty or malformed value gives no start time.
            LocalTime.parse(startTime, DateTimeFormatter.ofPattern("HHmm"))
        } catch (_: Exception) {
            null
        }

        // Parse End Date
        val parsedEndDate: LocalDate? = try {
            val end = LocalDate.parse(endDate, DateTimeFormatter.ofPattern("yyMMdd"))
            // An end date before today is dropped, so the routine has no end.
            if (end < LocalDate.now()) {
                null
            } else end
        } catch (_: Exception) {
            null
        }

        // A single string becomes a one-item list; a list is cast unchecked; any other type gives
        // no days.
        val daysList = when (days) {
            is List<*> -> days as List<String>
            is String -> listOf(days)
            else -> emptyList()
        }

        val matchedColor = ColorScheme.entries.firstOrNull {
            it.key.equals(color, ignoreCase = true)
        }

        // An unknown color name falls back to BLUE.
        val resolvedColor = matchedColor ?: ColorScheme.BLUE
        val resolvedDuration = duration.toIntOrNull() ?: 0

        // The repeat name is matched case-insensitively against RepeatType names; an unknown value
        // becomes doItOnce.
        val resolvedRepeat = RepeatType.entries.firstOrNull {
            it.name.equals(repeat, ignoreCase = true)
        } ?: RepeatType.doItOnce

        // Capped at 99 and 0 when unparseable, e.g. "150" → 99.
        val resolvedEvery = minOf(99, every.toIntOrNull() ?: 0)
        // "On", "Yes" or "True" in any case turns the reminder on; anything else turns it off.
        val resolvedReminder = reminder.equals("On", true)
                || reminder.equals("Yes", true)
                || reminder.equals("True", true)

        return AIRoutineData(
            days = daysList,
            startTime = parsedStartTime,
            duration = resolvedDuration,
            repeat = resolvedRepeat,
            every = resolvedEvery,
            endDate = parsedEndDate,
            title = title,
            reminder = resolvedReminder,
            subtasks = subtasks,
            color = resolvedColor,
            icon = icon
        )
    }
}
