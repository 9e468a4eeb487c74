package app.habits.ui

import app.util3.DateUtils
import theme.ColorScheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

// Names the manage-tasks rows (HabitRowComposables.kt) read that the first commit lacks.

/** A day index formatted with [pattern]. */
fun DateUtils.formatLocalDate(dayIndex: Int, pattern: String): String = formatLocalDate(dayIndexToLocalDate(dayIndex), pattern)

/** A date formatted with [pattern]. */
fun DateUtils.formatLocalDate(date: LocalDate, pattern: String): String = date.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))

/** The row's background: a light tint of the habit's colour. */
val ColorScheme.background: androidx.compose.ui.graphics.Color get() = color.copy(alpha = 0.16f)
