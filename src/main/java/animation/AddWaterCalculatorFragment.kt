/*
 * Shows a bottom-card dialog where the user types a water amount on an on-screen keypad or picks a
 * quick-add preset, then confirms it as a drink record. onCreateView reads the entrance argument,
 * primes the app-scoped calculator view model when the entrance is home, logs page-view events and
 * hands the Compose tree built by AddWaterContent to createComposeView. AddWaterContent keeps the
 * amount in local Compose state, writes every change to DrinkDataManager.lastCustomAmount, and
 * sends each digit key through computeTotalAmount, which appends the digit unless the unit's cap
 * would be passed. The confirm key hands the amount and unit to the activity-scoped record view
 * model, and onDestroyView resets allDoneAnimFlag and weekProgressRef.
 */
package animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.compose.animation.core.Animatable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsHelper
import app.AppViewModelStore
import app.dialog.BaseDialogFragment
import app.drink.DrinkAmountCalculator
import app.drink.MetricUnits
import app.gallery.RoutineViewModel
import app.progress2.DrinkDataManager
import app.common.AppResources
import app.barcode.BarcodeWriter.Companion.createComposeView

import kotlinx.coroutines.delay
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import analytics.EventLogger
import life.enerjoy.alarm.R

/**
 * Hosts the whole screen in one Compose view. Which entrance opened the dialog, read from the
 * arguments, decides whether it goes full screen and whether the white scrim is drawn.
 */
class AddWaterCalculatorFragment : BaseDialogFragment() {

    /**
     * Scoped to the host activity, so the record added on confirm and the uiState shown on the
     * confirm key are shared with the activity and any other fragment that asks for the same view
     * model.
     */
    private val recordViewModel by activityViewModels<DrinkRecordViewModel>()
    /**
     * Built from AppViewModelStore's store rather than the fragment's, so its state outlives this
     * dialog. That is why onDestroyView has to reset the values set in onCreateView.
     */
    private val calculatorViewModel: RoutineViewModel by ViewModelLazy(
        RoutineViewModel::class,
        { AppViewModelStore.viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    companion object {

        // Argument key whose value picks the entrance. It is also the fallback source string
        // passed to addRecord when no "source" argument is given.
        const val KEY_ENTRANCE = "entrance"

        const val HOME_ENTRANCE = "home"

        /** A number state read as an Int (fractions truncated). */
        fun readIntState(state: androidx.compose.runtime.State<Any?>): Int = (state.value as Number).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument or absent arguments give null, which behaves like any entrance other
        // than home.
        val entrance = arguments?.getString(KEY_ENTRANCE)
        if (entrance == HOME_ENTRANCE) {
            // Only the home entrance moves the shared calculator state to progress 2 and raises
            // the all-done animation flag.
            calculatorViewModel.apply {
                progress.value = 2
                allDoneAnimFlag.value = true
            }
        }
        // These events are logged each time the view is created, so a recreated view logs them
        // again.
        AnalyticsHelper.logEvent("tool_drinkwater_addwater")
        AnalyticsHelper.logEvent("addwater_calculator_page_viewed")
        EventLogger.logEvent("Addwater_calculator_page_viewed")

        val safeContext = requireContext()
        return createComposeView(safeContext) {
            AddWaterContent()
        }
    }

    /**
     * Undoes the home-entrance setup on the app-scoped view model before the view goes, so the
     * flag does not stay raised for later screens.
     */
    override fun onDestroyView() {
        calculatorViewModel.run {
            allDoneAnimFlag.value = false
            weekProgressRef.value = Unit
        }
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return "DrinkAddRecord"
    }

    @StyleRes
    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    @StyleRes
    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    /**
     * Full screen only for the home entrance; every other entrance, including none, gets the
     * non-full-screen dialog.
     */
    override fun isFullscreen(): Boolean {
        return arguments?.getString(KEY_ENTRANCE) == HOME_ENTRANCE
    }

    /**
     * One preset button: a 48dp icon on a white circle above its label. The whole column is
     * clickable without a ripple.
     */
    @Composable
    fun AddWaterOptionItem(
        iconRes: Int,
        label: String,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.noRippleClickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(48.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(100))
            )
            Text(
                text = label,
                style = AppTextStyles.regular.copy(color = Color.DarkGray, fontSize = 13.sp)
            )
        }
    }

    /**
     * Builds the whole dialog. amount is the single value that the keypad, the presets and the
     * confirm key read and write. Recomposition is driven by amount, cursorAlpha, scrimAlpha,
     * volumeUnit and uiState.
     */
    @Composable
    fun AddWaterContent() {
        val uiState = recordViewModel.uiState.collectAsState()
        // Starts from the unit DrinkDataManager holds now, so the first frame already has a unit
        // before the flow emits.
        val volumeUnit by DrinkDataManager.volumeUnitFlow.collectAsState(initial = DrinkDataManager.volumeUnit)
        // The fallback start amount is 330 in millilitres and 12 for any other unit.
        val defaultAmount = if (volumeUnit == MetricUnits.ML) 330 else 12
        val scrimAlpha = remember { Animatable(0f) }
        // A stored amount of 0 means none was saved yet, so the unit's default is used
        var amount by remember {
            // remember has no key, so this start value is worked out once per composition. A later
            // change of unit does not reset the amount.
            mutableStateOf(
                if (DrinkDataManager.lastCustomAmount == 0) defaultAmount
                else DrinkDataManager.lastCustomAmount
            )
        }
        var cursorAlpha by remember { mutableStateOf(0f) }

        // Runs again on every new amount and saves it. Deleting down to 0 saves 0, so the next
        // opening falls back to the unit's default.
        LaunchedEffect(amount) {
            DrinkDataManager.lastCustomAmount = amount
        }
        // Fades the scrim from transparent to half opacity once, when the content first enters
        // composition.
        LaunchedEffect(Unit) {
            scrimAlpha.animateTo(0.5f)
        }
        // volumeUnit is read inside derivedStateOf, so the preset list is rebuilt when the
        // collected unit changes, even though remember has no key.
        val options by remember {
            derivedStateOf { DrinkAmountCalculator.quickAddOptions(requireContext(), volumeUnit) }
        }
        // Blinking cursor next to the amount
        LaunchedEffect(Unit) {
            // The loop never ends by itself. It stops only when the effect is cancelled as the
            // content leaves composition, toggling the cursor every 500 ms.
            while (true) {
                cursorAlpha = 1f
                delay(500)
                cursorAlpha = 0f
                delay(500)
            }
        }

        // Drawn before the card, so the white scrim sits behind it and covers the screen only for
        // the home entrance.
        if (arguments?.getString(KEY_ENTRANCE) == HOME_ENTRANCE) {
            Box(Modifier.fillMaxSize()) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = scrimAlpha.value), RectangleShape)
                )
            }
        }

        Box(Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color.White)
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.add_water_calculator_text_03c9),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyles.medium.copy(color = Color.Black, fontSize = 16.sp)
                    )
                    // This label sits at the start edge and closes the dialog without adding a
                    // record.
                    Text(
                        text = stringResource(R.string.add_water_calculator_text_0026),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 16.dp, top = 20.dp)
                            .noRippleClickable { dismiss() },
                        style = AppTextStyles.medium.copy(color = Color.Black, fontSize = 16.sp)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 23.dp, bottom = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Equal weights on both sides keep the amount, cursor and unit label centred
                    // as a group.
                    Spacer(Modifier.weight(100f))
                    Text(
                        text = amount.toString(),
                        modifier = Modifier
                            .padding(end = 3.5.dp)
                            .align(Alignment.CenterVertically),
                        style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 40.sp)
                    )
                    Box(
                        Modifier
                            .alpha(cursorAlpha)
                            .background(Color(126, 76, 238).copy(alpha = 0.4f))
                            .align(Alignment.CenterVertically)
                            .size(2.dp, 42.dp)
                    )
                    // Uses the collected volumeUnit, so the label follows unit changes from the
                    // flow.
                    Text(
                        text = DrinkAmountCalculator.of(volumeUnit).unitLabel(),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 3.5.dp),
                        style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 40.sp)
                    )
                    Spacer(Modifier.weight(100f))
                }

                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Color(211, 231, 255))
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 26.dp, bottom = 40.dp)
                    ) {
                        // Outer gaps weigh 25.5 and gaps between presets weigh 14. No gap follows
                        // the last item, so with three presets the row splits as 25.5, 14, 14,
                        // 25.5.
                        Spacer(Modifier.weight(25.5f))
                        options.forEachIndexed { index, option ->
                            AddWaterOptionItem(option.iconRes, option.label) { amount = option.volume }
                            if (index != options.size - 1) {
                                Spacer(Modifier.weight(14f))
                            }
                        }
                        Spacer(Modifier.weight(25.5f))
                    }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {
                        Spacer(Modifier.weight(19.5f))
                        // Each digit key passes its digit and the current amount to
                        // computeTotalAmount, which returns either the extended amount or the
                        // unchanged one.
                        KeypadKey("7", Color.White) { amount = computeTotalAmount(7, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("8", Color.White) { amount = computeTotalAmount(8, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("9", Color.White) { amount = computeTotalAmount(9, amount) }
                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {
                        Spacer(Modifier.weight(19.5f))
                        KeypadKey("4", Color.White) { amount = computeTotalAmount(4, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("5", Color.White) { amount = computeTotalAmount(5, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("6", Color.White) { amount = computeTotalAmount(6, amount) }
                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 14.dp)
                    ) {
                        Spacer(Modifier.weight(19.5f))
                        KeypadKey("1", Color.White) { amount = computeTotalAmount(1, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("2", Color.White) { amount = computeTotalAmount(2, amount) }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("3", Color.White) { amount = computeTotalAmount(3, amount) }
                        Spacer(Modifier.weight(19.5f))
                    }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                    ) {
                        Spacer(Modifier.weight(19.5f))
                        // Integer division drops the last digit: 335 becomes 33, and 0 stays 0.
                        KeypadKey("", Color(200, 224, 255), DeleteKeyContent) { amount /= 10 }
                        Spacer(Modifier.weight(14f))
                        KeypadKey("0", Color.White) { amount = computeTotalAmount(0, amount) }
                        Spacer(Modifier.weight(14f))
                        // Confirm sends the amount as shown, with the collected unit and the
                        // "source" argument, falling back to the entrance value. The key's look is
                        // drawn from uiState.
                        KeypadKey("", Color.Black, { ConfirmKeyContent(uiState) }) {
                            recordViewModel.addRecord(amount, volumeUnit, arguments?.getString("source") ?: arguments?.getString(KEY_ENTRANCE))
                        }
                        Spacer(Modifier.weight(19.5f))
                    }
                }
            }
        }
    }

    // Appends a digit to the amount; past the unit's limit a toast is shown and the amount stays as it was
    fun computeTotalAmount(base: Int, multiplier: Int): Int {
        // base is the pressed digit and multiplier the current amount, so the digit is appended:
        // amount 33 with 5 pressed gives 5 + 330 = 335.
        val newTotal = base + multiplier * 10
        // The cap is 30000 in millilitres and 1014 in any other unit. The unit is read from
        // DrinkDataManager directly, not from the composable's collected state.
        if (newTotal > (if (DrinkDataManager.volumeUnit == MetricUnits.ML) 30000 else 1014)) {
            val message =
                if (DrinkDataManager.volumeUnit == MetricUnits.ML) AppResources.getStringRes(R.string.add_water_calculator_text_03e2)
                else AppResources.getStringRes(R.string.add_water_calculator_text_03e3)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Returning the incoming amount leaves the display unchanged. For example, 3001 ml
            // followed by 0 would give 30010, so the toast shows and 3001 stays.
            return multiplier
        }
        return newTotal
    }
}
