package repeat

import alarm.schedule.repeat.RepeatConfig

/** The repeat rule being picked (RepeatConfig). */
typealias RepeatSelection = RepeatConfig

/** How many days the rule picks. */
fun RepeatConfig.count(): Int = rule.days?.split(",")?.count { it.toIntOrNull() != null } ?: 0
