package settings

/** The dialog that clears all routine data. */
typealias ClearDataDialog = dialog.routine.RoutineResetDialog
