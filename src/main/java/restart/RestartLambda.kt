@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.discover.DiscoverFeed
import items.DiscoverItem
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import androidx.compose.ui.Modifier

/** Recomposes DiscoverGroupSearchDialog.searchContent with the arguments it last ran with. */
class RestartLambda(
    val dialog: DiscoverGroupSearchDialog,
    val modifier: Modifier,
    val feed: DiscoverFeed,
    val itemWidth: Float,
    val onCancel: Function0<Unit>,
    val onItemClick: Function1<DiscoverItem, Unit>,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        dialog.searchContent(modifier, feed, itemWidth, onCancel, onItemClick, composer, updateChangedFlags(changed or 1))
    }
}
