/*
 * Fills a lazy list with the statistics screen, called with the LazyListScope. Items appear in the
 * order they are added: two fixed contents, then four composable blocks that share the view model
 * and several MutableStates, and last a history item. selectedDate and progressData are read once
 * during the call, so the history reflects their values at that moment. selectedDate and
 * scheduleState2 reach more than one block, so writes from one block show up in the others.
 */
package app.drink.statistics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.callbacks.ComposeBlock
import app.ui.callbacks.ScreenLambda2
import app.util3.DateUtils
import app.drink.DrinkBody
import app.progress2.ProgressData
import app.format.ValueFormatter
import animation.LazyItemContent
import app.tasks.TaskScope
import app.util4.AppHelpers
import java.time.LocalDate

class WeekScheduleList(
    private val viewModel: CalendarHost,
    private val dateState: MutableState<LocalDate>,
    private val firstDay: Int?,
    private val progressData: MutableState<Map<Long, ProgressData>>,
    private val selectedDate: MutableState<LocalDate>,
    private val zoomLevel: MutableState<Int>,
    private val navControllerState: MutableState<*>,
    private val scheduleState: MutableState<List<HistoryData>?>,
    private val scheduleState2: MutableState<List<HistoryData>?>,
    private val toastsEnabled: MutableState<Boolean>,
    private val dialogsEnabled: MutableState<Boolean>,
    private val dialogsEnabled2: MutableState<Boolean>,
    private val activeTab: TaskScope,
    private val selectedDate2: MutableState<String>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val lazyViewItem = lazyListScope
        // These two items reuse shared contents and take no state from this class.
        lazyViewItem.item(content = StatisticsContent.saveNoteDialogContent)
        lazyViewItem.item(content = StatisticsContent.goalNotification)
        // Each block is wrapped with a fixed key and tracking turned on; a key must stay unique
        // among these items.
        lazyViewItem.item(
            content = composableLambdaInstance(
                1542586478,
                true,
                LazyItemContent(dateState, 3)
            )
        )
        lazyViewItem.item(
            content = composableLambdaInstance(
                1711838063,
                true,
                ComposeBlock(viewModel, firstDay, progressData, selectedDate, zoomLevel)
            )
        )
        lazyViewItem.item(
            content = composableLambdaInstance(
                1881089648,
                true,
                ComposeBlock(navControllerState, viewModel, scheduleState, scheduleState2, selectedDate)
            )
        )
        lazyViewItem.item(
            content = composableLambdaInstance(
                2050341233,
                true,
                ScreenLambda2(viewModel, toastsEnabled, dialogsEnabled, dialogsEnabled2)
            )
        )
        // Collect the seven days starting at the selected date that have recorded progress
        val historyEntries = ArrayList<HistoryData>()
        // Covers the selected date and the six days after it, e.g. a selected Monday runs through
        // Sunday.
        for (i2 in 0 until 7) {
            val day = selectedDate.value.plusDays(
                i2.toLong()
            )
            // Days are found by DateUtils.dayKey, so a day with no entry in the map is skipped
            // rather than shown as zero.
            val data = progressData.value[DateUtils.dayKey(
                day
            )]
            if (data != null) {
                val d = viewModel.dateFormatter.format(
                    day
                )
                // Each entry pairs the date, its text from the view model's formatter, and the
                // progress formatted with the label of DrinkBody.defaultUnit.
                historyEntries.add(
                    HistoryData(
                        day,
                        d,
                        ValueFormatter.format(
                            data.progress,
                            AppHelpers.toLabel(
                                DrinkBody.defaultUnit
                            )
                        )
                    )
                )
            }
        }
        // When none of the seven days has data, no history item is added and the list ends after
        // the four blocks.
        if (!historyEntries.isEmpty()) {
            lazyViewItem.item(
                content = composableLambdaInstance(
                    190792593,
                    true,
                    ComposeBlock(historyEntries, activeTab, viewModel, selectedDate2, scheduleState2)
                )
            )
        }
    }
}
