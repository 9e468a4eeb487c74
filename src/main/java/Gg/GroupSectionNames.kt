@file:Suppress("ClassName")

package Gg

import androidx.compose.runtime.MutableState
import items.DiscoverEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Splits a discover group's entries into sections (kind 1): one per first tag, in order of first
 * appearance; entries without a tag form a section with an empty title.
 */
class DiscoverGroupSections(
    val groups: List<*>,
    val sections: MutableState<*>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        require(kind == 1) { "Unknown kind $kind" }
        val entries = groups.filterIsInstance<DiscoverEntry>()
        (sections as MutableState<List<Pair<String, List<DiscoverEntry>>>>).value =
            entries.groupBy { it.tags().firstOrNull() ?: "" }.toList()
    }
}
