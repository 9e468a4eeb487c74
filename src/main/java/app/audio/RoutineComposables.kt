/*
 * Compose UI for the home screen. MainScreen stacks three layers in one Box: a fixed 44dp title
 * bar, a LazyColumn filled by homeContent from the view model's homeItems and shortcuts, and a
 * mini player pinned to the bottom that opens the full player. The title fades in only after the
 * list scrolls past its first item. HeaderContent builds a pager of optional pages, at present
 * only the promotion banner when BannerSettings enables it, and draws indicator dots when there is
 * more than one page. SortingRow and ShortcutItem draw a horizontal row of IconSpec tiles and hand
 * the tapped spec back to the caller.
 */
package app.audio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import banner.BannerSettings
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import effects.OnScreenShown
import app.barcode.ComposeHelper.Companion.AudioMiniPlayer as MiniPlayer
import app.ui.theme.AppTextStyles
import ui.noRippleClickable
import androidx.navigation.NavHostController

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HeaderContent(modifier: Modifier) {
    // Remembered so the current page survives recomposition; the indicator dots read currentPage
    // from this state.
    val pagerState = rememberPagerState()
    // Rebuilt on every recomposition, with one lambda per pager page.
    val rowContent = ArrayList<@Composable () -> Unit>()
    if (BannerSettings.isEnabled()) {
        rowContent.add { PromotionBannerPage() }
    }
    // With no pages enabled nothing is emitted, not even the Box, so the header takes no space.
    if (rowContent.isNotEmpty()) {
        Box(modifier) {
            // The aspect ratio sets the height from the width: on a 360dp-wide screen the pager is
            // about 130.6dp tall. The key lambda uses the page index as each page's key.
            HorizontalPager(
                count = rowContent.size,
                modifier = Modifier.fillMaxWidth().aspectRatio(2.7573528f),
                state = pagerState,
                itemSpacing = 32.dp,
                verticalAlignment = Alignment.CenterVertically,
                key = { it },
            ) { page ->
                rowContent[page]()
            }
            // Page indicator dots, only when there is more than one page
            if (rowContent.size > 1) {
                // Aligned BottomCenter inside the same Box, so the dots overlay the bottom edge of
                // the pager.
                Row(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    repeat(rowContent.size) { index ->
                        val isActive = pagerState.currentPage == index
                        // The active dot stretches into a 12dp by 5dp pill, because CircleShape
                        // rounds the short side; inactive dots stay 5dp circles at half opacity.
                        val dotWidth = if (isActive) 12.dp else 5.dp
                        Box(
                            modifier = Modifier
                                .height(5.dp)
                                .width(dotWidth)
                                .background(
                                    if (isActive) Color.White else Color.White.copy(alpha = 0.5f),
                                    CircleShape
                                )
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    homeViewModel: PlayerViewModel = viewModel(),
    audioViewModel: AudioPlayerViewModel,
    mainTabViewModel: home.HomeViewModel,
    onButtonClick: ((String) -> Unit)?
) {
    OnScreenShown(null) { reportHomeShown() }
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the index changes, not on every scrolled
    // pixel.
    val firstVisibleIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // This 44dp bar overlays the top of the screen; the LazyColumn below is padded by the same
        // 44dp, so the two values must change together.
        Box(Modifier.fillMaxWidth().height(44.dp)) {
            // Visible only once the first list item has scrolled fully off screen, so the index is
            // above 0.
            AnimatedVisibility(
                visible = firstVisibleIndex > 0,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                HomeTopTitle()
            }
        }
        val homeItems by homeViewModel.homeItems.collectAsState()
        val shortcuts by homeViewModel.shortcuts.collectAsState()
        // The 80dp bottom content padding lets the last items scroll up from under the
        // bottom-aligned mini player.
        LazyColumn(
            modifier = modifier
                .padding(top = 44.dp)
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            state = listState,
            contentPadding = PaddingValues(bottom = 80.dp),
        ) {
            // Both flows are collected above, so a change in either one recomposes the list
            // content.
            homeContent(navController, homeItems, shortcuts, onButtonClick, audioViewModel, context)
        }
        val audioState by audioViewModel.currentAudioFlow.collectAsState()
        // Drawn after the list in the same Box, so it sits on top. Its trailing lambda navigates
        // to the full player.
        MiniPlayer(Modifier.align(Alignment.BottomCenter), audioState, audioViewModel) {
            openPlayer(navController)
        }
    }
}

@Composable
fun SortingRow(modifier: Modifier, sorting: List<IconSpec>, onClick: (IconSpec) -> Unit) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 6.dp),
    ) {
        // Each tile's click passes its own IconSpec back, so the caller receives, for example, a
        // WorkoutShortcut together with its Workout.
        items(sorting) { surce ->
            ShortcutItem(surceItem = surce, onClick = { onClick(surce) })
        }
    }
}

@Composable
fun ShortcutItem(
    modifier: Modifier = Modifier,
    surceItem: IconSpec,
    onClick: () -> Unit
) {
    // The fixed 84dp width keeps every tile in the row the same size, and the whole column is the
    // tap target.
    Column(
        modifier = modifier
            .noRippleClickable { onClick() }
            .width(84.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(surceItem.iconRes),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
        )
        // minLines and maxLines are both 2, so every title fills two lines and the tiles line up;
        // longer titles are cut with an ellipsis.
        Text(
            text = stringResource(surceItem.titleRes),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(22, 22, 26),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = AppTextStyles.body.copy(fontSize = 13.sp, lineHeight = 17.sp),
        )
    }
}
