package app.drink

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.DrinkSettingsViewModel
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * The hydration profile of the drink page: gender, body weight, activity and weather, and the daily
 * goal they give ([extraText] is the current goal). Choices go straight to [viewModel]; saving
 * passes the recommended goal (ml) to [onSave]; the close icon calls [onClose]. The panel fades in
 * with [progress].
 */
@Composable
fun DrinkSettingsPanel(
    onSave: (Int) -> Unit,
    gender: GenderArg,
    weight: Int?,
    weightUnit: WeightUnit,
    volumeUnit: DrinkAmountCalculator,
    activity: ActivityArg,
    weather: WeatherArg,
    extraText: String,
    progress: Float,
    onClose: () -> Unit,
    viewModel: DrinkSettingsViewModel,
) {
    val recommended = viewModel.recommendedGoal()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .alpha(progress.coerceIn(0f, 1f))
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_sheet_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(32.dp).clickable { onClose() }
            )
        }
        Text(
            text = stringResource(R.string.fluid_goal_label),
            modifier = Modifier.padding(start = 20.dp),
            color = Color.Black,
            style = AppTextStyles.title.copy(fontSize = 28.sp)
        )
        Text(
            text = extraText,
            modifier = Modifier.padding(start = 20.dp, top = 4.dp),
            color = Color.Black.copy(alpha = 0.6f),
            fontSize = 15.sp
        )

        Section(stringResource(R.string.gender))
        Choices(GenderArg.entries, gender, { viewModel.setGender(it) }) {
            stringResource(
                when (it) {
                    GenderArg.Female -> R.string.Female
                    GenderArg.Male -> R.string.Male
                    GenderArg.Pregnant -> R.string.Pregnant
                    GenderArg.NotSay -> R.string.NotSay
                }
            )
        }

        Section(stringResource(R.string.weight_title))
        // The weight is kept in grams; it is changed here in whole kilograms or pounds.
        val tenths = when {
            weight == null -> 1500
            weightUnit == WeightUnit.KG -> weight / 100
            else -> weight / 45
        }
        Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("−", Modifier.clickable { viewModel.updateWeight((tenths - 10).coerceAtLeast(300)) }.padding(12.dp), fontSize = 24.sp)
            Text(
                text = "${tenths / 10} ${if (weightUnit == WeightUnit.KG) stringResource(R.string.kg) else stringResource(R.string.lbs)}",
                color = Color.Black,
                style = AppTextStyles.bold.copy(fontSize = 22.sp)
            )
            Text("+", Modifier.clickable { viewModel.updateWeight((tenths + 10).coerceAtMost(4000)) }.padding(12.dp), fontSize = 24.sp)
        }

        Section(stringResource(R.string.activity_title))
        Choices(ActivityArg.entries, activity, { viewModel.setActivityLevel(it) }) {
            stringResource(
                when (it) {
                    ActivityArg.Low -> R.string.drink_activity_low
                    ActivityArg.Medium -> R.string.drink_activity_medium
                    ActivityArg.High -> R.string.drink_activity_high
                }
            )
        }

        Section(stringResource(R.string.drink_temperature_title))
        Choices(WeatherArg.entries, weather, { viewModel.setClimate(it) }) { it.name }

        Spacer(Modifier.height(32.dp))
        Text(
            text = if (recommended != null) "${volumeUnit.format(recommended)} ${volumeUnit.unitLabel()}" else "",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.Black,
            style = AppTextStyles.bold.copy(fontSize = 32.sp)
        )
        Text(
            text = stringResource(R.string.save),
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .background(Color.Black, RoundedCornerShape(28.dp))
                .clickable(enabled = recommended != null) { recommended?.let(onSave) }
                .padding(vertical = 16.dp),
            color = Color.White,
            fontSize = 17.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

@Composable
private fun Section(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 8.dp),
        color = Color.Black,
        style = AppTextStyles.medium.copy(fontSize = 16.sp)
    )
}

@Composable
private fun <T> Choices(options: List<T>, selected: T, onSelect: (T) -> Unit, label: @Composable (T) -> String) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        options.forEach { option ->
            val isSelected = option == selected
            Text(
                text = label(option),
                modifier = Modifier
                    .background(if (isSelected) Color(0xFF7E4CEE) else Color(0xFFF2F2F5), RoundedCornerShape(18.dp))
                    .clickable { onSelect(option) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = if (isSelected) Color.White else Color.DarkGray,
                fontSize = 14.sp
            )
        }
    }
}
