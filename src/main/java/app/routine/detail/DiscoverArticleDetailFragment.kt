/*
 * Shows one discovered image article full screen as a dialog, playing its pages like stories with
 * a segmented progress bar and a menu for saving and sharing. The fragment resolves the image
 * once, dismisses itself when none is found, and otherwise hosts ArticleContent in a Compose view.
 * ArticleContent drives a single Animatable whose value runs from 0 up to the page count: its
 * whole part is the page being played and its fraction is how far that page has played. Page
 * changes, pauses and the menu all feed this value through effects, and PageIndicator only draws
 * it.
 */
package app.routine.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.analytics.Tracker
import app.article.ArticlePage
import app.article.ImageArticle
import app.compose.KeyedEffect
import app.compose.noRippleClickable
import app.compose.singleClickable
import app.dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import app.pages.PageTracker
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.util.dpToPx
import kotlinx.coroutines.launch
import life.enerjoy.alarm.routine.data.configs.PureImage
import life.enerjoy.alarm.R

// 发现页图片详情页
class DiscoverArticleDetailFragment : BaseDialogFragment() {

    /**
     * Fragment-scoped DiscoverFeed; articleToShow is read only once, through the lazy image below.
     */
    private val viewModel by viewModels<DiscoverFeed>()

    /**
     * Resolved on first access and then kept; prefers the article already set on the view model,
     * else the result of ImageFinder(this, 0) cast to PureImage?.
     */
    private val image: PureImage? by lazy { viewModel.articleToShow.value ?: ImageFinder(this, 0).invoke() as PureImage? }

    /**
     * Full-screen dialog theme, paired with its own window animation style.
     */
    override fun getThemeResId() = R.style.FullScreenDialogTheme
    override fun getStyleResId() = R.style.DialogWindowAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page tracking is entered at creation, before any view exists.
        PageTracker.enter("content_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same lazy image as onCreateView, so the tracked Name matches what is shown; it
        // is blank when no image was found.
        Tracker.track("Discover_Atricle_Detail_Viewed", mapOf("Name" to (image?.id ?: "")))
    }

    override fun getScreenName(): String = "discoverImage"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reads the lazy property once into a local so the smart-cast non-null value can be
        // captured by the composable lambda.
        val actualImage = image
        return if (actualImage == null) {
            // No image to show: the dialog closes, but onCreateView must still return a View, so
            // an empty compose view is handed back.
            dismiss()
            createComposeView(requireContext()) { }
        } else {
            createComposeView(requireContext()) {
                // remember keeps one ImageArticle across recompositions instead of rebuilding it
                // each time.
                ArticleContent(remember { ImageArticle(actualImage) })
            }
        }
    }

    /**
     * Composes the pager, top bar, menu and loading mask; progress is the shared clock,
     * currentPage decides which page the clock is playing, isPaused stops autoplay while the menu
     * is open, and isLoading blocks input while a save toggle runs.
     */
    @Composable
    fun ArticleContent(article: ImageArticle) {
        val pages = article.pages
        val pagerState = rememberPagerState { pages.size }
        // Spans 0 to pages.size; e.g. with four pages, 2.4 means pages 0 and 1 are done and page 2
        // is 40% played.
        val progress = remember { Animatable(0f) }
        // Kept apart from pagerState.currentPage so a page's timer restarts only when this value
        // changes.
        val currentPage = remember { mutableStateOf(pagerState.currentPage) }
        val isPaused = remember { mutableStateOf(false) }
        // Read once from SavedImages when first composed; afterwards it changes only through the
        // toggle result.
        val isSaved = remember { mutableStateOf(SavedImages.isSaved(article.image.id)) }
        val scope = rememberCoroutineScope()
        val showMenu = remember { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }

        // When the pause ends, resyncs to the pager in case the page was changed while paused.
        LaunchedEffect(isPaused.value) {
            if (!isPaused.value) currentPage.value = pagerState.currentPage
        }
        // Any pager move, whether by swipe, onNext or autoplay, cancels the pause and restarts the
        // timer for the new page.
        LaunchedEffect(pagerState.currentPage) {
            isPaused.value = false
            currentPage.value = pagerState.currentPage
        }
        // 每页播放一段进度，结束后自动翻到下一页
        LaunchedEffect(currentPage.value) {
            val page = currentPage.value
            // Snaps to the page's start so the new page's segment begins empty and earlier
            // segments show as full.
            progress.snapTo(page.toFloat())
            // Paused: the segment stays at its start and no timer runs.
            if (isPaused.value) return@LaunchedEffect
            // Five seconds, linear, per page; a progress.stop() from the menu cancels this
            // suspended call, so the scroll below is skipped.
            progress.animateTo(page + 1f, tween(5000, easing = LinearEasing))
            // The last page does not auto-advance; progress simply ends at pages.size with every
            // segment full.
            if (page < pages.size - 1) pagerState.animateScrollToPage(page + 1)
        }
        // 菜单打开时暂停进度，关闭后继续
        KeyedEffect(showMenu.value) {
            // Opening the menu pauses; closing it unpauses, which also lets the isPaused effect
            // resync currentPage.
            isPaused.value = showMenu.value
            if (showMenu.value) {
                // Freezes the bar where it is, e.g. at 2.6, and cancels the running page timer.
                progress.stop()
            } else {
                val page = pagerState.currentPage
                // Resumes from the frozen value, so after a stop at 2.6 it reaches 3.0 over a
                // fresh 5000 ms tween, then advances unless on the last page.
                progress.animateTo(page + 1f, tween(5000, easing = LinearEasing))
                if (page < pages.size - 1) pagerState.animateScrollToPage(page + 1)
            }
        }

        // Pager, top bar and menu overlay are stacked inside this one black box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .navigationBarsPadding()
        ) {
            // 最后一页禁止手动滑动
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = pagerState.currentPage != pages.size - 1
            ) { page ->
                ArticlePage(
                    item = pages[page],
                    onNext = { scope.launch { pagerState.animateScrollToPage(page + 1) } }
                )
            }

            // 顶部栏：返回、分页进度、菜单
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.125f)
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.4f), Color.Transparent)))
                    .statusBarsPadding()
                    .padding(bottom = 45.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 40 dp box is clickable and the inner 5 dp padding only shrinks the drawn
                // icon, so the tap target stays 40 dp; tapping dismisses the dialog.
                Image(
                    painter = painterResource(R.drawable.drink_detail_icon_0099),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(40.dp)
                        .noRippleClickable { dismiss() }
                        .padding(5.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Spacer(Modifier.weight(1f))
                // Between two equal weights the 189 dp bar stays centred between the back and menu
                // icons.
                PageIndicator(count = pages.size, progress = progress.value, width = 189.dp)
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_article_menu),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 14.dp)
                        .size(40.dp)
                        .noRippleClickable { showMenu.value = true }
                )
            }

            // 菜单浮层
            if (showMenu.value) {
                // Full-screen catcher: tapping anywhere outside the panel closes the menu.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable { showMenu.value = false }
                ) {
                    // Composed only while the menu is open, so back closes the menu first and
                    // dismisses the dialog only on a later press.
                    BackHandler { showMenu.value = false }
                    // The empty click handler on this panel consumes taps so they do not reach the
                    // outer catcher and close the menu.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding()
                            .padding(top = 40.dp, end = 14.dp)
                            .width(190.dp)
                            .clip(RoundedCornerShape(13.dp))
                            .background(Color(0xFF747171))
                            .noRippleClickable { }
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.discover_article_save),
                                modifier = Modifier.padding(start = 20.dp),
                                style = AppTextStyles.body.copy(color = Color.White, fontSize = 16.sp)
                            )
                            Spacer(Modifier.weight(1f))
                            // The spinner replaces the save icon for as long as the toggle call is
                            // running.
                            if (isLoading.value) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .padding(end = 2.dp)
                                        .size(40.dp)
                                        .padding(5.dp)
                                )
                            } else {
                                Image(
                                    painter = painterResource(if (isSaved.value) R.drawable.ic_article_saved else R.drawable.ic_article_save),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = 2.dp)
                                        .size(40.dp)
                                        .singleClickable {
                                            scope.launch {
                                                isLoading.value = true
                                                // The toggle result is the new saved state and
                                                // drives the icon; loading is cleared only after the
                                                // call returns.
                                                isSaved.value = SavedImages.toggle(article.image)
                                                isLoading.value = false
                                            }
                                        }
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .background(Color(0xFF817F7F)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.discover_article_share),
                                modifier = Modifier.padding(start = 20.dp),
                                style = AppTextStyles.body.copy(color = Color.White, fontSize = 16.sp)
                            )
                            Spacer(Modifier.weight(1f))
                            // Sharing is left to ImageArticle.share; the menu stays open
                            // afterwards.
                            Image(
                                painter = painterResource(R.drawable.ic_article_share),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 2.dp)
                                    .size(40.dp)
                                    .singleClickable { article.share() }
                            )
                        }
                    }
                }
            }
        }

        // 加载中遮罩，拦截点击与返回
        if (isLoading.value) {
            // Emitted after the main box so it lies above everything; its empty click handler
            // swallows taps.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable { }
            ) {
                // Registered last, so it takes back presses ahead of the menu handler and the
                // dialog while a save is in flight.
                BackHandler { }
            }
        }
    }

    // 分段进度条，每页一段
    @Composable
    fun PageIndicator(count: Int, progress: Float, width: Dp, strokeWidth: Dp = 3.dp) {
        // Gap and segment widths are computed in pixels outside the Canvas and reused for every
        // segment.
        val gap = dpToPx(5.dp)
        // Splits the width minus the gaps evenly; e.g. 189 dp with four pages gives (189 − 3 × 5)
        // / 4 = 43.5 dp per segment.
        val segmentWidth = (dpToPx(width) - (count - 1) * gap) / count
        Canvas(Modifier.width(width)) {
            val stroke = strokeWidth.toPx()
            // Lines run through the vertical middle of the canvas.
            val y = size.height / 2
            for (index in 0 until count) {
                // Each segment starts one segment width plus one gap to the right of the previous
                // one.
                val start = index * (segmentWidth + gap)
                drawLine(
                    Color.White.copy(alpha = 0.4f),
                    Offset(start, y),
                    Offset(start + segmentWidth, y),
                    stroke,
                    StrokeCap.Round
                )
                // How much of this segment is filled: with progress 2.4, segments 0 and 1 get 1,
                // segment 2 gets 0.4 and segment 3 gets 0.
                val filled = (progress - index).coerceIn(0f, 1f)
                // Skips the second stroke for empty segments, which then show only the faint
                // track.
                if (filled > 0f) {
                    drawLine(
                        Color.White,
                        Offset(start, y),
                        Offset(start + segmentWidth * filled, y),
                        stroke,
                        StrokeCap.Round
                    )
                }
            }
        }
    }

    companion object {
        /** A constant the compiled click handlers read before opening an image. */
        const val DEFAULT_PAGE: Int = 0
    }
}
