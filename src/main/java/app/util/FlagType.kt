package app.util

/**
 * Keys of the values the debug pages set for the rest of the app (FlagModel).
 */
enum class FlagType {
    /** The app.subscription.DisplayStyle of the subscribe dialog. */
    subscribeDialogStyle,
}
