package app.alarm.edit

/**
 * Kind of a goal count unit. A unit is stored as "<key>_<unit>", e.g. "default_cup"; [key] is the
 * part before the underscore.
 */
enum class GoalUnitKind(val key: String) {
    Default("default"),
    Custom("custom"),

    /** The "customize" entry of the unit picker, which asks the user for a unit name. */
    Customize("customize"),
}
