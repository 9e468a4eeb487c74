package dialog

/** The app's base dialog fragment under the package some screens import it from. */
typealias BaseDialogFragment = app.dialog.BaseDialogFragment
