package repeat

import alarm.schedule.repeat.RepeatConfig

/** How many days the rule picks. */
fun RepeatConfig.count(): Int = rule.days?.split(",")?.count { it.toIntOrNull() != null } ?: 0
