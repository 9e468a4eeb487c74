package itemlist

/** A screen with a list of items. */
open class ItemListFragment : androidx.fragment.app.Fragment()
