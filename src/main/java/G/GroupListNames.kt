@file:Suppress("ClassName")

package G

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable
import B2.DiscoverGroupLoad
import coil.compose.AsyncImage
import items.CommonItem
import items.DiscoverEntry
import items.LongGraphItem
import items.WebTestItem
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import viewmodel.DiscoverGroupLoaded

/**
 * The list of a discover group page (kind 1): the group's description, then each section (its tag
 * as a title when the group shows tags) with its entries two a row, each card [cardHeight] dp tall.
 * Entries show once loaded; a tap hands the entry to [onItemClick].
 */
class DiscoverGroupList(
    val definition: DiscoverDefinition,
    val listState: LazyListState,
    val sections: MutableState<*>,
    val loadState: State<*>,
    val loadedItems: MutableState<*>,
    val cardHeight: Float,
    val onItemClick: Function1<*, *>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        require(kind == 1) { "Unknown kind $kind" }
        val click = onItemClick as (Any) -> Unit
        if (definition.description.isNotEmpty()) {
            scope.item {
                Text(
                    text = definition.description,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color(0xFF6E6E7A),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
            }
        }
        if (loadState.value != DiscoverGroupLoaded) return
        val loaded = (loadedItems.value as List<DiscoverEntry>).toSet()
        for ((tag, entries) in sections.value as List<Pair<String, List<DiscoverEntry>>>) {
            val shown = entries.filter { it in loaded }
            if (shown.isEmpty()) continue
            if (definition.hasTag && tag.isNotEmpty()) {
                scope.item {
                    Text(
                        text = tag,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
                        color = Color(0xFF16161A),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            scope.items(shown.chunked(2)) { row ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                ) {
                    for (entry in row) {
                        Column(Modifier.weight(1f).noRippleClickable { click(entry) }) {
                            AsyncImage(
                                model = DiscoverGroupLoad.coverOf(entry),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth().height(cardHeight.dp).clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop,
                            )
                            val title = when (entry) {
                                is CommonItem -> entry.data.title
                                is LongGraphItem -> entry.data.title
                                is WebTestItem -> entry.data.title
                                else -> ""
                            }
                            if (title.isNotEmpty()) {
                                Text(
                                    text = title,
                                    modifier = Modifier.padding(top = 6.dp),
                                    color = Color(0xFF16161A),
                                    fontSize = 14.sp,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
