package menu

/** A text context menu being built: its entries in order. */
interface MenuBuilder {
    val entries: MutableList<Any>

    companion object {
        /** Adds an entry with [label], an optional [icon] and its [onClick] ([mask]: the defaulted arguments). */
        @Suppress("UNUSED_PARAMETER")
        fun add(builder: MenuBuilder, label: Any, icon: Any?, onClick: () -> Any?, mask: Int) {
            builder.entries.add(MenuEntry(label, icon, onClick))
        }
    }
}

/** One entry of a built menu. */
data class MenuEntry(val label: Any, val icon: Any?, val onClick: () -> Any?)

/** Fixed menu entries. */
object MenuEntries {
    /** The divider between groups. */
    @JvmField
    val DIVIDER: Any = MenuDivider
}

/** A divider entry. */
object MenuDivider
