package dialogs

/** The app's dialog base (show with arguments through its companion). */
typealias BaseDialogFragment = app.dialog.BaseDialogFragment
