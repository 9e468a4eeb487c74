/*
 * Builds the Discover tab: a 44 dp top bar with two icon buttons and a title that fades in after
 * scrolling, then the card, shortcut and banner sections, an optional loading hint pill and a
 * message host. Each section's items come from the matching sorting list of the Discover config,
 * mapped through the feed's toDisplayItems. A null config or missing sorting produces empty
 * sections. Clicks and resume events go to DiscoverActions, which receives the nav controller,
 * coroutine scope, message state and hint flag created here.
 */
package discover

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import clicks.noRippleClickable
import app.discover.DiscoverFeed
import life.enerjoy.alarm.routine.data.configs.Discover
import lifecycle.ResumeEffect
import message.MessageContent
import message.MessageHost
import message.rememberMessageState
import life.enerjoy.alarm.R
import app.ui.theme.AppTextStyles

@Composable
fun DiscoverContent(
    modifier: Modifier = Modifier,
    navController: NavController,
    feed: DiscoverFeed = viewModel(),
    discover: Discover?,
) {
    // Passes DiscoverActions.onScreenResumed as the resume callback, so it is tied to the
    // lifecycle and not to recomposition.
    ResumeEffect(onResume = { DiscoverActions.onScreenResumed() })
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // derivedStateOf means readers recompose only when the index changes, not on every pixel of
    // scroll offset within the same item.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // A Boolean despite its name: true shows the loading hint pill; the only code here that can
    // change it is DiscoverActions.onItemClick.
    val activeIndex = remember { mutableStateOf(false) }
    val messageState = rememberMessageState()

    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The icon row and the title share one Box, end-aligned and centered, so they overlap
            // in place and the title never pushes the icons aside.
            Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
                Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                    Image(
                        painter = painterResource(R.drawable.ic_discover_search),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .noRippleClickable { DiscoverActions.onEditClick(navController) },
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_article_save),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .noRippleClickable { DiscoverActions.onMoreClick() },
                    )
                }
                // Title fades in once the list has been scrolled
                androidx.compose.animation.AnimatedVisibility(
                    visible = firstVisibleIndex.value > 0,
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Example: while item 0 is still the first visible item, even partly scrolled,
                    // the index is 0 and the title stays hidden; it fades in once item 1 becomes
                    // first.
                    DiscoverTitle()
                }
            }

            // Recomputed on every recomposition; a null discover or null sorting falls back to an
            // empty list, so each section can be empty on its own.
            val cards = feed.toDisplayItems(discover?.sorting?.cards ?: emptyList())
            val shortcuts = feed.toDisplayItems(discover?.sorting?.shortcuts ?: emptyList())
            val banners = feed.toDisplayItems(discover?.sorting?.banners ?: emptyList())

            // Every section shares one click lambda, which forwards the tapped item with
            // everything DiscoverActions needs to navigate, show messages or raise the hint.
            DiscoverSections(
                listState = listState,
                cards = cards,
                shortcuts = shortcuts,
                banners = banners,
                feed = feed,
                onItemClick = { item: Any ->
                    DiscoverActions.onItemClick(item, scope, navController, messageState, activeIndex)
                },
            )
        }
        // Composed inside the outer Box after the Column, so the pill overlays the bottom of the
        // sections.
        if (activeIndex.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(100))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.discover_loading_hint),
                    style = AppTextStyles.caption.copy(color = Color.White, fontSize = 12.sp),
                )
            }
        }
    }
    // Emitted outside the Box as a sibling, so its placement depends on the caller's layout rather
    // than on this screen's Box.
    MessageHost(messageState) { MessageContent(messageState) }
}
