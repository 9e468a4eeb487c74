package editui

/* The controllers handed to the habit editor sections: the habit editor itself. */

typealias EditState = app.routine.edit.RoutineEditViewModel
typealias ProgressState = app.routine.edit.RoutineEditViewModel
