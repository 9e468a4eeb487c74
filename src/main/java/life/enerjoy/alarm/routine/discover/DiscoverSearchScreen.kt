package life.enerjoy.alarm.routine.discover

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import alarm.schedule.edit.HomeStateSuspendLambda
import app.alarm.vip.AlarmVipManager
import app.dialog.BaseDialogFragment.Companion.show2
import app.discover.DiscoverFeed
import discover.GalleryItemsKt
import discoverui.SearchPlaceholders
import emptystate.EmptyResultView
import gallery.GalleryCategory
import gallery.GalleryItem
import life.enerjoy.alarm.R

/**
 * The search page of [DiscoverSearchDialog]: a search field with Cancel; before anything is typed
 * the popular searches of the discover config, then the matching articles two a row (or, with no
 * match, a message and the config's recommended articles). Cancel closes the dialog; an article
 * opens its detail dialog.
 */
@Composable
fun DiscoverSearchScreen(viewModel: DiscoverFeed, composeView: ComposeView) {
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf(emptyList<Pair<GalleryItem, GalleryItem?>>()) }
    val categories = remember { mutableStateOf(emptyList<GalleryCategory>()) }
    val text by query
    LaunchedEffect(text) {
        HomeStateSuspendLambda(viewModel, results, categories, query, null, 6).invoke(this)
    }
    val focusManager = LocalFocusManager.current
    val itemWidth = (LocalConfiguration.current.screenWidthDp - 39) / 2f
    val onItemClick: (GalleryItem) -> Unit = { item ->
        val bundle = Bundle()
        bundle.putSerializable("image_text", item)
        DiscoverDetailDialog().show2(bundle)
    }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().imePadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = text,
                onValueChange = { query.value = it },
                modifier = Modifier.weight(1f),
                placeholder = SearchPlaceholders.placeholder,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFF0F0FF),
                    unfocusedContainerColor = Color(0xFFF0F0FF),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
            Text(
                text = stringResource(R.string.add_water_calculator_text_0026),
                modifier = Modifier.padding(start = 11.dp).clickable {
                    composeView.findFragment<DialogFragment>().dismissAllowingStateLoss()
                },
                color = Color.Black,
                fontSize = 16.sp,
            )
        }
        val popular = AlarmVipManager.currentVipData()?.popularSearch
        when {
            text.isEmpty() -> LazyColumn(contentPadding = PaddingValues(top = 20.dp, bottom = 40.dp)) {
                items(popular?.search.orEmpty()) { term ->
                    Text(
                        text = term,
                        modifier = Modifier.fillMaxWidth().clickable { query.value = term }
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        color = Color(0xFF444450),
                        fontSize = 15.sp,
                    )
                }
            }
            results.value.isEmpty() -> EmptyResultView.show(
                null,
                stringResource(R.string.discover_search_suggestions),
                DiscoverFeed.getFilteredRoutineItems { id, _ -> popular?.recommend.orEmpty().contains(id) }
                    .map { it.imageText },
                stringResource(R.string.discover_search_no_result),
                onItemClick,
                currentComposer,
                0,
                1,
            )
            else -> LazyColumn(
                contentPadding = PaddingValues(top = 20.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                items(results.value) { (first, second) ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                        GalleryItemsKt.galleryItem(first, itemWidth, onItemClick, currentComposer, 0)
                        if (second != null) {
                            GalleryItemsKt.galleryItem(second, itemWidth, onItemClick, currentComposer, 0)
                        } else {
                            Spacer(Modifier.width(itemWidth.dp))
                        }
                    }
                }
            }
        }
    }
}
