package app.routine

/** The routine sharing screen. */
typealias ShareRoutineDialog = app.actions.RoutineSharingFragment
