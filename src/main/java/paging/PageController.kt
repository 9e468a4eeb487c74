package paging

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The current page of a paged flow of [pageCount] pages. */
class PageController(val pageCount: Int) {
    var page by mutableIntStateOf(0)
        private set

    /** Goes to the next page, if any; returns the current page. */
    fun next(): Int {
        if (page < pageCount - 1) page++
        return page
    }

    /** Goes to the previous page, if any; returns the current page. */
    fun back(): Int {
        if (page > 0) page--
        return page
    }
}
