package entries

/** Entries shown in the settings list's entries section. */
object EntryStore {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}
