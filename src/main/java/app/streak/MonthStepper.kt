/*
 * Steps the view model's displayed month by one and asks the view model to refresh for the new
 * month. It goes back a month when direction is 0 and forward for any other value, and does
 * nothing in either direction while canGoNextMonth is false.
 */
package app.streak

import androidx.compose.runtime.MutableState

class MonthStepper(
    val owner: StreakDetailFragment,
    val canGoNextMonth: MutableState<Boolean>,
    val direction: Int,
) : () -> Unit {

    override operator fun invoke() {
        when(direction) {
            0 ->  {
                if (canGoNextMonth.value) {
                    val m = owner.viewModel
                    val transientMonth = m.displayedMonth.value
                        .minusMonths(1L)
                    m.refreshMonth(month = transientMonth)
                }
            }
            else -> {
                if (canGoNextMonth.value) {
                    val m = owner.viewModel
                    val transientMonth = m.displayedMonth.value
                        .plusMonths(1L)

                    m.refreshMonth(
                        month = transientMonth,
                    )
                }
            }
        }
    }
}
