/*
 * Handles stepping between weeks. When canStep is true, it drops the selected row and calls
 * loadWeek on the fragment's vm with its weekStart moved seven days back or forward.
 */
package app.drink.statistics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate
import kotlin.jvm.functions.Function0

/**
 * Moves the shown week one week back ([mode] 0) or forward (any other [mode]) when [canStep] holds,
 * clearing the current selection first.
 */
class WeekStepAction(
    val screen: DrinkStatisticsFragment,
    val canStep: State<Boolean>,
    val selectedIndex: MutableState<Int?>,
    val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // With canStep false, the tap does nothing and the current selection stays.
                if (canStep.value) {
                    // selectedIndex is a row position, so it is cleared before a different week's
                    // rows replace the current ones.
                    selectedIndex.value = null
                    val viewModel = screen.vm
                    val date: LocalDate = viewModel.weekStart.value.minusWeeks(1L)
                    viewModel.loadWeek(date)
                }
            }
            else -> {
                if (canStep.value) {
                    selectedIndex.value = null
                    val viewModel = screen.vm
                    val date: LocalDate = viewModel.weekStart.value.plusWeeks(1L)
                    viewModel.loadWeek(date)
                }
            }
        }
    }
}
