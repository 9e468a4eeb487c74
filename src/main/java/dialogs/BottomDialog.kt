package dialogs

/** A bottom-sheet dialog. */
typealias BottomDialog = app.dialog.BaseDialogFragment
