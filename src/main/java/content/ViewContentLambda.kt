package content

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment.Companion.show2
import app.discover.DiscoverFeed
import items.DiscoverItem
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog

/**
 * The content of a dialog's ComposeView. Kind 19: the discover search (two-column results sized
 * to the screen; Cancel closes the dialog, an article opens its detail dialog).
 */
class ViewContentLambda(val kind: Int, val view: ComposeView, val owner: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        require(kind == 19) { "Unknown kind $kind" }
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val dialog = owner as DiscoverGroupSearchDialog
        val screenWidth = view.resources.configuration.screenWidthDp
        // Two articles a row; the margins and the gap (16 + 7 + 16 dp) take the rest.
        val itemWidth = (screenWidth - 39) / 2f
        val onItemClick: (DiscoverItem) -> Unit = { item ->
            val bundle = Bundle()
            bundle.putSerializable("image_text", item)
            DiscoverDetailDialog().show2(bundle)
        }
        dialog.searchContent(
            Modifier, dialog.viewModelLazy.value as DiscoverFeed, itemWidth, { dialog.dismissAllowingStateLoss() },
            onItemClick, composer, 6,
        )
    }
}
