package base

/** The app's dialog base class. */
typealias BaseDialogFragment = app.dialog.BaseDialogFragment
