@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package report

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.compose.compose
import app.drink.statistics.DrinkStatisticsFragment
import app.drink.statistics.WeekStepAction
import app.drink.statistics.WeekViewModel
import app.progress2.ProgressData
import java.time.LocalDate

// Names of the drink statistics (week report) screen as its compiled content blocks use them.
/** Moves the shown week back (mode 0) or forward (other modes) while [canStep] holds (WeekStepAction). */
fun WeekShiftAction(screen: DrinkStatisticsFragment, canStep: State<*>, selected: MutableState<*>?, mode: Int): WeekStepAction =
    WeekStepAction(screen, canStep as State<Boolean>, (selected ?: mutableStateOf(null)) as MutableState<Int?>, mode)

/** The screen's week view model. */
fun DrinkStatisticsFragment.getViewModel(): WeekViewModel = ViewModelProvider(this)[WeekViewModel::class.java]

/** The week chart (WeekProgress) in its compiled call form. */
fun DrinkStatisticsFragment.weekChart(
    progress: Map<*, *>?, startDate: LocalDate?, selectedAmount: Int?, target: Int, composer: Composer, changed: Int,
) = composer.compose {
    WeekProgress((progress ?: emptyMap<Int, ProgressData>()) as Map<Int, ProgressData>, startDate ?: LocalDate.now(), selectedAmount, target)
}
