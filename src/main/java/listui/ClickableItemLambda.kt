package listui

/** A clickable list row ([kind] picks it). */
class ClickableItemLambda(val items: List<*>, val onClick: Function1<*, *>?, val kind: Int)
