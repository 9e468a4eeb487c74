/*
 * Holds a goal's numeric target together with the unit it counts in.
 */
package app.alarm.edit

data class GoalCountSetting(val target: Int, val unit: GoalCountUnit)
