/*
 * Holds a drink count, goal, step and amount calculator, plus a click callback that takes a target
 * count; always enabled.
 */
package alarm.habit.edit

import app.drink.DrinkAmountCalculator

class DrinkWaterItem(
    val count: Int,
    val goal: Int,
    val step: Int,
    val progressUnit: DrinkAmountCalculator,
    val onClick: (targetCount: Int) -> Unit,
) : ToggleState() {
    override fun isEnabled(): Boolean =
        true
}
