package app.habit.ui

import android.content.Context
import app.util3.DateUtils
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit

/* The names HabitItem and HabitList (HabitItemsKt.kt) use for a row of the discover add sheet. */

fun RoomHabit.hasRepeatDays(): Boolean = !repeatRule.rule.days.isNullOrEmpty()

fun RoomHabit.hasRepeatInterval(): Boolean = repeatRule.interval > 1

/** [time] in the device's 12/24-hour form. */
fun DateUtils.formatTime(context: Context, time: LocalTime): String = with(this) { time.format(context) }
