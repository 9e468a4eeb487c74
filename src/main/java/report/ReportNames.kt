@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package report

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.compose.compose
import app.drink.statistics.DrinkStatisticsFragment
import app.drink.statistics.HistoryData
import app.drink.statistics.WeekStepAction
import app.drink.statistics.WeekViewModel
import app.progress2.ProgressData
import java.time.LocalDate
import life.enerjoy.alarm.R

// Names of the drink statistics (week report) screen as its compiled content blocks use them.

typealias ReportScreen = DrinkStatisticsFragment
typealias ReportViewModel = WeekViewModel
typealias SelectionSetter = app.drink.statistics.SelectionCallback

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

/**
 * The week's history list: one row per day with its date and amount; a tap on a row selects or
 * deselects it ([onExpand] gets the row and whether it is now selected), and the selected row shows
 * a delete action ([onDelete] gets the row and its data). Rows of future days are disabled.
 */
object ReportList {
    @JvmStatic
    fun content(
        items: ArrayList<*>?, enabled: Boolean, expanded: Boolean, selected: Int?,
        onDelete: Function2<Any?, Any?, Unit>, onExpand: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int,
    ) = composer.compose {
        val rows = (items ?: ArrayList<HistoryData>()) as List<HistoryData>
        Column(Modifier.padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(20)).padding(start = 16.dp)) {
            rows.forEachIndexed { index, row ->
                val isSelected = selected == index
                val rowEnabled = enabled && !row.day.isAfter(LocalDate.now())
                Row(
                    Modifier.fillMaxWidth().height(60.dp).clickable(enabled = rowEnabled) { onExpand(index, !isSelected) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(row.dateText, fontSize = 18.sp, maxLines = 1)
                    Spacer(Modifier.weight(1f))
                    Text(row.textData, fontSize = 18.sp, modifier = Modifier.padding(end = 16.dp))
                    if (isSelected && expanded) {
                        Text(
                            stringResource(R.string.delete),
                            color = Color.Red,
                            fontSize = 16.sp,
                            modifier = Modifier.clickable { onDelete(index, row) }.padding(end = 16.dp),
                        )
                    }
                }
            }
        }
    }
}
