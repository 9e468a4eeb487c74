/*
 * Shows a bottom-sheet keypad dialog where the user types a whole number, and reports it to the
 * host activity's fragment manager under the request key "EnterGoalNumber". The Compose content
 * keeps the number in one remembered int state. Digit keys go through appendDigit, the back key
 * drops the last digit, and the check key posts a result of type 1 and dismisses. isInRange also
 * posts type 2 results, or shows a throttled toast, when a value falls outside the range. In
 * white-background mode the activity-scoped RoutineViewModel is flagged while the view exists and
 * is told when the view goes away.
 */
package app.alarm.edit

import life.enerjoy.alarm.R

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import arguments.FragmentArgs
import app.dialog.BaseDialogFragment
import app.ui.modifier.noRippleClickable
import keypad.KeypadButton
import app.core.WeakHolder
import app.common.AppResources
import app.gallery.RoutineViewModel
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.theme.AppTextStyles

class EnterGoalNumberFragment : BaseDialogFragment() {

    companion object {
        /** Shows [value] as the entered number. */
        fun setStateValue(state: androidx.compose.runtime.MutableIntState, value: Int) { state.intValue = value }
    }

    override fun getScreenName() = "EnterGoalNumber"

    override fun getThemeResId() = R.style.AppTheme_BottomSheetDialogFragmentTheme_EnterGoalNumber

    override fun getWindowAnimations() = R.style.AppTheme_DialogWindowAnimations_Emphasize

    /**
     * The white-background argument controls three things that must agree: full-screen mode here,
     * the view model flags set in onCreateView, and the flags reset in onDestroyView.
     */
    override fun isFullscreen() = args.whiteBackground

    /**
     * Clearing before super.dismiss removes any result still stored under the key. FragmentManager
     * stores a result only when no started listener takes it at once. So a result posted just
     * before dismiss reaches the host only if its listener receives it at that moment. The outside
     * tap, the start image and the check key all close through here.
     */
    override fun dismiss() {
        // drop what the host registered under this dialog's request key
        WeakHolder.instance?.get()?.supportFragmentManager?.clearFragmentResult("EnterGoalNumber")
        super.dismiss()
    }

    val args: EditGoalNumberArgs by FragmentArgs()

    private val viewModel: RoutineViewModel by activityViewModels()

    /**
     * Elapsed-realtime of the last range toast. Starting at -2 means the first toast shows once
     * the device has been up for 1998 ms, which in practice is at once.
     */
    var lastToastTime: Long = -2L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The flags are set before the view is built and undone in onDestroyView. Observers of the
        // activity-scoped view model therefore see editingGoal true only while this view exists.
        if (args.whiteBackground) {
            viewModel.goalType.value = 2
            viewModel.editingGoal.value = true
        }

        return createComposeView(requireContext()) {
            Content()
        }
    }

    override fun onDestroyView() {
        if (args.whiteBackground) {
            viewModel.editingGoal.value = false
            // goalDialogClosed is set after editingGoal is cleared, so an observer reacting to it
            // already sees editing switched off.
            viewModel.goalDialogClosed.value = Unit
        }
        super.onDestroyView()
    }

    @Composable
    fun Content(modifier: Modifier = Modifier) {

        val colors = remember { args.color }

        // The start value is clamped to [minNumber - additionalNumber, maxNumber], which matches
        // the range isInRange accepts when additionalNumber is not negative. For example, with min
        // 10, additional 3 and max 99, an initNumber of 5 becomes 7 and 150 becomes 99. coerceIn
        // throws IllegalArgumentException if the lower bound exceeds maxNumber.
        val goalNumberState = remember { mutableIntStateOf(args.initNumber.coerceIn(args.minNumber - args.additionalNumber, args.maxNumber)) }
        val confirming = remember { mutableStateOf(false) }
        val enterProgress = remember { mutableFloatStateOf(0f) }
        // enterProgress fades in the caret, while enterProgressWithDelay sets the alpha of the
        // white backdrop.
        val enterProgressWithDelay = remember { Animatable(0f) }

        LaunchedEffect(Unit) {
            animate(0f, 1f, animationSpec = tween(400, easing = FastOutSlowInEasing)) { value, _ ->
                enterProgress.floatValue = value
            }
        }
        // In white-background mode the backdrop waits 150 ms, then fades to 15% white over 400 ms.
        // Otherwise it goes to opaque white over 400 ms with no delay.
        LaunchedEffect(args.whiteBackground) {
            enterProgressWithDelay.animateTo(
                if (args.whiteBackground) 0.15f else 1f,
                tween(400, if (args.whiteBackground) 150 else 0)
            )
        }

        // A tap anywhere on the backdrop dismisses. The card below handles its own taps with an
        // empty click handler, so touches on the card never reach this one.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = enterProgressWithDelay.value))
                .noRippleClickable { dismiss() }
        ) {

            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(26.dp))
                    .background(Color(0xFFFEFDFF))
                    .noRippleClickable {}
            ) {

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {

                    // The start image is a second close control and goes through the same dismiss.
                    Image(
                        painter = painterResource(R.drawable.ic_shaom),
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable { dismiss() }
                            .align(Alignment.CenterStart)
                            .padding(start = 12.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
                    )

                    Text(
                        text = stringResource(args.titleResId),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.regular.copy(
                            color = Color.DarkGray,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Spacer(Modifier.weight(1f))

                    // Shows the raw state with no leading zeros or separators, so clearing every
                    // digit with the back key leaves 0 on screen.
                    Text(
                        text = goalNumberState.intValue.toString(),
                        modifier = Modifier
                            .padding(end = 3.5.dp)
                            .align(Alignment.CenterVertically),
                        style = AppTextStyles.bold.copy(
                            color = Color.DarkGray,
                            fontSize = 40.sp
                        )
                    )

                    // caret after the entered number
                    Box(
                        modifier = Modifier
                            .alpha(enterProgress.floatValue)
                            .background(colors.color.copy(alpha = 0.4f))
                            .align(Alignment.CenterVertically)
                            .size(2.dp, 42.dp)
                    )

                    // The unit label is drawn only when the arguments supply one.
                    args.unit?.let {
                        Text(
                            text = it.resolveLabel(),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 3.5.dp),
                            style = AppTextStyles.bold.copy(
                                color = Color.DarkGray,
                                fontSize = 40.sp
                            )
                        )
                    }

                    Spacer(Modifier.weight(1f))
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.color.copy(alpha = 0.7f))
                        .padding(top = 24.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {

                        // Outer spacers weigh 19.5 and inner ones 14, so the three keys sit
                        // centered with equal gaps. The other three rows repeat this layout.
                        Spacer(Modifier.weight(19.5f))

                        KeypadButton("7", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            // appendDigit may return the old value unchanged, so a rejected press
                            // leaves the display as it was.
                            goalNumberState.intValue = appendDigit(7, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("8", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(8, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("9", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(9, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {

                        Spacer(Modifier.weight(19.5f))

                        KeypadButton("4", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(4, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("5", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(5, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("6", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(6, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {

                        Spacer(Modifier.weight(19.5f))

                        KeypadButton("1", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(1, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("2", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(2, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("3", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(3, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                    ) {

                        Spacer(Modifier.weight(19.5f))

                        KeypadButton(
                            "",
                            colors.color.copy(alpha = 0.15f),
                            content = {
                                Image(
                                    painter = painterResource(R.drawable.ic_back),
                                    contentDescription = null
                                )
                            }
                        ) {
                            // Integer division drops the last digit: 123 becomes 12, and 0 stays
                            // 0. This path skips range checks, so the value can drop below the
                            // lower bound and is caught only on confirm.
                            goalNumberState.intValue = goalNumberState.intValue / 10
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton("0", Color.White, tint = colors.color.copy(alpha = 0.1f)) {
                            goalNumberState.intValue = appendDigit(0, goalNumberState.intValue)
                        }

                        Spacer(Modifier.weight(14f))

                        KeypadButton(
                            "",
                            Color.Black,
                            content = {
                                Image(
                                    painter = painterResource(R.drawable.ic_check),
                                    contentDescription = null,
                                    alpha = if (confirming.value) 0.5f else 1f
                                )
                            }
                        ) {
                            // isInRange runs here with its side effects. Below the range it posts
                            // a type 2 lessThanMin result or shows the toast, and the dialog stays
                            // open because dismiss is reached only for accepted values.
                            if (isInRange(goalNumberState.intValue)) {
                                // The accepted number goes to the host under this dialog's key.
                                WeakHolder.instance?.get()?.supportFragmentManager?.setFragmentResult("EnterGoalNumber", bundleOf("type" to 1, "number" to goalNumberState.intValue))
                                dismiss()
                            }
                        }

                        Spacer(Modifier.weight(19.5f))
                    }
                }
            }
        }
    }

    /**
     * Accepts values from minNumber - additionalNumber up to maxNumber. lessThanMin needs both the
     * value and the value plus additionalNumber to be under minNumber. For example, with min 10
     * and additional 3, the value 8 passes because 11 is not under 10, while 6 fails because 9 is.
     * An out-of-range value posts a type 2 result flagged lessThanMin or moreThanMax when the
     * matching customAction argument is set; otherwise it falls back to the throttled toast.
     * isInRange itself never dismisses.
     */
    fun isInRange(overrideValue: Int): Boolean {

        val lessThanMin = overrideValue < args.minNumber && overrideValue + args.additionalNumber < args.minNumber

        val moreThanMax = overrideValue > args.maxNumber

        if (lessThanMin || moreThanMax) {
            if (lessThanMin) {
                if (args.customActionOnMin) {
                    bundleOf("type" to 2, "lessThanMin" to true).also { backStackBundle ->
                        WeakHolder.instance?.get()?.supportFragmentManager?.setFragmentResult("EnterGoalNumber", backStackBundle)
                    }
                } else showRangeToast()
            } else {
                if (args.customActionOnMax) {
                    bundleOf("type" to 2, "moreThanMax" to true).also { backStackBundle ->
                        WeakHolder.instance?.get()?.supportFragmentManager?.setFragmentResult("EnterGoalNumber", backStackBundle)
                    }
                } else showRangeToast()
            }
        }

        // The returned flag uses the same two checks that chose the side effects above, so the
        // answer and any toast or result always agree.
        return lessThanMin.not() && moreThanMax.not()
    }

    /**
     * Values still under minNumber are accepted without calling isInRange, since more digits may
     * bring them into range. For example, with min 5 and max 120, pressing 3 on 0 gives 3. Only
     * values at or above minNumber reach isInRange, so from here only the moreThanMax branch can
     * fire. With current 12 and digit 3, the value 123 is over 120, so the toast or moreThanMax
     * result fires and 12 is kept.
     */
    fun appendDigit(digit: Int, current: Int): Int {

        val overrideValue = current * 10 + digit

        return if (overrideValue < args.minNumber || isInRange(overrideValue)) overrideValue
        else current
    }

    /**
     * Shows at most one range toast per 2000 ms of elapsed realtime. Presses in between are silent
     * and do not push the window forward. The message is formatted with minNumber and maxNumber,
     * not the lower bound reduced by additionalNumber.
     */
    fun showRangeToast() {
        val currentTimestamp = SystemClock.elapsedRealtime()
        if (currentTimestamp - lastToastTime >= 2000) {
            lastToastTime = currentTimestamp
            val text = AppResources.getFormattedString(R.string.text_selectable_goal_number_range, args.minNumber, args.maxNumber)
            // No toast is shown when the fragment has no context, but lastToastTime is still
            // updated above.
            context?.let {
                Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
