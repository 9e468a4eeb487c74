package app.ui.features.reflection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.drink.WeightUnit

/** Body data edited on a health screen; the weight is kept in [weightModel]. */
class HealthState {
    private val weight = WeightModel()

    fun weightModel(): WeightModel = weight
}

/**
 * A body weight as stored: the value in hundredths of a kilogram (70 kg is 7000) and the unit the
 * user entered it in, so it can be shown back in that unit.
 */
class WeightModel {
    var weightValue by mutableIntStateOf(0)
        private set
    var weightUnit by mutableStateOf(WeightUnit.KG)
        private set

    @JvmName("updateWeightValue")
    fun setWeightValue(value: Int) {
        weightValue = value
    }

    @JvmName("updateWeightUnit")
    fun setWeightUnit(unit: WeightUnit) {
        weightUnit = unit
    }
}
