package app.alarm.edit

import life.enerjoy.alarm.R

/** The list of the unit picker a unit is shown in: recently used units or all units. */
enum class GoalCountUnitGroup(val titleResId: Int) {
    Recently(R.string.goal_unit_group_recently),
    UnitSelection(R.string.goal_unit_group_all),
}

/** The preset count units: unit id (as stored after "default_") to its localized name. */
object GoalUnitResolver {
    val defaultUnitsResMap: Map<String, Int> = linkedMapOf(
        "times" to R.string.times,
        "minutes" to R.string.goal_unit_minutes,
        "hours" to R.string.goal_unit_hours,
        "pages" to R.string.goal_unit_pages,
        "cups" to R.string.goal_unit_cups,
        "glasses" to R.string.goal_unit_glasses,
        "steps" to R.string.goal_unit_steps,
        "km" to R.string.goal_unit_km,
        "ml" to R.string.goal_unit_ml,
    )
}
