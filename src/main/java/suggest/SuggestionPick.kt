package suggest

import paging.PagedItems

/** A picked suggestion: searches [items] for it. */
class SuggestionPick(private val items: PagedItems, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(suggestion: Any?): Any? {
        items.search(suggestion.toString())
        return Unit
    }
}
