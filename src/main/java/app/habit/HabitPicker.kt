package app.habit

import androidx.compose.runtime.mutableStateListOf

/** A habit of a picker list: its name and whether it is picked. */
data class HabitEntry(val name: String, val isSelected: Boolean)

/** The habits of a picker list; picking one flips its [HabitEntry.isSelected]. */
class HabitPickerState(entries: List<HabitEntry> = emptyList()) {
    val entries = mutableStateListOf<HabitEntry>().apply { addAll(entries) }

    /** Picks [entry] or, when it is picked, drops it. */
    fun toggle(entry: HabitEntry) {
        val index = entries.indexOf(entry)
        if (index >= 0) entries[index] = entry.copy(isSelected = !entry.isSelected)
    }

    /** The picked habits. */
    val selected: List<HabitEntry> get() = entries.filter { it.isSelected }
}

/** The click of a habit row ([kind] 0) or card (1): hands [item] to [onItemClick]. */
class HabitClickAction(private val onItemClick: Function1<*, *>, private val item: HabitEntry, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onItemClick as (Any?) -> Any?).invoke(item)
    }
}
