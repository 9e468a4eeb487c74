@file:Suppress("UNCHECKED_CAST")

package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.drink.statistics.DrinkStatisticsFragment
import app.drink.statistics.HistoryData
import app.drink.statistics.vm
import app.progress2.DrinkDataManager
import app.alarm.edit.setEndDate
import app.util3.DateUtils
import data.Entry
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The callbacks ComposeBlock's branches build.

/** Carries out the confirmed action of ComposeBlock's confirm dialog (kind 0) for an entry and its text. */
interface ConfirmHost {
    suspend fun confirm(entry: Entry?, text: String?)
}

/** The confirm button of that dialog (kind 0): runs the host's action for [entry] in [scope]. */
class ConfirmAction(
    private val scope: CoroutineScope?,
    private val text: String?,
    private val host: ConfirmHost?,
    private val entry: Entry?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val host = host ?: return
        scope?.launch { host.confirm(entry, text) }
    }
}

/** Closes a dialog (kind 0): its visibility state becomes false. */
class DismissAction(private val kind: Int, private val visibleState: MutableState<Any?>?) : () -> Unit {
    override fun invoke() {
        visibleState?.value = false
    }
}

/** A picked day of the end-date calendar (kind 4) becomes the schedule's end date. */
class ViewModelCallback(private val viewModel: app.alarm.edit.HabitScheduleViewModel?, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        viewModel?.setEndDate(p1 as LocalDate?)
    }
}

/**
 * The delete action of a day in the week report's history (kind 12): the day's drink records are
 * deleted, the selection is cleared and the week is loaded again.
 */
class ItemSelectCallback(
    private val scope: CoroutineScope?,
    private val screen: DrinkStatisticsFragment?,
    private val selectedState: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val row = p2 as HistoryData
        val screen = screen ?: return
        scope?.launch {
            if (DrinkDataManager.deleteDay(with(DateUtils) { row.day.toDayIndex() })) {
                selectedState.value = null
                val viewModel = screen.vm
                viewModel.loadWeek(viewModel.weekStart.value)
            }
        }
    }
}
