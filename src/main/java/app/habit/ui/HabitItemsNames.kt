package app.habit.ui

import alarm.schedule.repeat.ReminderData
import android.content.Context
import app.discover.AddEditListContentData
import app.habit.task.MemoryHabitData
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit
import palette.HabitPalette
import theme.ColorScheme

/* The names HabitItem and HabitList (HabitItemsKt.kt) use for a row of the discover add sheet. */

/** The row's habit. */
val AddEditListContentData.memory: MemoryHabitData get() = memoryHabitData

/** Whether the row is ticked (its add icon shows the tick). */
val AddEditListContentData.isDoneToday: Boolean get() = isSelected

val ReminderData.enabled: Boolean get() = isOpen

/** The web address of the icon [name]. */
fun HabitRoutineRepository.urlOf(name: String): String = getIconUrl(name)

/** The bundled (asset) small icon of [name]. */
fun HabitRoutineRepository.resNameOf(name: String): String = getSmallIconPath(name)

fun RoomHabit.emojiUrl(): String = getIconLabel()

fun RoomHabit.emojiResName(): String = getIconResource()

/** The line over the name: the habit's tag. */
fun RoomHabit.label(): String = tag

fun RoomHabit.hasRepeatDays(): Boolean = !repeatRule.rule.days.isNullOrEmpty()

fun RoomHabit.hasRepeatInterval(): Boolean = repeatRule.interval > 1

/** The habit's repeat days as text (RepeatConfig.describeDays). */
fun RoomHabit.Companion.repeatText(habit: RoomHabit): String = habit.repeatRule.describeDays()

/** The card's colours: the header a stronger tint of the habit colour, the banner a lighter one. */
fun ColorScheme.palette(): HabitPalette = HabitPalette(color)

val HabitPalette.headerColor get() = chipColor

val HabitPalette.bannerColor get() = cardColor

/** [time] in the device's 12/24-hour form. */
fun DateUtils.formatTime(context: Context, time: LocalTime): String = with(this) { time.format(context) }
