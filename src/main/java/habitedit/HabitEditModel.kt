package habitedit

/** The habit editor the edit-screen sections read (the habit being edited and its pending changes). */
typealias HabitEditModel = app.routine.edit.RoutineEditViewModel
