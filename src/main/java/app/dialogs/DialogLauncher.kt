package app.dialogs

/** Shows a dialog fragment with its arguments: BaseDialogFragment.show(dialog, bundle, mask). */
typealias DialogLauncher = app.dialog.BaseDialogFragment
