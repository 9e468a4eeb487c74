package sheets

/** The confirm sheet (the custom goal dialog). */
typealias ConfirmSheet = app.dispatch.CustomGoalDialogFragment

/** The prompt sheet (the reminder edit sheet). */
typealias PromptSheet = app.dispatch.ReminderEditFragment
