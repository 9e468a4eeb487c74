package app.animation4

import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import life.enerjoy.alarm.routine.data.configs.Habit
import life.enerjoy.alarm.routine.data.configs.Resource
import java.util.concurrent.atomic.AtomicReference

// HabitCards2's reads of the VIP data under the names it uses.

/** The resources of the loaded VIP data (null before it loads). */
internal val AtomicReference<AlarmVipData>.resource: Resource? get() = get()?.resource

/** The habit templates by habit type id. */
internal val Resource.habit: Map<String, Habit> get() = Habit
