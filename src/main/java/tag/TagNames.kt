package tag

/** Tag picker names under the package some compiled code uses. */
typealias SelectableOption = app.tags.SelectableOption
typealias ReminderKind = app.tags.ReminderKind
