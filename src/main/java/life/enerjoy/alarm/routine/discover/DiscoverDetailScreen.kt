package life.enerjoy.alarm.routine.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.discover.DiscoverFeed
import app.routine.detail.DetailDialogDismissLambda
import app.routine.detail.DiscoverAddClickHandler
import app.routine.detail.RoutineGraphScreen
import app.routine.detail.RoutineScreens
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem

/**
 * The article page of [DiscoverDetailDialog], as its compiled content (Se/ComposeLambda kind 10)
 * chooses it: an image text shows the first-commit RoutineScreens.ImageTextContent, a long graph
 * RoutineGraphScreen; close and add are the first-commit DetailDialogDismissLambda and
 * DiscoverAddClickHandler.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun DiscoverDetailScreen(feed: DiscoverItem, dialog: DiscoverDetailDialog) {
    when (feed) {
        is CommonItem -> RoutineScreens.ImageTextContent(
            Modifier,
            feed.data,
            viewModel<DiscoverFeed>(),
            DetailDialogDismissLambda(dialog, 0) as () -> Unit,
            DiscoverAddClickHandler(feed, dialog, 0) as () -> Unit,
            currentComposer,
            0,
        )
        is LongGraphItem -> RoutineGraphScreen(
            viewModel = viewModel<DiscoverFeed>(),
            data = feed.data,
            onClose = { DetailDialogDismissLambda(dialog, 1).invoke() },
            onAddHabitClick = { DiscoverAddClickHandler(feed, dialog, 1).invoke() },
        )
    }
}
