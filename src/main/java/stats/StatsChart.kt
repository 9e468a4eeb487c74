package stats

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import focus.BarChart
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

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
