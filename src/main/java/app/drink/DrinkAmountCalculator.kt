package app.drink

import android.content.Context
import life.enerjoy.alarm.R

/**
 * Volume unit of the drink tracker. Amounts are stored in millilitres; a unit converts between the
 * stored value and the number shown to the user (1 fl oz counts as 30 ml, so the default goal of
 * 1920 ml shows as 64 oz). [key] is the value kept in the settings ("ML" or "OZ").
 */
sealed class DrinkAmountCalculator(val key: String) {

    /** Millilitres of [amount] given in this unit. */
    abstract fun calculate(amount: Int): Int

    /** Stored millilitres [ml] in this unit. */
    abstract fun get(ml: Int): Int

    /** Stored millilitres [ml] as the number shown in this unit. */
    fun format(ml: Int): String = get(ml).toString()

    /** Short label of this unit ("ml", "oz"). */
    abstract fun unitLabel(): String

    /** One quick-add choice of the add-water sheet: [volume] is in the unit shown. */
    data class QuickAddOption(val iconRes: Int, val label: String, val volume: Int)

    companion object {
        const val ML_PER_OZ = 30

        /** The unit the settings start with (the stored default is "OZ"). */
        val Default: DrinkAmountCalculator get() = ImperialUnits

        /** The unit kept under [key]; only "ML" is metric. */
        fun of(key: String): DrinkAmountCalculator = if (key == MetricUnits.ML) MetricUnits else ImperialUnits

        /** Cup, glass and bottle sizes in the unit [unit] ("ML" or "OZ"). */
        fun quickAddOptions(context: Context, unit: String): List<QuickAddOption> {
            val volumes = if (unit == MetricUnits.ML) listOf(150, 250, 500) else listOf(5, 8, 17)
            val label = if (unit == MetricUnits.ML) context.getString(R.string.drink_unit_ml) else context.getString(R.string.drink_unit_oz)
            return listOf(
                QuickAddOption(R.drawable.drink_option_cup, "${volumes[0]} $label", volumes[0]),
                QuickAddOption(R.drawable.drink_option_glass, "${volumes[1]} $label", volumes[1]),
                QuickAddOption(R.drawable.drink_option_bottle, "${volumes[2]} $label", volumes[2]),
            )
        }
    }
}

/** Millilitres. Its constants are the keys the settings keep for the two units. */
object MetricUnits : DrinkAmountCalculator("ML") {
    const val ML = "ML"
    const val METRIC = ML
    const val OZ = "OZ"

    override fun calculate(amount: Int): Int = amount
    override fun get(ml: Int): Int = ml
    override fun unitLabel(): String = "ml"
}

/** Fluid ounces. */
object ImperialUnits : DrinkAmountCalculator("OZ") {
    override fun calculate(amount: Int): Int = amount * ML_PER_OZ
    override fun get(ml: Int): Int = ml / ML_PER_OZ
    override fun unitLabel(): String = "oz"
}
