package challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gallery.GalleryCategory
import items.DiscoverItem
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog

/**
 * The result list of the discover search (kind 2): a row of category chips (all, then the tags of
 * the matches), then the filtered results two articles a row.
 */
class ChallengeFragmentLambda(
    val filtered: MutableState<*>,
    val listState: LazyListState,
    val categories: MutableState<*>,
    val selected: MutableState<*>,
    val dialog: DiscoverGroupSearchDialog,
    val itemWidth: Float,
    val onItemClick: Function1<DiscoverItem, Unit>,
    val kind: Int,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        require(kind == 2) { "Unknown kind $kind" }
        val categoryList = categories.value as List<GalleryCategory>
        if (categoryList.isNotEmpty()) {
            scope.item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(categoryList) { category ->
                        val isSelected = category == selected.value
                        Text(
                            text = when (category) {
                                GalleryCategory.ALL -> stringResource(R.string.discover_search_all)
                                is GalleryCategory.Tag -> category.tag
                            },
                            modifier = Modifier
                                .background(
                                    if (isSelected) Color(0xFF7E4CEE) else Color(0xFFF0F0FF),
                                    RoundedCornerShape(16.dp),
                                )
                                .clickable { (selected as MutableState<GalleryCategory>).value = category }
                                .padding(horizontal = 14.dp, vertical = 6.dp),
                            color = if (isSelected) Color.White else Color(0xFF16161A),
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
        val rows = filtered.value as List<Pair<DiscoverItem, DiscoverItem?>>
        scope.items(rows) { row ->
            dialog.galleryItemRow(Modifier, itemWidth, row, onItemClick, currentComposer, 0)
        }
    }
}
