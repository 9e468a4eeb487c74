package life.enerjoy.alarm.routine.discover

import R.ViewAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.findFragment
import androidx.lifecycle.IndexedCallback
import app.discover.DiscoverFeed
import app.routine.detail.RoutineScreens

/**
 * The search page of [DiscoverSearchDialog]: the first commit's RoutineScreens.PopularSearchContent, its close
 * icon dismissing the dialog (IndexedCallback 15) and a result opening its article (ViewAction 27).
 */
@Composable
fun DiscoverSearchScreen(viewModel: DiscoverFeed, composeView: ComposeView) {
    RoutineScreens.PopularSearchContent(
        Modifier, viewModel, { IndexedCallback(composeView.findFragment<DiscoverSearchDialog>(), 15).invoke() }, ViewAction(composeView, 27), currentComposer, 0,
    )
}
