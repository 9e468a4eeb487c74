/*
 * Shows a full-screen dialog where the user picks a body weight on a ruler and switches between
 * pounds and kilograms, sending each change to DrinkSettingsViewModel. onCreateView hosts
 * WeightEditContent in a compose view. WeightEditContent reads the unit and stored weight from the
 * view model, keeps the picker value in remembered state, and writes every new value back through
 * updateWeight. UnitSwitch passes unit taps to updateWeightUnit, and the new unit then rebuilds
 * the picker state from the stored weight. WeightBigText shows the value divided by ten, followed
 * by the unit label.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.drink.WeightUnit
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

class WeightEditFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the unit and weight state last as long as
     * the fragment.
     */
    val viewModel: DrinkSettingsViewModel by viewModels()
    override fun getScreenName() = "WeightEdit"
    override fun getThemeResId() = R.style.Management_FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            WeightEditContent()
        }
    }

    @Composable
    fun WeightEditContent() {
        // A new unit recomposes this content and re-keys weightState below, which reconverts the
        // stored weight.
        val unit by viewModel.weightUnit.collectAsState()
        // Picker value in tenths of the selected unit, kept within 300..4000
        val weightState = remember(unit) {
            // Read through .value inside remember, so the stored weight is read only on first
            // composition and when the unit changes, not each time it updates.
            val storedWeight = viewModel.weight.value
            // Uses integer division, so fractions are dropped. For example, a stored 70000 gives
            // 700 (70.0) in KG and 1555 (155.5) otherwise.
            val weight = if (storedWeight == null) {
                // With no stored weight the picker starts at 1500, shown as 150.0 in either unit.
                1500
            } else if (unit == WeightUnit.KG) {
                storedWeight / 100
            } else {
                storedWeight / 45
            }
            // Clamps into 300..4000. For example, 5000 becomes 4000 and 120 becomes 300. A value
            // of exactly 300 fails the strict > test but the elvis fallback restores it.
            mutableStateOf((weight.takeIf { it < 4000 } ?: 4000).takeIf { it > 300 } ?: 300)
        }

        // Runs on first composition and on every value change, so the starting value is sent to
        // the view model even before the user moves the ruler. A unit switch also resends the
        // reconverted value.
        LaunchedEffect(weightState.value) {
            viewModel.updateWeight(weightState.value)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .navigationBarsPadding()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .clickable { dismiss() }
            )
            Text(
                text = stringResource(R.string.weight_title),
                modifier = Modifier
                    .padding(start = 20.dp, top = 18.dp)
                    .align(Alignment.Start),
                style = AppTextStyles.title.copy(color = Color.DarkGray, fontSize = 30.sp)
            )
            // Only reports the tap. The highlight and labels change once the view model emits the
            // new unit through weightUnit.
            UnitSwitch(unit, { viewModel.updateWeightUnit(it) })
            WeightBigText(weightState.value, unit)
            Box {
                // The change callback writes weightState, which updates the big text and starts
                // the updateWeight effect above.
                RulerPicker(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .aspectRatio(3.0991735f),
                    false,
                    weightState.value,
                    weightState.value,
                    unit,
                    { weightState.value = it },
                )
                // Center marker of the ruler
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .aspectRatio(0.016528925f)
                        .background(Color(126, 76, 238, 255))
                        .align(Alignment.BottomCenter)
                ) { }
            }
            // Takes the leftover height so the hint sits at the bottom of the sheet.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.weight_hint),
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 46.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.medium.copy(color = Color.DarkGray.copy(alpha = 0.5f), fontSize = 16.sp)
            )
        }
    }

    @Composable
    fun UnitSwitch(unit: WeightUnit, onUnitChange: (WeightUnit) -> Unit) {
        // Converts the pixel offset back to dp, because the offset modifier takes dp.
        val pxPerDp = with(LocalDensity.current) { 1.dp.toPx() }
        // Measured width of the track in pixels. It stays 0 until the first layout pass reports a
        // size.
        var width by remember { mutableStateOf(0f) }
        // Horizontal offset of the highlight in pixels; KG sits in the right half
        val offset = remember { Animatable(if (unit == WeightUnit.KG) width / 2 else 0f) }

        // Snaps without animation once the width is measured, so an initial KG selection appears
        // in the right half without sliding. For example, a width of 600 px gives an offset of
        // 300.
        LaunchedEffect(width) {
            offset.snapTo(if (unit == WeightUnit.KG) width / 2 else 0f)
        }
        // Slides the highlight whenever the unit changes, using the width known at that moment.
        LaunchedEffect(unit) {
            offset.animateTo(if (unit == WeightUnit.KG) width / 2 else 0f)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 40.dp)
                .aspectRatio(7.6136365f)
                .background(Color(244, 244, 246, 255), RoundedCornerShape(100.dp))
                .onSizeChanged { width = it.width.toFloat() }
        ) {
            // Half-width pill moved by the animated offset: 0 covers the left (LBS) cell and
            // width/2 covers the right (KG) cell.
            Box(
                Modifier
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight()
                    .offset(x = (offset.value / pxPerDp).dp)
                    .background(Color(211, 231, 255, 255), RoundedCornerShape(100.dp))
            )
            // Two equal-weight cells matching the highlight's two positions: LBS on the left, KG
            // on the right.
            Row(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onUnitChange(WeightUnit.LBS) },
                    contentAlignment = Alignment.Center
                ) {
                    // The selected unit gets the medium style at full colour. The other gets the
                    // regular style at half alpha.
                    Text(
                        text = stringResource(R.string.lbs),
                        textAlign = TextAlign.Center,
                        style = (if (unit == WeightUnit.LBS) AppTextStyles.medium else AppTextStyles.regular).copy(
                            color = if (unit == WeightUnit.LBS) Color.DarkGray else Color.DarkGray.copy(alpha = 0.5f),
                            fontSize = 16.sp
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onUnitChange(WeightUnit.KG) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.kg),
                        textAlign = TextAlign.Center,
                        style = (if (unit == WeightUnit.KG) AppTextStyles.medium else AppTextStyles.regular).copy(
                            color = if (unit == WeightUnit.KG) Color.DarkGray else Color.DarkGray.copy(alpha = 0.5f),
                            fontSize = 16.sp
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun WeightBigText(weight: Int, unit: WeightUnit) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 80.dp)
                .fillMaxWidth()
        ) {
            val (valueText, unitText) = createRefs()
            Text(
                text = (weight / 10f).toString(),
                modifier = Modifier.constrainAs(valueText) {
                    centerHorizontallyTo(parent)
                },
                style = AppTextStyles.title.copy(color = Color.DarkGray, fontSize = 48.sp)
            )
            Text(
                text = stringResource(if (unit == WeightUnit.KG) R.string.kg else R.string.lbs),
                modifier = Modifier.constrainAs(unitText) {
                    // Places the unit label 6dp after the number and aligns it to the number's
                    // baseline, so it follows the centered value as its width changes.
                    start.linkTo(valueText.end, margin = 6.dp)
                    baseline.linkTo(valueText.baseline)
                },
                style = AppTextStyles.medium.copy(color = Color.DarkGray, fontSize = 16.sp)
            )
        }
    }
}
