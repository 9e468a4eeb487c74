/*
 * Converts time amounts between the TimeUnit held by each TimeUnitSpec, with a fractional Double
 * path and truncating Long paths.
 */
package timeutil

import java.util.concurrent.TimeUnit

object TimeConverter {
    // Multiplies when the target unit is finer than the source unit, otherwise divides.
    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Double {
        // Seconds to minutes gives a factor of 0, so the else branch divides by
        // minutes-to-seconds, 60: 90.0 becomes 1.5.
        val factor = targetUnit.unit.convert(1L, sourceUnit.unit)
        return if (factor > 0L) {
            value * factor
        } else {
            value / sourceUnit.unit.convert(1L, targetUnit.unit)
        }
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
        // TimeUnit.convert truncates and clamps overflow to the Long limits.
        return targetUnit.unit.convert(value, sourceUnit.unit)
    }

    @JvmStatic
    fun convertLongChecked(value: Long, sourceUnit: TimeUnitSpec, targetUnit: TimeUnitSpec): Long {
        return targetUnit.unit.convert(value, sourceUnit.unit)
    }
}
