package discover

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import app.dispatch.LambdaDispatcher
import app.dispatch4.DispatchedCallback
import app.session.SwitchTask
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import life.enerjoy.alarm.routine.discover.DiscoverSearchDialog
import app.calendar.MessageFlowHolder

/*
 * The names discover.DiscoverContent (the Discover tab) calls that exist nowhere else in the first
 * commit, each doing what its name and the screen's icons say through the first-commit handlers.
 */

/** The discover items of the [ids] of the config's sorting: (id, definition) pairs, in order. */
fun DiscoverFeed.toDisplayItems(ids: List<String>): ArrayList<Pair<String, DiscoverDefinition>> =
    DiscoverFeed.getDefinitionsByIds(ids)

/** The Discover screen's actions. */
object DiscoverActions {
    /** Each resume: the page-view events and, once, the discover guide (SwitchTask 21). */
    fun onScreenResumed() {
        SwitchTask(21).invoke()
    }

    /** The search icon: the discover search page. */
    @Suppress("UNUSED_PARAMETER")
    fun onEditClick(navController: NavController) {
        BaseDialogFragment.show(DiscoverSearchDialog())
    }

    /** The saved icon: the favourites sheet (SwitchTask 22). */
    fun onMoreClick() {
        SwitchTask(22).invoke()
    }

    /**
     * A discover item ((id, definition)): the forms List and Mood open as a shortcut does
     * (DispatchedCallback 26); a card whose resource is an entry of the discover content opens through
     * the list's click handler (LambdaDispatcher 18: cover, article or quiz).
     */
    @Suppress("UNCHECKED_CAST")
    fun onItemClick(item: Any, scope: CoroutineScope, navController: NavController, messageState: MessageFlowHolder, activeIndex: MutableState<Boolean>) {
        val pair = item as Pair<String, DiscoverDefinition>
        val entry = DiscoverFeed.findItemById(pair.second.resourceConfig.firstOrNull() ?: pair.first)
        if (entry == null || pair.second.form == "List" || pair.second.form == "Mood") DispatchedCallback(26, pair.second, pair.first).invoke()
        else LambdaDispatcher(scope, navController, messageState, activeIndex, 18).invoke(entry)
    }
}

/** The Discover page's title. */
@Composable
fun DiscoverTitle() {
    Text(stringResource(R.string.tab_title_discover), color = Color(0xFF0E1618), fontSize = 17.sp, style = AppTextStyles.title)
}

/** The Discover list: its title, then the banners, the shortcuts and the cards of the config, each by its title. */
@Composable
fun DiscoverSections(
    listState: LazyListState,
    cards: List<Pair<String, DiscoverDefinition>>,
    shortcuts: List<Pair<String, DiscoverDefinition>>,
    banners: List<Pair<String, DiscoverDefinition>>,
    feed: DiscoverFeed,
    onItemClick: (Any) -> Unit,
) {
    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 40.dp)) {
        item { Column(Modifier.padding(horizontal = 20.dp)) { DiscoverTitle() } }
        items(banners) { DiscoverRow(it.second.featureTitle, it.second.description) { onItemClick(it) } }
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                shortcuts.forEach {
                    Text(it.second.shortcutTitle, Modifier.weight(1f).noRippleClickable { onItemClick(it) }, fontSize = 13.sp)
                }
            }
        }
        items(cards) { DiscoverRow(it.second.featureTitle, it.second.description) { onItemClick(it) } }
    }
}

@Composable
private fun DiscoverRow(title: String, description: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().noRippleClickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(title, color = Color(0xFF0E1618), fontSize = 16.sp, style = AppTextStyles.title)
        if (description.isNotEmpty()) Text(description, color = Color(0x990E1618), fontSize = 13.sp)
    }
}
