/*
 * Shows a full-screen dialog where the user picks a weight unit (kg or lbs) and a drink amount
 * unit, using a DrinkSettingsViewModel. onCreateView hosts the Compose tree from Content. Content
 * reads two state flows from the view model, and each button writes back through a setter. The
 * highlighted choice is therefore derived only from the flows, never from local UI state.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.drink.ImperialUnits
import app.drink.MetricUnits
import app.drink.WeightUnit
import app.ui.header.SettingHeader
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class UnitEditFragment : BaseDialogFragment() {

    /**
     * viewModels() scopes this instance to the fragment, creates it lazily on first read and keeps
     * it across configuration changes.
     */
    val viewModel: DrinkSettingsViewModel by viewModels()
    private val screenTag = "UnitEdit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Content becomes the composable body of the returned view, so the view model is first
        // read when composition starts.
        return createComposeView(requireContext()) {
            Content()
        }
    }

    /**
     * Fixed identifier handed to BaseDialogFragment for this screen.
     */
    override fun getScreenName(): String {
        return screenTag
    }

    /**
     * Dialog style resource supplied to the base class.
     */
    override fun getThemeResId(): Int {
        return R.style.FantasyAppDialog
    }

    @Composable
    fun Content() {
        // collectAsState subscribes while Content is in composition; each new value from either
        // flow recomposes the screen and moves the highlight.
        val weightUnit by viewModel.unitSelection.collectAsState()
        val metricSystem by viewModel.unitSystem.collectAsState()

        // navigationBarsPadding comes before background, so the white sheet with rounded top
        // corners is drawn inside the inset rather than under the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {

            // Closing only dismisses; each choice was already passed to the view model when
            // tapped, so this screen has no separate save step.
            SettingHeader(onClose = { dismiss() })

            Text(
                text = stringResource(R.string.drink_select_weight_unit),
                modifier = Modifier.padding(start = 20.dp, top = 18.dp),
                style = AppTextStyles.heading.copy(color = Color.DarkGray, fontSize = 30.sp)
            )
            Text(
                text = stringResource(R.string.drink_weight_unit_subtitle),
                modifier = Modifier.padding(start = 20.dp, top = 40.dp),
                style = AppTextStyles.heading.copy(color = Color.DarkGray, fontSize = 15.sp)
            )

            // At most one weight button is highlighted, by equality with weightUnit. A tap calls
            // setUnit, but the highlight changes only once unitSelection emits the new value.
            ActionButton(isSelected = (weightUnit == WeightUnit.KG), text = stringResource(R.string.drink_weight_kg)) {
                viewModel.setUnit(WeightUnit.KG)
            }
            ActionButton(isSelected = (weightUnit == WeightUnit.LBS), text = stringResource(R.string.drink_weight_lbs)) {
                viewModel.setUnit(WeightUnit.LBS)
            }

            Text(
                text = stringResource(R.string.drink_select_amount_unit),
                modifier = Modifier.padding(start = 20.dp, top = 40.dp),
                style = AppTextStyles.heading.copy(color = Color.DarkGray, fontSize = 15.sp)
            )

            // Amount buttons compare unitSystem with MetricUnits and ImperialUnits by ==, labelled
            // with the ml and cl string resources.
            ActionButton(isSelected = (metricSystem == MetricUnits), text = stringResource(R.string.locale_setting_measurement_unit_ml)) {
                viewModel.setAmountUnit(MetricUnits)
            }
            ActionButton(isSelected = (metricSystem == ImperialUnits), text = stringResource(R.string.locale_setting_measurement_unit_cl)) {
                viewModel.setAmountUnit(ImperialUnits)
            }
        }

    }
}
