/*
 * Uses the same dialog shell as UnitEditFragment but offers only the amount unit. The unitSystem
 * flow decides which of two buttons is highlighted, and each button calls setAmountUnit on a view
 * model scoped to this fragment. The heading takes the large 30sp style and 18dp top padding that
 * the weight heading has in the two-section dialog.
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
import app.ui.header.SettingHeader
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class VUnitEditFragment : BaseDialogFragment() {

    /**
     * Private and fragment-scoped; viewModels() keys on the owning fragment, so this is not the
     * instance UnitEditFragment holds.
     */
    private val viewModel: DrinkSettingsViewModel by viewModels()
    private val screenTag = "VUnitEdit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Content becomes the body of the Compose view returned to the fragment.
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
        // Only the amount-unit flow is collected; weight selection is neither shown nor changed
        // here.
        val metricSystem by viewModel.unitSystem.collectAsState()

        // Padding precedes background, so the rounded white sheet sits inside the navigation-bar
        // inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {

            SettingHeader(onClose = { dismiss() })

            Text(
                text = stringResource(R.string.drink_select_amount_unit),
                modifier = Modifier.padding(start = 20.dp, top = 18.dp),
                style = AppTextStyles.heading.copy(color = Color.DarkGray, fontSize = 30.sp)
            )

            // The 40dp top padding is passed only to the first button, spacing the pair below the
            // heading because no subtitle sits between them.
            ActionButton(isSelected = (metricSystem == MetricUnits), text = stringResource(R.string.locale_setting_measurement_unit_ml), modifier = Modifier.padding(top = 40.dp)) {
                viewModel.setAmountUnit(MetricUnits)
            }
            ActionButton(isSelected = (metricSystem == ImperialUnits), text = stringResource(R.string.locale_setting_measurement_unit_cl)) {
                viewModel.setAmountUnit(ImperialUnits)
            }
        }

    }
}
