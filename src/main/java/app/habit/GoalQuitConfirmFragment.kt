/*
 * Shows a confirmation card, pinned to the bottom of the screen, that asks whether to quit a goal
 * timer; it is built in Compose inside a dialog fragment. onCreateView wraps QuitConfirmContent in
 * a Compose view. The card's primary button calls sendResult(true), while the secondary text, taps
 * outside the card and the back key all call dismiss. Both paths reach a fragment manager through
 * WeakHolder using the shared key "GoalTimerQuitConfirm". sendResult posts a bundle with a Boolean
 * under "quit" and then dismisses, and dismiss clears any result stored under that key before
 * closing.
 */
package app.habit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.core.WeakHolder
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

/**
 * Dialog fragment whose theme, window animation and screen name come from the overrides below; its
 * whole UI is the Compose content returned by onCreateView.
 */
internal class GoalQuitConfirmFragment : BaseDialogFragment() {

    override fun getTheme() = R.style.Theme_Habit_GoalQuitDialog

    override fun getWindowAnimations() = R.style.BottomDialogWindowAnimation

    override fun getScreenName() = "GoalQuitConfirm"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(
            requireContext(),
        ) {
            QuitConfirmContent()
        }
    }

    @Composable
    fun QuitConfirmContent(modifier: Modifier = Modifier) {
        // Routing the back key to the overridden dismiss means a back press also clears the stored
        // result, the same as tapping outside the card.
        BackHandler { dismiss() }
        // The full-screen Box is the outside tap area, and any tap the card does not consume
        // dismisses the dialog. System bar padding plus 8dp on the sides and bottom keep the card
        // clear of the bars and the screen edges.
        Box(
            modifier = modifier
                .noRippleClickable(
                    onClick = ::dismiss,
                )
                .fillMaxSize()
                .systemBarsPadding()
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp,
                ),
        ) {
            // Pins the card to the bottom of the padded area. The header images sit directly above
            // the white body, so the header's rounded top corners and the body's rounded bottom
            // corners form one card with 26dp corners.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            ) {
                // Stacks the two header images, both aligned to the bottom centre. The first
                // image's height follows its width through the fixed aspect ratio: a 344dp-wide
                // card gives a header about 97.7dp tall, cropped to fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The empty click handlers keep taps on the card from reaching the dismissing background.
                    Image(
                        painter = painterResource(R.drawable.dialog_bg_part1),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(3.5196078f)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 26.dp,
                                    topEnd = 26.dp,
                                ),
                            )
                            .noRippleClickable(
                                onClick = {},
                            ),
                        contentScale = ContentScale.Crop,
                    )
                    // Drawn at its own size over the lower centre of the first image; like the
                    // other card parts, it swallows taps so they do not dismiss the dialog.
                    Image(
                        painter = painterResource(R.drawable.dialog_bg_part2),
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable(
                                onClick = {},
                            ),
                    )
                }
                // White body with only its bottom corners rounded, completing the card; its empty
                // click handler catches taps that land between the texts.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                bottomStart = 26.dp,
                                bottomEnd = 26.dp,
                            ),
                        )
                        .noRippleClickable(
                            onClick = {},
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title spans the width minus 48dp on each side, with its text centred.
                    Text(
                        text = stringResource(R.string.goal_timer_quit_confirm_title),
                        modifier = Modifier
                            .padding(
                                start = 48.dp,
                                top = 30.dp,
                                end = 48.dp,
                            )
                            .fillMaxWidth(),
                        style = AppTextStyles.body.copy(
                            color = Color(0xFF16161A),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // Primary button: the outer padding sets the margin, the black pill background
                    // is drawn inside that margin, and the 18dp vertical padding sits within the
                    // pill. A tap posts quit = true and closes the dialog.
                    Text(
                        text = stringResource(R.string.goal_timer_quit_confirm_text1),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 24.dp,
                                top = 30.dp,
                                end = 24.dp,
                            )
                            .fillMaxWidth()
                            .background(
                                color = Color.Black,
                                shape = RoundedCornerShape(27.dp),
                            )
                            .padding(
                                vertical = 18.dp,
                            )
                            .buttonClickable(
                                onClick = { sendResult(true) },
                            ),
                        style = AppTextStyles.body.copy(
                            color = Color.White,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // Secondary action: half-transparent text that closes the dialog without
                    // posting a result, the same as tapping outside or pressing back.
                    Text(
                        text = stringResource(R.string.goal_timer_quit_confirm_text2),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 24.dp,
                                top = 20.dp,
                                end = 24.dp,
                                bottom = 28.dp,
                            )
                            .fillMaxWidth()
                            .buttonClickable(
                                onClick = ::dismiss,
                            ),
                        style = AppTextStyles.body.copy(
                            color = Color.Black.copy(
                                alpha = 0.5f,
                            ),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Every close path ends here, including the one after sendResult, so any result still stored
     * under "GoalTimerQuitConfirm" is cleared before the dialog goes away.
     */
    override fun dismiss() {
        // When the holder or its referent is null, the safe calls skip the clearing and only the
        // dismissal runs.
        WeakHolder.instance?.get()?.supportFragmentManager?.clearFragmentResult(
            "GoalTimerQuitConfirm"
        )
        super.dismiss()
    }

    /**
     * Posts the choice as a Boolean under "quit" in a bundle keyed "GoalTimerQuitConfirm", then
     * closes the dialog; in this file only the primary button calls it, always with true.
     */
    fun sendResult(result: Boolean) {
        // If WeakHolder holds nothing, no result is posted and the call only dismisses.
        WeakHolder.instance?.get()?.supportFragmentManager?.setFragmentResult(
            "GoalTimerQuitConfirm",
            bundleOf(
                "quit" to result,
            ),
        )
        // Dismissing goes through the override above, which clears the same key right after this
        // post.
        dismiss()
    }

}
