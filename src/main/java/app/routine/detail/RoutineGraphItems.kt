package app.routine.detail

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.discover.DiscoverFeed
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.LongGraphData

/* The names RoutineGraphScreen (RoutineGraphComposablesKt) calls that exist nowhere in the first commit. */

/**
 * The long-graph article's list, in the order its first-commit list content (RoutineDetailContent)
 * keeps: the [headerCount] head items (introduction, title, picture, writer - GraphSectionItems -,
 * the step list, a spacer), the descriptions, the questions and answers, then the rating, whose
 * showing counts the article as read (ArticleCompletionAction 0).
 */
fun LazyListScope.graphItems(
    data: LongGraphData,
    stepTitles: ArrayList<String>,
    scope: CoroutineScope,
    listState: LazyListState,
    headerCount: Int,
    itemHeightPx: Int,
    scrollOffset: State<Int>,
    firstVisibleIndex: State<Int>,
    currentStep: MutableIntState,
    isClosing: MutableState<Boolean>,
    expandedQa: LinkedHashSet<Int>,
    viewModel: DiscoverFeed,
) {
    GraphSectionItems(data).invoke(this)
    item {
        // A step opens its description: the list scrolls past the head items to it.
        StepList(Modifier.padding(top = 20.dp), stepTitles) { index, _ ->
            scope.launch { ScrollToPageCoroutine(listState, index, headerCount, itemHeightPx) }
        }
    }
    item { Spacer(Modifier.height(if (data.descriptions.firstOrNull()?.title.isNullOrEmpty()) 0.dp else 20.dp)) }
    itemsIndexed(data.descriptions) { index, description ->
        DescriptionItem(Modifier.padding(bottom = 20.dp), description, currentStep.intValue == index, isClosing.value)
    }
    itemsIndexed(data.qaList) { index, qa ->
        val expanded = remember { mutableStateOf(index in expandedQa) }
        QaItem(Modifier.padding(bottom = 24.dp), qa, expanded.value) {
            expanded.value = !expanded.value
            if (expanded.value) expandedQa.add(index) else expandedQa.remove(index)
        }
    }
    item {
        LaunchedEffect(Unit) { ArticleCompletionAction(data, 0).invoke() }
        RatingStars(Modifier.padding(top = 32.dp), data.id, viewModel)
    }
}

/** A link of a description text: its characters [start]..[end] and what a tap on it does. */
class LinkRange(val start: Int, val end: Int, val onClick: () -> Unit)

/** A tap on the link text [link]: the link shows marked and the phone searches the web for it. */
fun onLinkClick(context: Context, link: String, highlight: MutableState<Color>) {
    highlight.value = Color(126, 76, 228, 51)
    val search = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, link)
    if (search.resolveActivity(context.packageManager) != null) context.startActivity(search)
}

/** The discover settings, where the long-graph article keeps its reading place and rating. */
fun DiscoverFeed.preferences(): PreferenceStore = settings
