/*
 * Fills a lazy list in a fixed order: a header item built from the selection and the edit flag,
 * then one item per entry of tags, then a footer built from firstIndex and lastIndex. tags is
 * passed to TagItemContent as both its row list and its neighbour list, so divider decisions
 * follow the same order as the rows.
 */
package alarm.schedule.edit

import composable.ComposableLambdaImpl
import app.dispatch.ListItemGetter
import pager.LazyListScope
import routine.ColorScheme
import routine.HabitTagData
import app.core2.MutableState2

/** Fills the tag list: a header item, one item per tag and a footer item. */
class TagListContent(
    val tags: List<Any?>,
    val selectedTag: HabitTagData?,
    val editable: Boolean,
    val onTagClick: (Any?) -> Unit,
    val theme: ColorScheme,
    val onTagChange: (Any?) -> Unit,
    val editingIndex: MutableState2<Any?>,
    val firstIndex: Int,
    val lastIndex: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val header = RepeatOptionItem(
            selectedTag,
            editable,
            tags,
            onTagClick,
            theme
        )
        LazyListScope.item(scope, null, ComposableLambdaImpl(-1145243096, true, header), 3)

        // An empty tags list adds no rows, but the header and footer are still added.
        val size = tags.size
        val itemType = ListItemGetter(4, tags)
        val itemContent = TagItemContent(tags, selectedTag, tags, theme, onTagClick, onTagChange, editingIndex)
        scope.items(size, null, itemType, ComposableLambdaImpl(2039820996, true, itemContent))

        val footer = ProgressIndicator(firstIndex, lastIndex, 0)
        LazyListScope.item(scope, null, ComposableLambdaImpl(84772063, true, footer), 3)
    }
}
