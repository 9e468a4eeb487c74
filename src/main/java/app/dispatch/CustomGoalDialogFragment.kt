/*
 * Lets the user type a custom fluid goal on a full-screen sheet and saves it through the
 * DrinkSettingsViewModel from the "drink_edit" registry store. Keystrokes go to a transparent
 * TextField. A visible row draws the same text with a blinking cursor and the unit label, and
 * tapping that row focuses the hidden field. Each edit passes through parseGoalInput, and the
 * field is rebuilt from the parsed amount. Only the keyboard's Done action saves; the close icon
 * just dismisses.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import app.dialog.BaseDialogFragment
import app.scopes.AppScopes
import app.dispatch.DrinkSettingsViewModel
import life.enerjoy.alarm.R
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import kotlinx.coroutines.delay

class CustomGoalDialogFragment : BaseDialogFragment() {
    init {
        // Attached in the constructor, as in ActivityEditFragment, to tie the "drink_edit"
        // registry entry to this dialog's lifecycle.
        lifecycle.addObserver(DrinkEditLifecycleObserver())
    }

    // Shared with the other "drink_edit" screens through the scope registry.
    private val viewModel: DrinkSettingsViewModel by ViewModelLazy(
        DrinkSettingsViewModel::class,
        { AppScopes.registry.viewModelStore("drink_edit") },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView(requireContext()) { RenderContent(onConfirm = { dismiss() }) }
    }

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getScreenName(): String =
            "CustomGoalDialog"

    @Composable
    fun RenderContent(onConfirm: () -> Unit) {
        // Alpha of the drawn cursor, flipped by the loop below. The row's modifier reads it during
        // composition, so the row recomposes every half second.
        val cursorAlpha = remember { mutableStateOf(0f) }
        val focusRequester = remember { FocusRequester() }
        // Holds the current value of viewModel.unitSystem. It is passed to get, parseGoalInput,
        // saveCustomGoal and unitLabel, so conversion, parsing, saving and the label all use the
        // same value.
        val amountValue by viewModel.unitSystem.collectAsState()
        // This remember has no key, so the starting amount is read from viewModel.amount only
        // once, on first composition. A later change of unitSystem does not reset the amount being
        // edited.
        val goalAmount = remember { mutableStateOf(amountValue.get(viewModel.amount.value)) }
        val goalText = remember { derivedStateOf { goalAmount.value.toString() } }

        // Blinks the fake cursor drawn next to the entered value.
        LaunchedEffect(Unit) {
            // The loop runs until the composable leaves composition and the LaunchedEffect
            // coroutine is cancelled. The two 500 ms delays give a one-second blink that starts
            // visible.
            while (true) {
                cursorAlpha.value = 1f
                delay(500)
                cursorAlpha.value = 0f
                delay(500)
            }
        }

        // Background comes after the status bar, navigation bar and IME paddings, so the coloured
        // sheet stops above the keyboard and the content shrinks to fit when the keyboard opens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .imePadding()
                .background(Color(201, 226, 255, 255), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        ) {
            // Calls onConfirm, which dismisses the dialog, without calling saveCustomGoal.
            Image(
                painter = painterResource(R.drawable.ic_user_form),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .clickable { onConfirm() },
            )

            // Matches the weight(1f) spacer at the bottom, so the label and entry row are centred
            // vertically.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(R.string.fluid_goal_label),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTextStyles.body.copy(color = Color.Black, fontSize = 16.sp),
            )

            // Box stacks its children, so the Row drawn after the TextField sits on top of it and
            // receives the taps.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Invisible field that receives the keyboard input; the row below renders it.
                TextField(
                    value = TextFieldValue(goalText.value, TextRange(goalText.value.length)),
                    onValueChange = { newValue ->
                        goalAmount.value = viewModel.parseGoalInput(newValue.text, amountValue)
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .alpha(0f),
                    textStyle = AppTextStyles.heading.copy(color = Color.Black, fontSize = 40.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number).copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        viewModel.saveCustomGoal(goalText.value, amountValue)
                        onConfirm()
                    }),
                    maxLines = 1,
                    colors = TextFieldDefaults.colors(
                        cursorColor = AppColors.primary,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )

                // Visible rendering of the hidden field. A tap anywhere on it requests focus for
                // the TextField so the keyboard opens.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { focusRequester.requestFocus() },
                ) {
                    // The two equal 100f spacers split the free width evenly, centring the value,
                    // cursor and unit as one group.
                    Spacer(modifier = Modifier.weight(100f))

                    Text(
                        text = goalText.value,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 40.sp),
                    )

                    // Drawn 1dp by 40dp caret, faded by cursorAlpha. The field's own caret never
                    // shows because the whole TextField has alpha 0.
                    Box(
                        modifier = Modifier
                            .alpha(cursorAlpha.value)
                            .background(Color(126, 76, 238, 255).copy(alpha = 0.4f))
                            .align(Alignment.CenterVertically)
                            .size(width = 1.dp, height = 40.dp),
                    )

                    Text(
                        text = amountValue.unitLabel(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 40.sp),
                    )

                    Spacer(modifier = Modifier.weight(100f))
                }
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
