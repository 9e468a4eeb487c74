package app.tags

/**
 * Where a tag option comes from: a built-in default tag, the tag of the plan being edited, or a
 * tag the user added. Migrations store DEFAULT as "default" and CUSTOM as "custom".
 */
enum class ReminderKind {
    DEFAULT,
    PLAN,
    CUSTOM,
}
