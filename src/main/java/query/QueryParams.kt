package query

/** What a detail page loads: the item [id] (0 = the default item). */
class QueryParams(private val id: Long) {
    fun targetId(): Long = id
}
