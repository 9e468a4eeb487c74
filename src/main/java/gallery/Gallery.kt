package gallery

import items.DiscoverItem

/** A filter of the search results: all of them, or those with one config tag. */
sealed class GalleryCategory {
    object ALL : GalleryCategory()

    data class Tag(val tag: String) : GalleryCategory()

    /** Whether [item] belongs to this category. */
    fun matches(item: DiscoverItem): Boolean = when (this) {
        ALL -> true
        is Tag -> tag in item.tags()
    }
}
