/*
 * Shows a full-screen debug viewer that steps through a fixed list of Lottie JSON assets one at a
 * time. onCreateView builds the path list and hands it to a Compose view whose content is
 * LottieCarousel. The carousel keeps the current position in composition state. From that position
 * it derives the asset path and the folder holding the animation's images, then loads and loops
 * the composition and shows the position and path below it. Previous and Next change only that
 * index, and everything else follows from it on the next recomposition.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import androidx.compose.foundation.clickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import life.enerjoy.alarm.R

/**
 * A debug fragment that previews the bundled Lottie animations one at a time.
 */
class DebugLottieSvgFragment : BaseDialogFragment() {

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    override fun getScreenName(): String = "DebugLottieSvg"

    /**
     * Builds the view without a layout file; the path list is created on each call and captured by
     * the Compose content, so editing the list is the only step needed to add or remove a preview.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paths keep the "assets/" prefix, which LottieCarousel strips, and their order here is
        // the browsing order; with 67 entries the counter runs from 1 to 67.
        val lotties = listOf(
            "assets/Lotties/Guide/Discover/Room/discover_room.json",
            "assets/Lotties/Guide/Discover/Sky/discover_blue_sky.json",
            "assets/Lotties/Guide/Discover/Firework/discover_firework.json",
            "assets/Lotties/Guide/Fingerprint/guide_fingerprint_wave.json",
            "assets/Lotties/Guide/Widget/LongPress/data.json",
            "assets/Lotties/Guide/Widget/Search/data.json",
            "assets/Lotties/Guide/Widget/Add/data.json",
            "assets/Lotties/Guide/Signature/guide_sign_approved.json",
            "assets/Lotties/Guide/Signature/guide_sign_moving_finger.json",
            "assets/Lotties/Guide/Flower/guide_flower.json",
            "assets/Lotties/Guide/BeforeAndAfter/comment_long.json",
            "assets/Lotties/Guide/BeforeAndAfter/comment_short.json",
            "assets/Lotties/Guide/TripleQuestion/question_organize.json",
            "assets/Lotties/Guide/TripleQuestion/question_best.json",
            "assets/Lotties/Guide/TripleQuestion/question_habits.json",
            "assets/Lotties/Guide/Chicken/Write/data.json",
            "assets/Lotties/Guide/Chicken/Shake/data.json",
            "assets/Lotties/Guide/Chicken/Node/data.json",
            "assets/Lotties/Rate/chicken_slide_up.json",
            "assets/Lotties/Interstitial/done/data.json",
            "assets/Lotties/Interstitial/create/data.json",
            "assets/Lotties/Love/SelfLoveStepOne/data_inapp.json",
            "assets/Lotties/Love/SelfLoveStepTwo/data_inapp.json",
            "assets/Lotties/Love/SelfLoveSlotMachine/data.json",
            "assets/Lotties/Love/SelfLoveCompleted/data.json",
            "assets/Lotties/Streak/Pro/data.json",
            "assets/Lotties/Streak/SmallFire/data.json",
            "assets/Lotties/Streak/GoalPicker/data.json",
            "assets/Lotties/Streak/FireIndex/data.json",
            "assets/Lotties/Streak/ProRepeat/data.json",
            "assets/Lotties/Payment/loading_chick_trial/data.json",
            "assets/Lotties/Payment/retain_trail/data.json",
            "assets/Lotties/Payment/loading_chick/data.json",
            "assets/Lotties/Payment/loading_switch/data.json",
            "assets/Lotties/Routine/HabitCompleted/trophy.json",
            "assets/Lotties/Routine/HabitCompleted/colored_ribbon.json",
            "assets/Lotties/Routine/NoHabit/no_habit_chicken.json",
            "assets/Lotties/Wheel/Home/data.json",
            "assets/Lotties/Wheel/Rule/data.json",
            "assets/Lotties/Wheel/Star/data.json",
            "assets/Lotties/Wheel/finish/data.json",
            "assets/Lotties/Wheel/HabitLight/data.json",
            "assets/Lotties/Library/AudioPlayer/loading.json",
            "assets/Lotties/Library/AudioPlayer/audio_playing.json",
            "assets/Lotties/Library/AudioPlayer/audio_playing_black.json",
            "assets/Lotties/Library/flowers_and_butterflies.json",
            "assets/Lotties/Subscribe/HomeBanner/half_price_lottie_animation.json",
            "assets/Lotties/ExtendGuide/WellDone/well_done_check_mask.json",
            "assets/Lotties/ExtendGuide/WellDone/well_done_flowers.json",
            "assets/Lotties/AI/ai_assistant_loading.json",
            "assets/Lotties/Pomodoro/Countdown/Timer/data.json",
            "assets/Lotties/Pomodoro/Countdown/Pomodoro/data.json",
            "assets/Lotties/Pomodoro/Countdown/Rest/data.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_1.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_2.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_3.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_4.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroSuccess/pomodoro_count_5.json",
            "assets/Lotties/Pomodoro/Finished/TimerSuccess/data.json",
            "assets/Lotties/Pomodoro/Finished/PomodoroFailure/data.json",
            "assets/Lotties/Pomodoro/Finished/TimerFailure/data.json",
            "assets/Lotties/Pomodoro/Line/Timer/data.json",
            "assets/Lotties/Pomodoro/Line/Pomodoro/data.json",
            "assets/Lotties/School/discord/background/data.json",
            "assets/Lotties/School/discord/content/data.json",
            "assets/Lotties/Drink/Grass/data.json",
            "assets/Lotties/Drink/Fish/data.json",
        )

        // The Compose state lives inside this view, so the current index is not kept when the view
        // is recreated.
        return createComposeView(requireContext()) {
            LottieCarousel(list = lotties)
        }
    }

    /**
     * Shows one entry of list at a time with wrapping navigation; list must hold at least one
     * path, because list[index] is read before anything is drawn and an empty list would throw.
     */
    @Composable
    fun LottieCarousel(
        modifier: Modifier = Modifier,
        list: List<String>,
    ) {
        // Plain remember keeps the index across recompositions only; it starts at START_INDEX
        // again whenever this composable leaves and re-enters the composition.
        var index by remember { mutableIntStateOf(START_INDEX) }

        // The path is used without its leading "assets/" segment.
        val current = list[index].substringAfter("/", list[index])
        // Trace: "assets/Lotties/Guide/Flower/guide_flower.json" gives current
        // "Lotties/Guide/Flower/guide_flower.json" and folderPath "Lotties/Guide/Flower".
        val folderPath = current.substringBeforeLast("/")
        // Picks the folder where Lottie looks for the bitmaps an animation references: the two
        // BeforeAndAfter comment files each have their own image folder, and every other entry
        // uses an "images" folder beside its JSON.
        val evaluatedFolderPath = when {
            // Example: the comment_long entry resolves to
            // "Lotties/Guide/BeforeAndAfter/LongImages"; the match is by suffix, so any other path
            // ending the same way would pick this folder too.
            current.endsWith("/BeforeAndAfter/comment_long.json") -> folderPath + "/LongImages"
            current.endsWith("/BeforeAndAfter/comment_short.json") -> folderPath + "/ShortImages"
            else -> folderPath + "/images"
        }

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.1f))
        ) {
            // Display the Lottie animation in the space left above the texts and controls.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset(current),
                imageAssetsFolder = evaluatedFolderPath,
            )
            // rememberLottieComposition yields null until the new asset is parsed, so after each
            // index change nothing is drawn until loading finishes; Int.MAX_VALUE iterations is
            // the value Lottie Compose treats as repeat forever.
            LottieAnimation(
                composition,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(16.dp)
                    .weight(1f)
                    .fillMaxWidth(),
                iterations = Int.MAX_VALUE,
            )

            // Display the index info text above the navigation controls.
            Text(
                text = "Current index: ${index + 1} / ${list.size}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTextStyles.label.copy(color = Color.White, fontSize = 20.sp)
            )

            // Shows the path actually passed to Lottie, without the "assets/" prefix, so a blank
            // preview can be traced to its file.
            Text(
                text = current,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp),
                style = AppTextStyles.label.copy(color = Color.White, fontSize = 20.sp)
            )

            // Display the navigation controls at the bottom.
            Row(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(16.dp)
                    .padding(bottom = 24.dp)
            ) {
                // Both buttons take weight 1f, so they split the row width left after the 16dp
                // spacer equally.
                Text(
                    text = "Previous",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Black, RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickable {
                            // Wraps around: from the first entry (index 0), Previous jumps to
                            // list.lastIndex, which is 66 for the 67 paths above.
                            index = if (index > 0) index - 1 else list.lastIndex
                        },
                    style = AppTextStyles.button.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = "Next",
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Black, RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                        .clickable {
                            // Mirrors Previous: from lastIndex, Next returns to 0, so the index
                            // stays within 0..lastIndex and list[index] above never goes out of
                            // range.
                            index = if (index < list.lastIndex) index + 1 else 0
                        },
                    style = AppTextStyles.button.copy(
                        color = Color.White,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

    companion object {
        /**
         * First entry shown when the carousel is composed; it must be a valid index of the list,
         * and 0 is the only index every non-empty list has.
         */
        private const val START_INDEX = 0
    }
}
