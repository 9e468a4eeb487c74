package listitems

/** A list row's content ([kind] picks it). */
class ListItemContent(val items: List<*>, val rows: List<*>, val first: Any?, val second: Any?, val third: Any?, val kind: Int) {
    constructor(items: List<*>, rows: List<*>, first: Any?, second: Any?, third: Any?) : this(items, rows, first, second, third, 0)
}
