package paging

/** A list loaded page by page: [search] loads it again for a new query. */
interface PagedItems {
    fun search(query: String)
}
