/*
 * Handles one key of the numeric keypad on the goal-number screen, with selector fixing which key.
 * Selectors 0 to 8 map row by row to the digits 7, 8, 9, 4, 5, 6, 1, 2 and 3. Selector 10 is the
 * digit 0, selector 9 is backspace, and any other value is confirm. Digit keys pass the current
 * state value to screen.appendDigit and store the result through setStateValue.
 */
package app.alarm.edit

import androidx.compose.runtime.MutableIntState
import androidx.core.os.bundleOf
import app.core.WeakHolder

class GoalNumberKeyAction(val screen: EnterGoalNumberFragment, val state: MutableIntState, val selector: Int) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                val newValue = screen.appendDigit(7, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue)
            }
            1 -> {
                val newValue2 = screen.appendDigit(8, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue2)
            }
            2 -> {
                val newValue3 = screen.appendDigit(9, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue3)
            }
            3 -> {
                val newValue4 = screen.appendDigit(4, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue4)
            }
            4 -> {
                val newValue5 = screen.appendDigit(5, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue5)
            }
            5 -> {
                val newValue6 = screen.appendDigit(6, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue6)
            }
            6 -> {
                val newValue7 = screen.appendDigit(1, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue7)
            }
            7 -> {
                val newValue8 = screen.appendDigit(2, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue8)
            }
            8 -> {
                val newValue9 = screen.appendDigit(3, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue9)
            }
            9 -> {
                // Integer division drops the last digit, so 123 becomes 12 and 7 becomes 0.
                // isInRange is then called with the shortened value.
                EnterGoalNumberFragment.setStateValue(state, state.intValue / 10)
                screen.isInRange(state.intValue)
            }
            10 -> {
                val newValue10 = screen.appendDigit(0, state.intValue)
                EnterGoalNumberFragment.setStateValue(state, newValue10)
            }
            else -> {
                // An out-of-range value sends no result and leaves the screen open.
                if (screen.isInRange(state.intValue)) {
                    // The bundle carries type 1 and the confirmed number under the
                    // "EnterGoalNumber" result key.
                    val bundle = bundleOf(
                        Pair("type", 1),
                        Pair("number", state.intValue)
                    )
                    // The result goes through the activity held by WeakHolder. If that reference
                    // is cleared, no result is sent, but screen.e0() still runs.
                    val activity = WeakHolder.instance?.get()
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            fragmentManager.setFragmentResult("EnterGoalNumber", bundle)
                        }
                    }
                    screen.e0()
                }
            }
        }
    }
}
