package life.enerjoy.alarm.schedule.edit

import app.alarm.edit.GoalCountSetting
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType

// The goal model under the names the goal sheet reads.

/** The goal to remember among the recent goals: an enabled count goal (timer goals are not kept). */
val GoalSettings.goal: GoalCountSetting?
    get() = if (switch && type == GoalType.Count && unit != null) GoalCountSetting(target, unit) else null

/** The goal type as the analytics events name it. */
val GoalType.eventName: String
    get() =
        when (this) {
            GoalType.Timer -> "timer"
            GoalType.Count -> "count"
            GoalType.Unknown -> "unknown"
        }
