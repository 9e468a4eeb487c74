package app.navigation

/** The popups waiting for a timing ("BeforeSubscribe", ...), shown by priority when it comes. */
typealias DialogQueue = app.dialog.DialogTimingRegistry

/** Shows a dialog fragment with its arguments (DialogLauncher). */
typealias Identifiers = app.dialog.DialogLauncher
