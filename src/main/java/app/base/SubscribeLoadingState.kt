package app.base

/**
 * State of the subscribe loading dialog: shown while isLoading; freeDays is the free trial length
 * the dialog mentions.
 */
data class SubscribeLoadingState(
    val isLoading: Boolean = false,
    val freeDays: Int = 0,
)
