package app.routine

/** The routine sharing screen (the routine screenshot sheet). */
typealias ShareRoutineDialog = app.actions.ScreenshotFragment
