/*
 * Bottom-sheet dialog for browsing months and picking a date. The shown month and the picked date
 * live in remembered Compose state. A derived calendar configuration built from them is passed to
 * monthRangeCalendar, whose month-change and date-click callbacks write back into that state.
 * onCreateView connects both the confirm and the dismiss callbacks to dismiss().
 */
package app.task.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.support.v4.media.session.monthRangeCalendar
import animation.ScreenActions
import androidx.compose.runtime.MutableState
import app.handlers.CalendarConfig
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.device.DeviceInfo
import app.dialog.BaseDialogFragment
import app.ui.modifier.noRippleClickable
import app.ui.modifier.debouncedClickable
import app.schedule.HabitListViewModel
import app.ui.theme.AppTextStyles
import app.scopes.sharedViewModels
import life.enerjoy.alarm.R
import java.time.LocalDate
import java.time.YearMonth

/**
 * 日期选择对话框，用于浏览月份并选择任务日期。
 */
class ManageTaskCalendarDialog : BaseDialogFragment() {
    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogVerticalAnimation
    }

    override fun getScreenName(): String =
        "ManageTaskCalendarDialog"

    val viewModel: HabitListViewModel by sharedViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            CalendarContent(
                onDismiss = { dismiss() },
                onConfirm = { dismiss() }
            )
        }
    }

    /**
     * Draws a full-screen Box with a white, top-rounded column pinned to the bottom; the column
     * holds the title, the calendar, a confirm button and a cancel text.
     */
    @Composable
    fun CalendarContent(
        modifier: Modifier = Modifier, onDismiss: () -> Unit, onConfirm: (LocalDate) -> Unit
    ) {
        // Tapping outside the sheet closes the dialog
        Box(
            modifier = modifier
                .navigationBarsPadding()
                .fillMaxSize()
                .noRippleClickable { onDismiss() }
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.manage_task_calendar_title),
                    modifier = Modifier.padding(top = 32.dp),
                    color = Color.Black,
                    fontSize = 24.sp,
                    style = AppTextStyles.common
                )

                // Starts at the current month; remember keeps the state object across
                // recompositions, so paging months persists.
                val currentMonth = remember { mutableStateOf(YearMonth.now()) }
                // Starts at today and holds the last tapped date; confirm sends this value to
                // onConfirm.
                val selectedDate = remember { mutableStateOf(LocalDate.now()) }
                // remember has no keys, so this derivedStateOf is built once, with ScreenActions
                // as its calculation, given this dialog and both states. The casts to
                // MutableState<Any?> change only the static type, so the same state objects are
                // passed.
                val monthData = remember {
                    derivedStateOf(ScreenActions(this@ManageTaskCalendarDialog, currentMonth as MutableState<Any?>, selectedDate as MutableState<Any?>))
                }

                // The calendar starts at day 1 of currentMonth. monthData.value is cast to
                // CalendarConfig, so a derived value of any other type throws ClassCastException
                // here.
                monthRangeCalendar(
                    Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .height(430.dp),
                    currentMonth.value.atDay(1),
                    monthData.value as CalendarConfig,
                    onMonthChange = { currentMonth.value = it },
                    onDateClick = { date, _ -> selectedDate.value = date }
                )

                // The confirm button reads selectedDate at click time, so it sends the most recent
                // tap rather than the date shown at composition.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .debouncedClickable { onConfirm(selectedDate.value) }
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(Color(125, 69, 248, 255), RoundedCornerShape(28.dp))
                ) {
                    Text(
                        text = stringResource(R.string.manage_task_calendar_confirm),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = AppTextStyles.common
                    )
                }

                // Cancel adds extra bottom space, 32dp rather than 18dp, when DeviceInfo reports a
                // navigation bar; this comes on top of the navigationBarsPadding on the outer Box.
                Text(
                    text = stringResource(R.string.manage_task_calendar_cancel),
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = if (DeviceInfo.hasNavigationBar) 32.dp else 18.dp)
                        .debouncedClickable { onDismiss() },
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = AppTextStyles.common
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
