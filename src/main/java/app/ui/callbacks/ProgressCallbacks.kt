package app.ui.callbacks

/**
 * What the settings page shows over its list while its data syncs: SettingsResultListener and
 * syncProgressCallback set a [Message] (the progress text), SettingsEventHandler 0 clears it (EmptyState).
 */
object ProgressCallbacks {
    class Message(val text: String)
}
