package state

/** Something that has a selected index (a pager or tab state). */
interface IndexState {
    fun index(): Int
}

/** A Compose state holding a value of any type. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
