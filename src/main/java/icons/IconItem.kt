package icons

/** An item shown by its icon resource. */
interface IconItem {
    val iconRes: Int
}
