/*
 * Shows a full-screen Compose dialog that offers up to four feel-better options in a two-column
 * grid under a title. A lifecycle observer added at construction keeps the "MoodShared" module
 * store retained while the dialog lives, and the shared view model read from that store supplies
 * the theme that colors the background. Tapping any option or the close icon only dismisses the
 * dialog; the chosen option is passed to the callback but not used further.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy

import analytics.TrackedScreen

import composeview.createComposeView

import daily.planner.routine.habits.R

import dialog.BaseComposeDialog

import dimens.textSp

import feelbetter.FeelBetterOption

import modifier.clickableCard
import modifier.clickableIcon

import moodshared.MoodSharedViewModel

import palette.moodBackgroundColor

import theme.AppTextStyles

import tracker.BetterHelpTrackerViewModel

import y0.v_2

class MoodFeelBetterDialog : BaseComposeDialog(), TrackedScreen {

    // Keeps the shared "MoodShared" store alive for this dialog's lifecycle
    init {
        // The store must be retained before the shared view model is first read during
        // composition; the dialog reaches ON_CREATE before onCreateView, so registering here keeps
        // that order.
        lifecycle.addObserver(MoodSharedLifecycleObserver())
    }

    /**
     * Lives in the module-wide store rather than the dialog's own, so screens using the same store
     * key get the same instance; the factory and extras still come from this dialog.
     */
    private val sharedViewModel: MoodSharedViewModel by ViewModelLazy(
        MoodSharedViewModel::class,
        MoodSharedStoreProvider,
        DefaultFactoryProvider(this),
        DefaultCreationExtrasProvider(this)
    )
    /**
     * Scoped to the host activity's store, factory and extras, so the instance is shared with the
     * activity and survives the dialog; createViewModelLazy takes extras before factory, the
     * reverse of ViewModelLazy above.
     */
    internal val dialogViewModel: BetterHelpTrackerViewModel by createViewModelLazy(
        BetterHelpTrackerViewModel::class,
        ViewModelStoreOwnerProvider(this),
        CreationExtrasProvider(this),
        ViewModelFactoryProvider(this)
    )
    /**
     * Computed once on first access and then fixed, so the shuffled selection stays stable across
     * recompositions for this dialog instance.
     */
    private val availableOptions by lazy(AvailableOptionsProvider)

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun getDialogAnimation(): Int = R.style.BottomSheetDialogAnimation

    override fun onDialogShown() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both callbacks ignore their arguments and simply dismiss, so choosing an option and
        // closing behave the same.
        return createComposeView(requireContext()) {
            NeedTherapistPrompt(onOptionClick = { dismiss() }, onDismiss = { dismiss() })
        }
    }

    override fun getScreenName(): String {
        return "MoodFeelBetter"
    }

    /**
     * Lays out the sheet: a themed background box, a close icon pinned top-end, and a column
     * holding the title and the option grid.
     */
    @Composable
    private fun NeedTherapistPrompt(
        modifier: Modifier = Modifier,
        onOptionClick: (FeelBetterOption) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Collecting the theme as state makes a theme change in the shared view model recompose
        // this prompt with the new background color.
        val theme = sharedViewModel.theme.collectAsState()

        // Only the top two corners are rounded, at 16dp.
        Box(
            modifier = kd.a_2.T(kd.a_2.d0(modifier.fillMaxSize()))
                .background(
                    moodBackgroundColor(theme.value),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
        ) {

            Image(
                painter = painterResource(R.drawable.alarm_black_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 22.dp, end = 12.dp)
                    .clickableIcon { onDismiss() }
            )

            // The 88dp top padding keeps the title clear of the close icon, which sits 22dp from
            // the top.
            Column(
                modifier = Modifier
                    .padding(top = 88.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 30dp side insets let long titles wrap inside the sheet instead of touching
                // its edges.
                Text(
                    text = stringResource(R.string.better_help_mood_tracker_need_therapist_title),
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                    color = v_2.b,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.headline.copy(
                        fontSize = textSp(24),
                        lineHeight = textSp(30)
                    )
                )

                // Two fixed columns, so four options fill two rows; each cell is half the width
                // left after 24dp side padding and the 16dp gap, e.g. on a 360dp screen (360 - 48
                // - 16) / 2 = 148dp.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Cells follow the list order from AvailableOptionsProvider, so Therapy lands
                    // in the second cell, top-right.
                    items(availableOptions) { option ->
                        OptionItem(option = option, onClick = onOptionClick)
                    }
                }
            }
        }
    }

    /**
     * Renders one square card; onClick receives this card's option.
     */
    @Composable
    private fun OptionItem(
        modifier: Modifier = Modifier,
        option: FeelBetterOption,
        onClick: (FeelBetterOption) -> Unit
    ) {
        // aspectRatio(1f) after fillMaxWidth makes each card square, its height equal to the cell
        // width, and the click target covers the whole card.
        Box(
            modifier = modifier
                .clickableCard { onClick(option) }
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            // The image fills the square beneath the label and is clipped to 16dp rounded corners.
            Image(
                painter = painterResource(option.image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = l1.f_2.a_2.a
            )

            // Drawn after the image so it sits on top; maxLines = 2 keeps long titles within the
            // area above the 16dp bottom margin.
            Text(
                text = stringResource(option.title),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 5.dp, end = 5.dp, bottom = 16.dp),
                color = v_2.b,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTextStyles.body.copy(
                    fontSize = textSp(14),
                    lineHeight = textSp(18)
                )
            )

            // "Hot" badge on the therapy card
            if (option == FeelBetterOption.Therapy) {
                // Fixed 16dp tall, with a width that wraps the label plus 7dp on each side.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .height(16.dp)
                        .background(Color(0xFF7E4CEE), RoundedCornerShape(4.dp))
                ) {
                    Text(
                        text = stringResource(R.string.Hot),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 7.dp),
                        color = v_2.e,
                        style = AppTextStyles.body.copy(
                            fontSize = textSp(12),
                            lineHeight = textSp(14)
                        )
                    )
                }
            }
        }
    }

}
