package app.ui

/** The key under which a transition's values are looked up (DispatchLambda kind 7). */
enum class TransitionSpec {
    Default,
}

/**
 * Holds the values of a running transition by key: [provide] reads the current map, so each
 * lookup sees the latest values (app.datastore.DispatchLambda kind 7 reads the Default entry).
 */
class InfiniteTransitionHolder(private val values: () -> Map<TransitionSpec, Any?>) {
    fun provide(): Map<TransitionSpec, Any?> = values()
}
