/*
 * Supplies the unit presets and the keypad actions for DrinkInputFragment, one instance per
 * caseId: case 0 reads the unit from state and returns five presets, the rest append a fixed digit
 * to the current input and store the result back in state. The same state therefore holds a
 * DrinkAmountCalculator for case 0 but input that DrinkInputFragment.currentInput reads for the
 * digit cases.
 */
package animation

import app.drink.DrinkAmountCalculator
import app.drink.MetricUnits
import app.core2.MutableState2

/**
 * Case 0 returns the preset amounts for the current unit; the other cases enter a keypad digit
 * into the input held by [state].
 */
class OptionListLambda(
    private val fragment: DrinkInputFragment,
    private val state: MutableState2<Any?>,
    private val caseId: Int
) : () -> Any {
    /**
     * Returns either a List of presets or Unit, hence the Any return type.
     */
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                val value = state.value as DrinkAmountCalculator
                // Any unit other than METRIC gets the ounce list.
                if (value == MetricUnits.METRIC) {
                    // Each amount is the number in its label in that unit, e.g. "1 L" carries 1000
                    // ml.
                    listOf(
                        DrinkPreset(2131231083, "150 ml", 150),
                        DrinkPreset(2131231085, "300 ml", 300),
                        DrinkPreset(2131231086, "500 ml", 500),
                        DrinkPreset(2131231087, "800 ml", 800),
                        DrinkPreset(2131231084, "1 L", 1000)
                    )
                } else {
                    listOf(
                        DrinkPreset(2131231083, "12 oz", 12),
                        DrinkPreset(2131231085, "16 oz", 16),
                        DrinkPreset(2131231086, "20 oz", 20),
                        DrinkPreset(2131231087, "24 oz", 24),
                        DrinkPreset(2131231084, "30 oz", 30)
                    )
                }
            }
            // Ids 1 to 9 map to digits 7, 8, 9, 4, 5, 6, 1, 2, 3 in that order, so reordering
            // cases changes which key enters which digit.
            1 -> {
                state.value = fragment.appendDigit(7, DrinkInputFragment.currentInput(state))
                Unit
            }
            2 -> {
                state.value = fragment.appendDigit(8, DrinkInputFragment.currentInput(state))
                Unit
            }
            3 -> {
                state.value = fragment.appendDigit(9, DrinkInputFragment.currentInput(state))
                Unit
            }
            4 -> {
                state.value = fragment.appendDigit(4, DrinkInputFragment.currentInput(state))
                Unit
            }
            5 -> {
                state.value = fragment.appendDigit(5, DrinkInputFragment.currentInput(state))
                Unit
            }
            6 -> {
                state.value = fragment.appendDigit(6, DrinkInputFragment.currentInput(state))
                Unit
            }
            7 -> {
                state.value = fragment.appendDigit(1, DrinkInputFragment.currentInput(state))
                Unit
            }
            8 -> {
                state.value = fragment.appendDigit(2, DrinkInputFragment.currentInput(state))
                Unit
            }
            9 -> {
                state.value = fragment.appendDigit(3, DrinkInputFragment.currentInput(state))
                Unit
            }
            else -> {
                // Every id from 10 up, and any negative id, enters 0.
                state.value = fragment.appendDigit(0, DrinkInputFragment.currentInput(state))
                Unit
            }
        }
    }
}
