/*
 * Shows a full-screen Compose screen of motivation quotes over the current theme's background
 * image, paging vertically and without end through the quotes of the current category. The
 * fragment owns a MotivationViewModel whose currentTheme, categoryState and quoteIdState flows
 * drive the UI, and the pager writes the visible quote back through updateCurrentQuote. The theme
 * button opens MotivationThemeDialog on this fragment's child fragment manager, so that dialog
 * resolves the same view model and its theme changes show up here. The category pill and the close
 * icon both leave through the activity's back dispatcher.
 */
package life.enerjoy.alarm.main.library.motivation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.ui.modifier.clickableArea as clickableIcon
import app.ui.modifier.clickableItem
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import base.BaseFragment
import life.enerjoy.alarm.R
import motivation.MotivationViewModel
import app.ui.theme.AppTextStyles
import ui.createComposeView

class MotivationDetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment; MotivationThemeDialog looks up its view model with the parent
     * fragment as owner, so both screens read and write this one instance.
     */
    val viewModel: MotivationViewModel by viewModels()

    override fun getScreenName(): String = "MotivationDetail"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content reads viewModel, so the fragment must be attached before the composition
        // runs.
        return createComposeView(requireContext()) {
            // The category pill and the close icon get identical handlers, so tapping the category
            // returns to the previous screen rather than opening a picker here.
            MotivationDetailContent(
                onCategoryClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                onThemeClick = {
                    val dialog = MotivationThemeDialog()
                    dialog.show(childFragmentManager, "motivation_theme")
                },
                onBack = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )
        }
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun MotivationDetailContent(
        modifier: Modifier = Modifier,
        onCategoryClick: () -> Unit,
        onThemeClick: () -> Unit,
        onBack: () -> Unit
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // Each collectAsState subscribes to its flow and recomposes this Box whenever the
            // theme, category or quote changes.
            val theme by viewModel.currentTheme.collectAsState()
            val categoryKey by viewModel.categoryState.collectAsState()
            // A key with no matching category gives null, which yields an empty quote list (so a
            // pager with zero pages) and the "Error" label in the category pill.
            val category = MotivationViewModel.findCategory(categoryKey)
            val quotes = category?.quotes ?: emptyList()
            val quote by viewModel.quoteIdState.collectAsState()
            val initialPage = if (quotes.isEmpty()) 0 else {
                // indexOf returns -1 when the stored quote is not in this category, and the
                // coercion turns that into the first quote.
                val quoteIndex = quotes.indexOf(quote).coerceAtLeast(0)
                // Start in the middle of the endless pager, on a page that maps to the current quote
                (Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % quotes.size) + quotes.size + quoteIndex
            }

            // Drawn first in the Box, so the pager, the top bar and the buttons added later paint
            // over the background.
            Image(
                painter = painterResource(theme.imageId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // The initial page is read only when the state is first created, so later changes to
            // the quote or category do not move the pager by themselves.
            val pagerState = rememberPagerState(initialPage = initialPage)
            VerticalPager(
                count = if (quotes.isEmpty()) 0 else Int.MAX_VALUE,
                modifier = Modifier.fillMaxSize(),
                state = pagerState
            ) { page ->
                val quoteIndex = if (quotes.isEmpty()) 0 else page % quotes.size
                // Since quoteIndex is always in range for a non-empty list, the fallback to the
                // stored quote applies only if quotes is empty.
                val quoteText = quotes.getOrElse(quoteIndex) { quote }
                Text(
                    text = viewModel.getQuoteText(quoteText),
                    modifier = Modifier.fillMaxSize(),
                    color = theme.color,
                    fontSize = theme.fontSize.sp,
                    textAlign = TextAlign.Center
                )
            }

            // Keep the view model's current quote in step with the visible page
            LaunchedEffect(pagerState.currentPage) {
                if (quotes.isNotEmpty()) {
                    // The effect restarts each time currentPage changes and maps the page to a
                    // quote with the same modulo used for rendering.
                    val shownQuote = quotes[pagerState.currentPage % quotes.size]
                    // The update is skipped when the page already shows the stored quote, as on
                    // the first composition when the pager opens on it.
                    if (shownQuote != quote) {
                        viewModel.updateCurrentQuote(shownQuote)
                    }
                }
            }

            // Placed after the pager so the close icon sits on top of it and receives taps in this
            // 56dp strip first.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 12.dp)
                        .size(32.dp)
                        .clickableIcon { onBack() },
                    colorFilter = ColorFilter.tint(theme.color)
                )
                // Centered in the bar regardless of the close icon, and tinted with the theme
                // color like the quote text.
                Text(
                    text = stringResource(R.string.shortcut_motivation_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = theme.color,
                    style = AppTextStyles.titleStyle.copy(fontSize = 16.sp)
                )
            }

            // The clickable comes after the outer padding and before the background, so the tap
            // area is the 40dp-high pill itself, including its inner horizontal padding but not
            // the 24dp and 40dp margins.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 24.dp, bottom = 40.dp)
                    .navigationBarsPadding()
                    .wrapContentWidth()
                    .height(40.dp)
                    .clickableItem { onCategoryClick() }
                    .background(Color(0x99252525), RoundedCornerShape(20.dp))
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.motivation_category),
                    contentDescription = null
                )
                // Shows "Error" when the category key matched no category.
                Text(
                    text = category?.title ?: "Error",
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    style = AppTextStyles.labelStyle.copy(fontSize = 13.sp, lineHeight = 17.sp)
                )
            }

            // The clickable is applied before size, so the tap target is the 40dp circle placed
            // inside the margins and the navigation bar inset.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 24.dp, bottom = 40.dp)
                    .navigationBarsPadding()
                    .clickableItem { onThemeClick() }
                    .size(40.dp)
                    .background(Color(0x99252525), CircleShape)
            ) {
                Image(
                    painter = painterResource(R.drawable.theme),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event string is built and passed on every onViewCreated, so each time this
        // fragment's view is created, including recreations.
        val name = "Motivation_Mainpage_Viewed"
        FirebaseCrashlytics.getInstance().a.b("event: $name")
    }
}
