package feed

/** Whether a list is being reordered by the user. */
sealed class SortState {
    /** Not reordering: the list follows its source. */
    object Idle : SortState()

    /** An item is being dragged from [from] to [to]. */
    data class Moving(val from: Int, val to: Int) : SortState()
}
