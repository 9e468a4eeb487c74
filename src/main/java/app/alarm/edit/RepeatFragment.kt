/*
 * Shows a bottom sheet dialog that lists either repeat choices or reminder choices for a routine,
 * depending on the "type" argument, and marks one row as selected. onCreate links the
 * activity-scoped view models first; onCreateView then builds a Compose view whose
 * drawRepeatSection works out the first selection and the row list once, from view model values.
 * drawRepeatOption draws each row, with a label and a grey summary taken from the same view
 * models. Tapping a row changes only the local selected state, and the back icon or a tap on the
 * surrounding area dismisses the sheet.
 */
package app.alarm.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import weekday.DayIndexHelper
import ui.createComposeView
import app.context.AppContext
import app.dialog.BaseDialogFragment
import alarm.schedule.repeat.RepeatType as Frequency
import app.ui.modifier.clickableArea
import app.ui.modifier.noRippleClickable
import app.ui.common2.ComposeUiHelpers.Companion.getStringResource as stringByName
import app.routine.edit.RoutineEditViewModel
import app.schedule.AtHourReminder
import app.schedule.BeforeStartOffset
import app.schedule.BeforeStartReminder
import app.schedule.CustomReminder
import app.schedule.NoReminder
import changes.ReminderPreset as ReminderHour
import app.schedule.ReminderOption
import app.schedule.RepeatOption
import app.schedule.RepeatType
import app.schedule.ScheduleOption
import res.Strings
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import app.util3.LocaleUtils
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import java.time.format.TextStyle as JavaTextStyle
import kotlin.math.abs
import life.enerjoy.alarm.R

class RepeatFragment : BaseDialogFragment() {
    /**
     * Each lazy resolves its view model from the activity's store on first access, so the instance
     * is shared with other screens of that activity; requireActivity throws if the fragment is not
     * attached, so first access must come at onCreate or later.
     */
    val repeatViewModelLazy = ViewModelLazy(RoutineEditViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })

    val dateViewModelLazy = ViewModelLazy(
        HabitScheduleViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras })

    /**
     * Read only in onCreate, where it is bound to the routine edit model.
     */
    val sharedViewModelLazy = ViewModelLazy(HabitEditViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })

    // "repeat" lists the repeat types, any other value lists the reminder times
    val repeatState: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("type") }

    /**
     * Uses the class's simple name as the screen name.
     */
    public override fun getScreenName(): String {
        val simpleName: String = RepeatFragment::class.java.simpleName
        return simpleName
    }

    public override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    public override fun getWindowAnimations(): Int {
        return R.style.RepeatSheetWindowAnimation
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both links are made in onCreate, before onCreateView builds the Compose content that
        // reads the date and routine models.
        getDateViewModel().attach(getRepeatViewModel())
        sharedViewModelLazy.value.bindViewModel(getRepeatViewModel())
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()

        return createComposeView(context) { drawRepeatSection() }
    }

    @Composable
    fun drawRepeatOption(name: Modifier, item: ScheduleOption, isSelected: Boolean, isLast: Boolean, onClick: () -> Unit) {
        val name3: Modifier = name.clickableArea { onClick() }.fillMaxWidth().height(60.dp)

        // The selected row gets a light blue background; others stay transparent.
        Box(modifier = name3.background(if (isSelected) Color(237, 245, 255, 255) else Color.Transparent, RectangleShape)) {
            var summary = ""
            val label: String
            when (item) {
                is RepeatOption -> {
                    val type = item.type
                    label = Strings.get(type.labelRes)
                    when (type) {
                        RepeatType.Weekly -> {
                            // Shows the full standalone weekday name of the schedule's current
                            // date in the supported locale, e.g. "Weekly (Monday)".
                            summary = getDateViewModel().dateFlowAlias.value.dayOfWeek
                                .getDisplayName(JavaTextStyle.FULL_STANDALONE, LocaleUtils.getSupportedLocale())
                        }
                        RepeatType.Monthly -> {
                            // Builds a resource name from the day of month and looks it up by
                            // name: day 3 gives "ordinal_number_3".
                            val ordinalNumber: String = stringByName(AppContext.get(),
                                "ordinal_number_" + getDateViewModel().dateFlowAlias.value.dayOfMonth)
                            summary = Strings.get(R.string.settings_value_on) + " " + ordinalNumber
                        }
                        RepeatType.Weekend -> {
                            summary = DayIndexHelper.weekdayName(DayOfWeek.SATURDAY) + ", " + DayIndexHelper.weekdayName(DayOfWeek.SUNDAY)
                        }
                        RepeatType.Custom -> {
                            // The summary is filled only when the current rule is custom, so an
                            // unselected Custom row shows its label alone.
                            if (getRepeatViewModel().isCustomRepeat()) {
                                summary = HabitHelperSettings.formatRepeatSummary(getRepeatViewModel().repeatRule.value,
                                    getRepeatViewModel().startDate.value, true)
                            }
                        }
                        else -> {}
                    }
                }
                is ReminderOption -> when (item) {
                    NoReminder -> {
                        label = Strings.get(R.string.reminder_none)
                    }
                    is BeforeStartReminder -> {
                        val offset = item.offset
                        label = Strings.get(offset.labelRes)
                        // With no start time set, offsets are measured from 09:00.
                        val startTime: LocalTime = getRepeatViewModel().timeRange.value.first ?: LocalTime.of(9, 0)
                        // A reminder never goes after the start time
                        val time: LocalTime = startTime.minusMinutes(offset.minutes.toLong()).takeUnless { it > startTime } ?: startTime
                        summary = DateUtils.run { time.format(AppContext.get()) }
                    }
                    is AtHourReminder -> {
                        val hour = item.hour
                        label = Strings.get(hour.labelRes)
                        val time: LocalTime = LocalTime.of(hour.hour, 0)
                        summary = DateUtils.run { time.format(AppContext.get()) }
                    }
                    CustomReminder -> {
                        label = Strings.get(R.string.option_custom)
                        val setting = getRepeatViewModel().reminder.value
                        // A custom time is shown only when the reminder is on and counts as
                        // custom.
                        if (setting.isOpen && getRepeatViewModel().isCustomReminder()) {
                            summary = DateUtils.run { setting.time.format(AppContext.get()) }
                        }
                    }
                }
            }

            val text = buildAnnotatedString {
                append(label)
                // An empty summary leaves just the label; otherwise it is appended in 30% black
                // inside parentheses.
                if (summary.length > 0) {
                    withStyle(SpanStyle(color = Color.Black.copy(alpha = 0.3f))) {
                        append(" (")
                        append(summary)
                        append(")")
                    }
                }
            }

            // The 62dp end padding keeps the ellipsized text clear of the check mark drawn at the
            // end of the row.
            val padding: Modifier = Modifier.align(Alignment.CenterStart).padding(start = 20.dp, end = 62.dp)
            Text(
                text = text,
                modifier = padding,
                color = Color.Black,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (isSelected) AppTextStyles.bold else AppTextStyles.regular
            )

            if (isSelected) {
                Image(painter = painterResource(R.drawable.repeat_selected),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 20.dp))
            }

            // Divider under every row except the last one
            if (!isLast) {
                Box(modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 20.dp).fillMaxWidth().height(1.dp)
                    .background(Color.Black.copy(alpha = 0.05f), RectangleShape))
            }
        }
    }

    @Composable
    fun drawRepeatSection() {
        // A tap on the full-screen box outside the sheet closes the dialog.
        Box(modifier = Modifier.fillMaxSize().clickableArea { dismiss() }) {
            Column(modifier = Modifier.align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
                .background(Color(254, 253, 255, 255), RoundedCornerShape(26.dp))
                .clip(RoundedCornerShape(26.dp))) {
                // The header's icon closes the dialog.
                drawActionButton(Modifier.padding(vertical = 18.dp)) { dismiss() }

                // remember computes the first selection once, from view model values read at that
                // moment; later changes in those models do not update it.
                val selectedOption = remember {
                    val initial: ScheduleOption
                    if (repeatState == "repeat") {
                        val schedule = getDateViewModel().unitFlowAlias.value
                        val frequency = schedule.getRepeatUnit()
                        // Order matters: a one-time schedule wins first, and the custom check
                        // comes before the monthly and daily checks, so a custom rule is shown as
                        // Custom even if its unit is monthly or daily.
                        initial = if (frequency == Frequency.doItOnce) {
                            RepeatOption(RepeatType.NoRepeat)
                        } else if (getRepeatViewModel().isCustomRepeat()) {
                            RepeatOption(RepeatType.Custom)
                        } else if (frequency == Frequency.monthly) {
                            RepeatOption(RepeatType.Monthly)
                        } else if (frequency == Frequency.daily) {
                            RepeatOption(RepeatType.Daily)
                        } else {
                            // Only the two weekend days selected
                            if (schedule.getDayNumbers().toSet() == setOf(0, 6)) RepeatOption(RepeatType.Weekend)
                            else RepeatOption(RepeatType.Weekly)
                        }
                    } else {
                        val setting = getRepeatViewModel().reminder.value
                        val time: LocalTime = setting.time
                        // A reminder that is off maps to NoReminder whatever its stored time.
                        initial = if (!setting.isOpen) {
                            NoReminder
                        } else if (getRepeatViewModel().isCustomReminder()) {
                            CustomReminder
                        } else if (setting.isAdsorption) {
                            val startTime: LocalTime? = getRepeatViewModel().timeRange.value.first
                            // The distance is taken as an absolute number of minutes: start 09:00
                            // and time 08:30 give 30, which selects an offset whose minutes equal
                            // 30, or Custom if none do. A null start is measured from midnight.
                            val minutes = abs(Duration.between(startTime ?: LocalTime.MIN, time).toMinutes()).toInt()
                            BeforeStartOffset.entries.firstOrNull { it.minutes == minutes }?.let { BeforeStartReminder(it) }
                                ?: CustomReminder
                        } else {
                            // Only the hour is compared, so 07:45 matches an entry whose hour is
                            // 7; no match falls back to Custom.
                            ReminderHour.entries.firstOrNull { it.hour == time.hour }?.let { AtHourReminder(it) }
                                ?: CustomReminder
                        }
                    }
                    mutableStateOf(initial)
                }

                // The row list is built once: every repeat type for "repeat", otherwise None, then
                // offset rows when a start time exists or fixed hour rows when it does not, then
                // Custom.
                val options: List<ScheduleOption> = remember {
                    if (repeatState == "repeat") {
                        RepeatType.entries.map { RepeatOption(it) }
                    } else {
                        val startTime: LocalTime? = getRepeatViewModel().timeRange.value.first
                        val list = ArrayList<ScheduleOption>()
                        list.add(NoReminder)
                        val list1: List<ScheduleOption> = if (startTime != null) {
                            BeforeStartOffset.entries.map { BeforeStartReminder(it) }
                        } else {
                            ReminderHour.entries.map { AtHourReminder(it) }
                        }
                        list.addAll(list1)
                        list.add(CustomReminder)
                        list
                    }
                }

                // The last row is flagged so it draws no divider. A row is highlighted by equality
                // with the selected value, which is built separately, so a match depends on how
                // the option types define equals.
                options.forEachIndexed { index, option ->
                    drawRepeatOption(Modifier, option, selectedOption.value == option, index == options.lastIndex) {
                        // Only the sheet's local state changes here; nothing in this handler
                        // writes to a view model.
                        selectedOption.value = option
                    }
                }

                // Bottom gap below the last row inside the rounded sheet.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    @Composable
    fun drawActionButton(name: Modifier, onClick: () -> Unit) {
        // The icon is pinned to the start and the title is centred across the full width.
        Box(modifier = name.fillMaxWidth()) {
            Image(painter = painterResource(R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp).align(Alignment.CenterStart).noRippleClickable { onClick() }.size(32.dp))

            Text(
                text = stringResource(if (repeatState == "repeat") R.string.repeat_sheet_repeat else R.string.repeat_sheet_reminder),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.bold
            )
        }
    }

    /**
     * Accessing the value resolves the view model on first use; later calls return the same
     * instance.
     */
    fun getRepeatViewModel(): RoutineEditViewModel {
        return this.repeatViewModelLazy.value
    }

    /**
     * Returns the activity-scoped schedule view model that supplies the date and repeat unit read
     * by the rows.
     */
    fun getDateViewModel(): HabitScheduleViewModel {
        return this.dateViewModelLazy.value
    }
}
