package store

/** A state of a versioned store; a newer state has a higher [version]. */
abstract class StoreState {
    abstract val version: Long
}

/** A store state that holds loaded data. */
class DataState(override val version: Long, val data: Any?) : StoreState()
