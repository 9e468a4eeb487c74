package stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.compose.compose
import app.ui.callbacks.ScreenLambda2
import app.ui.createComposeView
import focus.BarChart
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

/** The span a statistics chart covers (focus.StatsPeriod: Day, Week, Month, Year). */
typealias StatsRange = focus.StatsPeriod

/** One bar of a statistics chart: [seconds] of focus under [label]. */
data class StatsEntry(val seconds: Int, val label: String)

/** The bars of a statistics chart and the span they cover. */
class StatsChartViewModel : ViewModel() {
    val entries = MutableStateFlow<List<StatsEntry>>(emptyList())
    val range = MutableStateFlow(StatsRange.Week)
}

/**
 * A statistics chart page: the bar chart of its view model's entries with the popup of the bar
 * tapped (ScreenLambda2 kind 13).
 */
class StatsFragment : Fragment() {
    val viewModel: StatsChartViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            val range = viewModel.range.collectAsState()
            val entries = viewModel.entries.collectAsState()
            val entriesState = remember { mutableStateOf<Any?>(entries.value) }
            entriesState.value = entries.value
            val max = remember { mutableIntStateOf(1) }
            max.intValue = (entries.value.maxOfOrNull { it.seconds } ?: 0).coerceAtLeast(1)
            @Suppress("UNCHECKED_CAST")
            ScreenLambda2(range as androidx.compose.runtime.State<Any?>, entriesState, max, this).invoke(null, currentComposer, 0)
        }

    companion object {
        /** The axis label at [fraction] of [max] seconds, in whole minutes (e.g. 0.5 of 3600 gives "30"). */
        fun axisLabel(fraction: Float, max: Int): String = (max * fraction / 60f).roundToInt().toString()
    }
}

/** The week days' short names. */
object WeekDays {
    /** The short name of the week day [index] (0 = Monday). */
    fun shortName(index: Int): String =
        DayOfWeek.of(index % 7 + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault())
}

/** Bar charts in their compiled call form. */
object BarCharts {
    /**
     * The bar chart of [values] (seconds) under [labels], [selected] bar highlighted, scaled to
     * [max]; a tapped bar goes to [onSelect] (index, value).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BarChart(
        values: List<*>, labels: List<*>, selected: Int?, max: Int, modifier: Modifier, onSelect: Function2<Any?, Any?, Unit>,
        labelPadding: Int, height: Int, composer: Composer, changed: Int,
    ) {
        composer.compose {
            BarChart(
                ArrayList(values.map { (it as Number).toInt() }),
                ArrayList(labels.map { it.toString() }),
                selected,
                max,
                modifier,
                { index, value -> onSelect(index, value) },
                labelPadding,
                height,
            )
        }
    }
}
