package app.base

/**
 * The loading state a paywall posts when a purchase result arrives: loading ends, and the dialog
 * keeps the free-trial days ([freeDays]) of the product. The compiled call passes its
 * default-argument mask and whether the purchase was cancelled, which the state does not keep.
 */
@Suppress("UNUSED_PARAMETER")
fun SubscribeLoadingState(freeDays: Int, defaultsMask: Int, cancelled: Boolean): SubscribeLoadingState =
    SubscribeLoadingState(isLoading = false, freeDays = freeDays)
