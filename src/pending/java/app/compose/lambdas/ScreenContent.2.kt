/*
 * Provides two top bars and a tab header for a pager. Each top bar puts a full-size background box
 * behind a centered title and a close icon at the start. The background is invisible until the
 * scroll state leaves the top, while title and icon colors follow the separate isScrolled flag.
 * ResourcePager builds one Tab per resource, and clicking a tab animates pagerState to that page
 * from a remembered coroutine scope.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.list.RowList
import app.theme.TextStyles
import kotlin.math.ceil
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * An empty composable that ResourcePager passes into PagerTabRow; it draws nothing.
 */
val headerContent: @Composable () -> Unit = {}

/**
 * A second empty composable for PagerTabRow, also drawing nothing.
 */
val headerContentAlt: @Composable () -> Unit = {}

/**
 * scaffoldState is used as the background color. The background visibility comes from scrollState,
 * but the text and icon colors come only from isScrolled, so the caller must keep the two
 * consistent.
 */
@Composable
fun TopBar(
    modifier: Modifier,
    title: String,
    scrollState: ScrollState,
    scaffoldState: Color = Color.Transparent,
    isScrolled: Boolean,
    onBackClick: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The background fades in once the content is scrolled
        val backgroundAlpha by remember { derivedStateOf { if (scrollState.value > 0) 1f else 0f } }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = backgroundAlpha }
                .background(scaffoldState),
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = if (isScrolled) Color.White else Color.Black,
            style = TextStyles.Heading4Regular.copy(fontSize = 16.sp),
        )
        // A 32dp close icon, 12dp in from the start edge, that calls onBackClick on click and has
        // no accessibility description.
        Image(
            painter = painterResource(R.drawable.svg_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(32.dp)
                .clickable { onBackClick() },
            colorFilter = ColorFilter.tint(if (isScrolled) Color.White else Color.Black),
        )
    }
}

/**
 * Same layout as TopBar, but driven by a LazyListState, with the title color set through the text
 * style.
 */
@Composable
fun TopBarWithIcon(
    modifier: Modifier,
    title: String,
    scrollState: LazyListState,
    scaffoldState: Color = Color.Transparent,
    isScrolled: Boolean,
    onBackClick: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The background fades in once the list is scrolled
        val backgroundAlpha by remember {
            derivedStateOf {
                // Both checks are needed: at index 0 with offset 0 the alpha is 0, but scrolling
                // the first item by 1px leaves the index at 0 and makes the offset 1, which shows
                // the background.
                if (scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > 0) 1f else 0f
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = backgroundAlpha }
                .background(scaffoldState),
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyles.Heading4Regular.copy(
                color = if (isScrolled) Color.White else Color.Black,
                fontSize = 16.sp,
            ),
        )
        Image(
            painter = painterResource(R.drawable.svg_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 12.dp)
                .size(32.dp)
                .clickable { onBackClick() },
            colorFilter = ColorFilter.tint(if (isScrolled) Color.White else Color.Black),
        )
    }
}

/**
 * Emits only the tab row, with one tab per entry in resources, tied to pagerState.
 */
@Composable
fun ResourcePager(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    resources: List<*>,
) {
    // animateScrollToPage suspends, so clicks launch it in a scope bound to this composable, and
    // leaving composition cancels it.
    val coroutineScope = rememberCoroutineScope()
    // currentPage is read here, so this recomposes when the page changes, whether by swipe or by
    // click.
    PagerTabRow(
        pagerState.currentPage,
        modifier.fillMaxWidth(),
        Color.White,
        Color.Transparent,
        8,
        headerContent,
        headerContentAlt,
    ) {
        // Tab i stands for page i, so resources must line up with the pager's pages.
        resources.forEachIndexed { index, resource ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            ) {
                // A null resource shows the text "null", because toString on a null value returns
                // that string.
                Text(text = resource.toString())
            }
        }
    }
}
