package search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import emptystate.EmptyResultView
import items.DiscoverItem
import items.ArticlePairItem

/** The discover search's article list, drawn as [EmptyResultView.show] draws it ([items]: article pairs). */
object SearchResults {
    fun ResultList(
        modifier: Modifier?,
        title: String?,
        items: List<*>,
        message: String,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = EmptyResultView.show(modifier, title ?: "", items.map { (it as ArticlePairItem).imageText }, message, onClick as (DiscoverItem) -> Unit, composer, changed, defaults)
}
