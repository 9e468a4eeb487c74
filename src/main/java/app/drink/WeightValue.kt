/*
 * Pairs a whole-number weight with its WeightUnit, and neither field may be null.
 */
package app.drink

data class WeightValue(
    val weight: Int,
    val weightUnit: WeightUnit
)
