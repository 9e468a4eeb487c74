package listcontent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.actions.DialogContentLambda
import app.discover.AddEditListContentData
import app.navigation.LambdaDispatcher

/**
 * Rows of the suggested habits in [items], keyed by habit type id (navigation LambdaDispatcher
 * 13): each is the first commit's row lambda (DialogContentLambda 2: the habit's name, whether it
 * is selected and its edit button); tapping a row calls [onClick] with its item, its edit button
 * opens the habit's editor (navigation LambdaDispatcher 12). [fragment] is the screen that shows
 * the list.
 */
class TaskListItems(
    private val items: List<AddEditListContentData>,
    private val fragment: Fragment,
    private val onClick: (AddEditListContentData?) -> Unit,
    private val flags: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val key = LambdaDispatcher(13)
        val edit = LambdaDispatcher(12)
        scope.items(items, key = { key(it)!! }) { item ->
            DialogContentLambda(Modifier, item, item.isSelected, { onClick(item) }, { edit(item) }, 0)
                .invoke(currentComposer, 1)
        }
    }
}
