package app.dialogs

/** The dialog fragment base of the Compose dialogs. */
typealias BaseComposeDialog = base.BaseComposeDialog
