package routine

import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel

/** The routine being edited, as the routine editor's list content holds it. */
typealias RoutineEditState = RoutineEditViewModel

/** How the routine editor was opened (add, copy, edit, ...). */
typealias EditMode = EditType

/** The editor's mode. */
val RoutineEditViewModel.mode: EditType get() = editType
