/*
 * Compose screens for editing a habit: the main editor, tag picking with swipe-to-delete, a short
 * note, and the reminder, time, repeat and repeat-calendar steps. Each step screen edits a step
 * view model (HabitEditViewModel or HabitScheduleViewModel) and shares the RoutineEditViewModel
 * for theme colour and the final result. On commit, saveReminderAndTime or selectDate copy the
 * step's values into the editor and then close. The isNewFlow flag picks the back behaviour: in
 * the new flow back discards and the header action commits, while in the old flow back itself
 * commits.
 */
package alarm.schedule.edit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import components.ExpandableRow
import components.IntervalPicker
import components.MonthDaySelector
import components.OptionSelector
import components.PreviewHeader
import components.SectionDivider
import components.SectionItem
import components.SwipeableRow
import components.TimeWheel
import components.ToggleSection
import components.WeekdaySelector
import config.Features
import controls.SwitchGuard
import editing.DateShortcut
import app.habit.task.ReminderTask
import editing.RepeatUnit
import editing.ScrollAnchor
import app.habit.task.TimeChange
import app.alarm.edit.HabitEditViewModel
import model.palette
import app.alarm.edit.HabitHelperSettings
import app.alarm.edit.HabitScheduleViewModel
import header.EditHeader
import java.time.LocalDate
import kotlinx.coroutines.launch
import theme.ColorScheme
import app.tags.SelectableOption
import alarm.schedule.repeat.RepeatType
import recurrence.repeatTypeName
import res.Strings
import app.routine.edit.RoutineEditViewModel
import app.ui.theme.AppTextStyles
import ui.debouncedClickable
import ui.noRippleClickable
import ui.rippleClickable
import util.DeviceSettings
import life.enerjoy.alarm.R

/**
 * Pill-shaped tag button. The 22 dp corners on a 44 dp height give fully round ends. A selected
 * chip is filled with the given colour and uses the bolder subtitle style. An unselected chip gets
 * a faint outline and 60% black paragraph text.
 */
@Composable
fun TagChip(
    modifier: Modifier = Modifier, selected: Boolean, text: String, color: Color, onClick: () -> Unit
) {
    // The click modifier comes first in the chain, so the whole 44 dp box reacts, and repeated
    // taps are debounced.
    Box(
        modifier = modifier
            .debouncedClickable { onClick() }
            .height(44.dp)
            .then(
                if (selected) {
                    Modifier.background(color, RoundedCornerShape(22.dp))
                } else {
                    Modifier.border(1.dp, Color.Black.copy(alpha = 0.08f), RoundedCornerShape(22.dp))
                }
            )
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.Center),
            color = if (selected) Color.Black else Color.Black.copy(alpha = 0.6f),
            style = if (selected) {
                AppTextStyles.subtitle.copy(fontSize = 15.sp, lineHeight = 18.sp)
            } else {
                AppTextStyles.paragraph.copy(fontSize = 15.sp, lineHeight = 18.sp)
            }
        )
    }
}

/**
 * Red square delete action shown behind a swiped tag row. Its 60 dp width matches the 60 dp reveal
 * offset used in SwipeableTagRow, so the button is exactly uncovered.
 */
@Composable
fun DiscardButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(60.dp)
            .background(Color(0xFFFF3B30), RectangleShape)
            .rippleClickable { onClick() }
    ) {
        Text(
            text = stringResource(R.string.edit_delete),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = AppTextStyles.paragraph.copy(fontSize = 13.sp, lineHeight = 17.sp)
        )
    }
}

/**
 * Delete confirmation drawn as a full-screen composable overlay rather than a platform dialog. The
 * caller shows it only while a tag is pending deletion.
 */
@Composable
fun ConfirmDialogContent(
    onConfirm: () -> Unit, onDismiss: () -> Unit
) {
    // Swallows the back press while the dialog is shown
    BackHandler { }
    // The empty click handler on the dimmed scrim consumes taps, so rows underneath can't be
    // touched, and tapping outside the card does not dismiss it.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
            .noRippleClickable { }
    ) {
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.8f)
                .background(Color.White, RoundedCornerShape(16.dp))
        ) {
            Column(Modifier.fillMaxWidth()) {

                Text(
                    text = stringResource(R.string.edit_delete_tag),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 30.dp),
                    style = AppTextStyles.subtitle.copy(color = Color.Black, fontSize = 16.sp, lineHeight = 20.sp)
                )

                Box(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.1f), RectangleShape)
                )

                // Two equal-weight 48 dp buttons split by a 1 dp divider: the left one calls
                // onDismiss and the red right one calls onConfirm.
                Row(Modifier.height(48.dp), verticalAlignment = Alignment.CenterVertically) {

                    Text(
                        text = stringResource(R.string.add_water_calculator_text_0026),
                        modifier = Modifier.weight(1f).debouncedClickable { onDismiss() },
                        style = AppTextStyles.paragraph.copy(
                            color = Color(0xFF16161A).copy(alpha = 0.6f),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )

                    Box(
                        Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(Color.Black.copy(alpha = 0.1f), RectangleShape)
                    )

                    Text(
                        text = stringResource(R.string.edit_delete),
                        modifier = Modifier.weight(1f).debouncedClickable { onConfirm() },
                        style = AppTextStyles.paragraph.copy(
                            color = Color(0xFFFF3B30),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Note entry sheet holding its text locally, starting empty. The header's save action appears only
 * once the trimmed text is non-empty, and onSave always receives the trimmed text.
 */
@Composable
fun NoteInput(
    modifier: Modifier, onSave: (String) -> Unit, onBack: () -> Unit
) {
    val text =
        remember { mutableStateOf("") }

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // Blank or whitespace-only input gives an empty action label, so "   " cannot be offered
        // for saving.
        val actionText = if (text.value.trim().isNotEmpty()) stringResource(R.string.edit_save) else ""
        EditHeader(
            actionText = actionText,
            onBack = onBack,
            onAction = { onSave(text.value.trim()) }
        )
        Column(
            Modifier.padding(top = 120.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An edit that would pass 20 characters is rejected whole rather than cut. With 18
            // characters typed, pasting 5 more gives 23, so the old text stays.
            NoteTextField(text = text.value, onTextChange = { input -> if (input.length <= 20) text.value = input })

            // The counter uses the untrimmed length, so leading and trailing spaces count: "  hi"
            // shows 4/20.
            Text(
                text = "${text.value.length}/20",
                color = Color.Black.copy(alpha = 0.2f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.paragraph.copy(fontSize = 14.sp, lineHeight = 17.sp)
            )
        }
    }
}

/**
 * Reminder step: a switch turns the reminder on for the habit's start time, and a wheel adjusts
 * it. Changes live in HabitEditViewModel until saveReminderAndTime copies them into the editor.
 */
@Composable
fun EditReminderScreen(
    modifier: Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitEditViewModel,
    onDiscard: () -> Unit,
    isNewFlow: Boolean = Features.isNewEditFlow(),
    onClose: () -> Unit
) {
    // The system back mirrors the header back button: it discards in the new flow and commits in
    // the old one.
    BackHandler {
        if (isNewFlow) onDiscard() else saveReminderAndTime(editViewModel, viewModel, onClose)
    }
    val reminder = viewModel.reminder.collectAsState()
    val timeRange by viewModel.timeRange.collectAsState()
    // A null start time means the habit has no set time. The reminder then falls back to the view
    // model's default time, and no wheel is shown.
    val noTime = timeRange.first == null
    val startTime = timeRange.first ?: viewModel.defaultTime
    val preview by viewModel.preview.collectAsState()
    // Keyed on startTime so a new start time rebuilds the derived state. Because the derived state
    // reads reminder.value, it also recomputes when the switch flips. A closed reminder yields
    // null here and an empty string below.
    val reminderTime = remember(startTime) { derivedStateOf { if (reminder.value.isOpen) startTime else null } }
    val reminderText = remember(startTime) { derivedStateOf { if (reminder.value.isOpen) startTime.toString() else "" } }
    val habitColor by editViewModel.theme.collectAsState()
    val isUnchanged by viewModel.isUnchanged.collectAsState()

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // Only the new flow shows a finish label in the header. It is disabled while the view
        // model reports no change.
        val actionText = if (isNewFlow) stringResource(R.string.finish_text_0118) else ""
        EditHeader(
            actionText = actionText,
            actionTextSize = if (isNewFlow) 20 else 16,
            actionEnabled = !isUnchanged,
            onBack = {
                if (isNewFlow) onDiscard() else saveReminderAndTime(editViewModel, viewModel, onClose)
            },
            onAction = { saveReminderAndTime(editViewModel, viewModel, onClose) }
        )
        Column(Modifier.fillMaxWidth()) {
            PreviewHeader(Modifier.height(200.dp), text = preview)
            ToggleSection(
                modifier = Modifier,
                iconRes = R.drawable.ic_settings_notification,
                title = stringResource(R.string.reminder_switch_title),
                description = stringResource(R.string.edit_reminder_desc),
                checked = reminder.value.isOpen,
                expanded = reminder.value.isOpen,
                guard = SwitchGuard { true },
                onCheckedChange = { enabled -> viewModel.setReminderEnabled(enabled, startTime) }
            ) {
                if (!noTime) {
                    TimeWheel(
                        modifier = Modifier.padding(start = 30.dp, top = 10.dp, end = 30.dp),
                        time = reminderTime.value ?: startTime,
                        onTimeChange = { viewModel.setReminderTime(it) }
                    )
                }
                Text(
                    text = reminderText.value,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = habitColor.palette.background,
                    style = AppTextStyles.paragraph
                )
            }
        }
    }
}

/**
 * Repeat-calendar step: a month grid for picking the habit's date, with date shortcuts for a
 * one-off rule. The picked date, rule and end date live in HabitScheduleViewModel until selectDate
 * copies them to the editor.
 */
@Composable
fun EditRepeatCalendarScreen(
    modifier: Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitScheduleViewModel,
    onDiscard: () -> Unit,
    isNewFlow: Boolean = Features.isNewEditFlow(),
    onClose: () -> Unit
) {
    BackHandler {
        if (isNewFlow) onDiscard() else selectDate(editViewModel, viewModel, onClose)
    }
    val date by viewModel.dateFlowAlias.collectAsState()
    val rule by viewModel.unitFlowAlias.collectAsState()
    val endDate by viewModel.endDateFlowAlias.collectAsState()
    val habitColor = editViewModel.theme.collectAsState()
    val summary by editViewModel.summary.collectAsState()
    val isUnchanged by viewModel.isUnchanged.collectAsState()
    // Captured once: the step's current date, or today when it has none. It seeds both the visible
    // month and the start of the selectable range.
    val initialDate = remember { viewModel.dateFlowAlias.value ?: LocalDate.now() }
    val visibleMonth = remember { mutableStateOf(initialDate) }
    val rangeStart = remember { mutableStateOf(initialDate) }
    // The month model is built once here. The effect below rebuilds it whenever the date, visible
    // month, rule or end date changes, so highlights follow every edit.
    val calendarState = remember { mutableStateOf(viewModel.buildMonth(visibleMonth.value)) }
    LaunchedEffect(date, visibleMonth.value, rule, endDate) {
        calendarState.value = viewModel.buildMonth(visibleMonth.value)
    }
    // Reads both the month model and the theme colour, so a colour change recolours the grid
    // without rebuilding the month.
    val calendar = remember { derivedStateOf { calendarState.value.withColor(habitColor.value) } }

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        val actionText = if (isNewFlow) Strings.get(R.string.finish_text_0118) else ""
        EditHeader(
            actionText = actionText,
            actionTextSize = if (isNewFlow) 20 else 16,
            actionEnabled = !isUnchanged,
            onBack = {
                if (isNewFlow) onDiscard() else selectDate(editViewModel, viewModel, onClose)
            },
            onAction = { selectDate(editViewModel, viewModel, onClose) }
        )
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            PreviewHeader(text = summary, height = 168.dp)
            MonthCalendar(
                Modifier.padding(horizontal = 20.dp),
                visibleMonth.value,
                calendar.value,
                Pair(rangeStart.value, rangeStart.value.plusYears(2L)),
                { month -> visibleMonth.value = month },
                { day, _ -> if (day != date) viewModel.applyDate(day) }
            )
            // Quick date shortcuts appear only when the rule is a one-time rule.
            if (rule.getRepeatUnit() == RepeatType.doItOnce) {
                DateShortcutRow(
                    Modifier.padding(top = 48.dp),
                    date,
                    habitColor.value,
                    onSelect = { option -> viewModel.applyShortcut(option) }
                )
            }
        }
    }
}

/**
 * Commits the schedule step into the editor. It copies the date, rule and end date, then starts
 * saveDate on the editor's viewModelScope, so the save keeps running after the step closes.
 * onDismiss runs right away, without waiting for the save to finish.
 */
fun selectDate(
    editViewModel: RoutineEditViewModel,
    viewModel: HabitScheduleViewModel,
    onDismiss: () -> Unit
) {
    editViewModel.enterDate = viewModel.dateFlowAlias.value
    // The step's repeat and end date become the editor's; saveDate queues them with the date.
    editViewModel.repeatRuleState.value = viewModel.unitFlowAlias.value
    editViewModel.endDateState.value = viewModel.endDateFlowAlias.value
    // Read again from the same flow, so it matches the value just stored in enterDate.
    val date = viewModel.dateFlowAlias.value
    editViewModel.viewModelScope.launch {
        editViewModel.saveDate(date)
    }
    onDismiss()
}

/**
 * Repeat step: a switch between a one-time rule and a repeating one, with type, interval and
 * end-date sections shown while repeating. The switch state is derived from the rule itself, not
 * kept locally.
 */
@Composable
fun EditRepeatScreen(
    modifier: Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitScheduleViewModel,
    onDiscard: () -> Unit,
    isNewFlow: Boolean = Features.isNewEditFlow(),
    onClose: () -> Unit
) {
    BackHandler {
        if (isNewFlow) onDiscard() else selectDate(editViewModel, viewModel, onClose)
    }
    val rule by viewModel.unitFlowAlias.collectAsState()
    val repeatEnabled = rule.getRepeatUnit() != RepeatType.doItOnce
    val repeatSummary by viewModel.repeatSummary.collectAsState()
    // A one-time rule shows the fixed "once" label; otherwise the view model's summary text is
    // shown.
    val previewText = if (rule.getRepeatUnit() == RepeatType.doItOnce) Strings.get(R.string.edit_once) else repeatSummary
    val isUnchanged by viewModel.isUnchanged.collectAsState()
    val scrollState = rememberScrollState()

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // The scrolling content is composed before the header inside the same Box, so the white
        // header draws over the top of the content as it scrolls.
        Box(modifier.fillMaxSize().verticalScroll(scrollState)) {
            Column(Modifier.fillMaxWidth()) {
                PreviewHeader(text = previewText)
                ToggleSection(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_repeat_switch,
                    title = Strings.get(R.string.edit_repeat),
                    description = Strings.get(R.string.edit_repeat_desc),
                    checked = repeatEnabled,
                    expanded = repeatEnabled,
                    onCheckedChange = { checked -> viewModel.setRepeatEnabled(checked, editViewModel) }
                ) {
                    RepeatTypeSection(editViewModel = editViewModel, viewModel = viewModel)
                    RepeatIntervalSection(viewModel = viewModel)
                    EndDateSection(Modifier, viewModel, editViewModel)
                }
            }
        }
        val actionText = if (isNewFlow) Strings.get(R.string.finish_text_0118) else ""
        EditHeader(
            actionText = actionText,
            actionTextSize = if (isNewFlow) 20 else 16,
            actionEnabled = !isUnchanged,
            backgroundColor = Color.White,
            onBack = {
                if (isNewFlow) onDiscard() else selectDate(editViewModel, viewModel, onClose)
            },
            onAction = { selectDate(editViewModel, viewModel, onClose) }
        )
    }
}

/**
 * Tag picker with add, select and swipe-to-delete. Deletion goes through a confirmation overlay.
 * In the new flow a floating add button replaces the header's add action, and the header shows
 * finish instead.
 */
@Composable
fun EditTagScreen(
    modifier: Modifier,
    tags: List<SelectableOption>,
    selectedTag: SelectableOption?,
    selectedColor: ColorScheme,
    isSameTag: (SelectableOption?) -> Boolean,
    isSameTag4Save: (SelectableOption?) -> Boolean,
    onDiscard: () -> Unit,
    editable: Boolean = true,
    isNewFlow: Boolean = Features.isNewEditFlow(),
    onSelect: (SelectableOption) -> Unit,
    onSave: () -> Unit,
    onAddTag: () -> Unit,
    onDeleteTag: (SelectableOption) -> Unit
) {
    BackHandler {
        // In the new flow, back discards only if the selection differs from the original by
        // isSameTag. Unchanged selections, and every old-flow back press, go through onSave.
        if (isNewFlow && !isSameTag(selectedTag)) onDiscard() else onSave()
    }
    val pendingDelete = remember { mutableStateOf<SelectableOption?>(null) }
    val textMeasurer = rememberTextMeasurer()
    val addText = stringResource(R.string.edit_add_tag)
    // Measures the add label's height in pixels once per string. The new flow uses it as extra
    // bottom space so the last rows can scroll clear of the floating button.
    val addTextLayout = remember(addText) {
        textMeasurer.measure(addText, style = AppTextStyles.subtitle.copy(fontSize = 16.sp))
    }
    val addTextHeight = addTextLayout.size.height

    Column(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .navigationBarsPadding()
    ) {
        // In the old flow the header action is the add-tag action itself, always enabled. In the
        // new flow it is finish, enabled only when isSameTag4Save reports a difference.
        val actionText = if (isNewFlow) stringResource(R.string.finish_text_0118) else addText
        EditHeader(
            actionText = actionText,
            actionTextSize = if (isNewFlow) 20 else 16,
            actionEnabled = !isNewFlow || !isSameTag4Save(selectedTag),
            onBack = {
                if (isNewFlow && !isSameTag(selectedTag)) onDiscard() else onSave()
            },
            onAction = if (isNewFlow) {
                { onSave() }
            } else {
                onAddTag
            }
        )
        Text(
            text = stringResource(R.string.edit_tags),
            modifier = Modifier.padding(start = 20.dp),
            color = Color(0xFF16161A),
            style = AppTextStyles.title.copy(fontSize = 30.sp, lineHeight = 36.sp)
        )
        TagList(
            Modifier.padding(top = 28.dp),
            tags,
            selectedTag,
            selectedColor,
            editable,
            if (isNewFlow) 116 else 100,
            if (isNewFlow) addTextHeight else 0,
            onSelect,
            onDeleteRequest = { tag -> pendingDelete.value = tag }
        )
    }
    // Composed after the list, so the floating add button is drawn on top of it in the new flow.
    if (isNewFlow) {
        Box(
            Modifier
                .navigationBarsPadding()
                .padding(start = 20.dp, end = 20.dp, bottom = 40.dp)
                .wrapContentHeight(Alignment.Bottom)
                .background(colorResource(R.color.edit_accent), RoundedCornerShape(100.dp))
                .debouncedClickable(onClick = onAddTag)
        ) {
            Text(
                text = addText,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 60.dp, vertical = 18.dp),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTextStyles.subtitle
            )
        }
    }
    // pendingDelete holds the tag awaiting confirmation. Confirming deletes it and clears it;
    // dismissing only clears it. The let guards against calling onDeleteTag with null.
    if (pendingDelete.value != null) {
        ConfirmDialogContent(
            onConfirm = {
                pendingDelete.value?.let(onDeleteTag)
                pendingDelete.value = null
            },
            onDismiss = { pendingDelete.value = null }
        )
    }
}

/**
 * Time step: a switch between no set time and a set time, with a point or range picker while it is
 * on. Edits stay in HabitEditViewModel until saveReminderAndTime commits them.
 */
@Composable
fun EditTimeScreen(
    modifier: Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitEditViewModel,
    onDiscard: () -> Unit,
    isNewFlow: Boolean = Features.isNewEditFlow(),
    onClose: () -> Unit
) {
    BackHandler {
        if (isNewFlow) onDiscard() else saveReminderAndTime(editViewModel, viewModel, onClose)
    }
    val timeRange by viewModel.timeRange.collectAsState()
    // A null start means no set time. That drives both the switch and the "any time" preview text.
    val startTime = timeRange.first
    val endTime = timeRange.second
    val timeText by viewModel.timeText.collectAsState()
    val previewText = if (startTime != null) timeText else stringResource(R.string.edit_any_time)
    val isUnchanged by viewModel.isUnchanged.collectAsState()
    val scrollState = rememberScrollState()

    Box(
        modifier
            .fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Box(modifier.fillMaxSize().verticalScroll(scrollState)) {
            Column(Modifier.fillMaxWidth()) {
                PreviewHeader(Modifier.height(200.dp), text = previewText)
                ToggleSection(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_reminder_switch,
                    title = stringResource(R.string.edit_time),
                    description = stringResource(R.string.edit_time_desc),
                    checked = startTime != null,
                    expanded = startTime != null,
                    onCheckedChange = { checked -> viewModel.setTimeEnabled(checked, endTime) }
                ) {
                    TimeSection(editViewModel = editViewModel, viewModel = viewModel)
                }
            }
        }
        val actionText = if (isNewFlow) stringResource(R.string.finish_text_0118) else ""
        EditHeader(
            actionText = actionText,
            actionTextSize = if (isNewFlow) 20 else 16,
            actionEnabled = !isUnchanged,
            backgroundColor = Color.White,
            onBack = {
                if (isNewFlow) onDiscard() else saveReminderAndTime(editViewModel, viewModel, onClose)
            },
            onAction = { saveReminderAndTime(editViewModel, viewModel, onClose) }
        )
    }
}

/**
 * Copies the reminder and time steps into the editor and queues their changes. The reminder is
 * queued under "reminder" only when it differs from the editor's. The time range is always copied.
 * A pending time change is queued under "time" and then cleared, so a second save won't queue it
 * again. The sheet is dismissed last.
 */
fun saveReminderAndTime(
    editViewModel: RoutineEditViewModel, viewModel: HabitEditViewModel, onDismiss: () -> Unit
) {
    val map = editViewModel.changes
    val reminder = editViewModel.reminder
    if (reminder.value != viewModel.reminder.value) {
        reminder.value = viewModel.reminder.value
        map["reminder"] = ReminderTask(editViewModel.habit, viewModel.reminder.value)
    }

    editViewModel.timeRange.value = viewModel.timeRange.value

    val mergedTime = viewModel.pendingTime
    if (mergedTime != null) {
        map["time"] = TimeChange(editViewModel.habit, mergedTime)
        viewModel.pendingTime = null
    }

    onDismiss()
}

/**
 * End-date picker inside the repeat step. Switching on only opens the calendar; no end date is set
 * until a day is tapped. Switching off clears the end date at once.
 */
@Composable
fun EndDateSection(
    modifier: Modifier,
    viewModel: HabitScheduleViewModel,
    editViewModel: RoutineEditViewModel
) {
    val endDate = viewModel.endDateFlowAlias.collectAsState()
    val date = viewModel.dateFlowAlias.collectAsState()
    val habitColor = editViewModel.theme.collectAsState()
    // Local and seeded once from the view model, so the switch stays on after being turned on,
    // even before an end date exists.
    val hasEndDate = remember { mutableStateOf(endDate.value != null) }
    // The calendar shows this month: the end date's month at first, or today's without one.
    val shownMonth = remember { mutableStateOf(endDate.value ?: LocalDate.now()) }
    // Recomputes when the shown month or the theme colour changes.
    val calendar = remember {
        derivedStateOf { viewModel.buildMonth(shownMonth.value).withColor(habitColor.value) }
    }

    Column(modifier.fillMaxWidth()) {
        ToggleSection(
            modifier = Modifier,
            title = Strings.get(R.string.edit_end_date),
            checked = hasEndDate.value,
            expanded = hasEndDate.value,
            onCheckedChange = { checked ->
                hasEndDate.value = checked
                if (!checked) viewModel.setEndDate(null)
            }
        ) {
            // The day grid is a lazy grid, which needs a bounded height inside the step's scrolling
            // column; the header and six weeks of 35 dp rows fit in 400 dp.
            MonthCalendar(
                Modifier.padding(horizontal = 20.dp).heightIn(max = 400.dp),
                shownMonth.value,
                calendar.value,
                Pair(date.value, date.value.plusYears(2L)),
                { month -> shownMonth.value = month },
                { day, _ -> viewModel.setEndDate(day) }
            )
        }
        // The divider is shown only while the section is collapsed.
        if (!hasEndDate.value) {
            SectionDivider(Modifier.padding(top = 13.dp).padding(horizontal = 20.dp))
        }
    }
}

/**
 * Interval row for the repeat rule. It derives the unit from the rule's type, builds a summary
 * such as the prefix + " 3 " + plural unit name, and expands into a picker.
 */
@Composable
fun RepeatIntervalSection(modifier: Modifier = Modifier, viewModel: HabitScheduleViewModel) {
    val rule by viewModel.unitFlowAlias.collectAsState()
    val type = rule.getRepeatUnit()
    // Ordinal 1 repeats by days, 3 by months, the rest by weeks
    val unit = when (type.ordinal) {
        1 -> RepeatUnit.Day
        3 -> RepeatUnit.Month
        else -> RepeatUnit.Week
    }
    // An interval of 1 uses the singular name; 2 or more use the plural.
    val unitName = if (rule.interval > 1) unit.plural else unit.singular
    // The weekly type uses its own prefix string; every other type uses the generic one.
    val summary = if (type == RepeatType.weekly) {
        Strings.get(R.string.edit_every_week) + " " + rule.interval + " " + unitName
    } else {
        Strings.get(R.string.repeat_every) + " " + rule.interval + " " + unitName
    }
    // Runs on first composition and again only when the derived unit changes, telling the view
    // model about the new unit.
    LaunchedEffect(unit) {
        viewModel.onUnitChanged(unit)
    }
    ExpandableRow(Strings.get(R.string.edit_interval), summary, null) {
        IntervalPicker(
            unit = unit,
            value = rule.interval,
            onValueChange = { viewModel.setInterval(it) }
        )
    }
}

/**
 * Main habit editor: a lazy list of sections under a header whose action saves. It tracks scroll
 * position to keep a focused field in view, clears focus on scroll, and drives a one-time guide
 * keyed on the keyboard appearing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditHabitScreen(
    modifier: Modifier,
    viewModel: RoutineEditViewModel,
    onBack: () -> Unit,
    onSave: () -> Unit
) {
    BackHandler { onBack() }
    val focusManager = LocalFocusManager.current
    val habitColor = viewModel.theme.collectAsState()
    val title by viewModel.title.collectAsState()
    val sections by viewModel.sections.collectAsState()
    val isUnchanged by viewModel.isUnchanged.collectAsState()
    val imeVisible = WindowInsets.isImeVisible
    // Stays false until the first save attempt. After that, sections are told to show their
    // errors.
    val showErrors = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // -1 means the guide was already shown; 0 means waiting. The first time the keyboard opens it
    // moves to 1, and the next effect persists guideShown, so later opens start at -1.
    val guideStep = remember { mutableIntStateOf(if (HabitHelperSettings.guideShown) -1 else 0) }
    LaunchedEffect(imeVisible) {
        if (imeVisible && guideStep.intValue == 0) guideStep.intValue = 1
    }
    LaunchedEffect(guideStep.intValue) {
        if (guideStep.intValue > 0) HabitHelperSettings.guideShown = true
    }

    Box(
        modifier
            .fillMaxSize()
            .noRippleClickable { focusManager.clearFocus() }
            .background(
                habitColor.value.palette.background,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        // Remembers the first visible item and whether it sits flush at the top. Focusing a field
        // scrolls back to that item.
        val anchor = remember { mutableStateOf(ScrollAnchor(0, true)) }
        LazyColumn(
            modifier = Modifier.imePadding().fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(sections) { section ->
                SectionItem(
                    section = section,
                    viewModel = viewModel,
                    color = habitColor.value,
                    showErrors = showErrors.value,
                    guideStep = guideStep.intValue,
                    onFocus = {
                        expanded.value = true
                        scope.launch { listState.animateScrollToItem(anchor.value.index) }
                    },
                    onClearFocus = { focusManager.clearFocus() }
                )
            }
        }
        val firstIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        val firstOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
        // Runs on every index or offset change. Clearing focus only when the first visible index
        // changes lets small scrolls keep the keyboard, while scrolling an item out of view
        // dismisses it.
        LaunchedEffect(firstIndex.value, firstOffset.value) {
            if (anchor.value.index != firstIndex.value) focusManager.clearFocus()
            anchor.value = ScrollAnchor(firstIndex.value, firstOffset.value == 0)
        }
        // The edit type's ordinal picks the label: 0 uses save, 4 uses add, and all others use
        // finish.
        val modeOrdinal = viewModel.editType.ordinal
        val actionText = stringResource(
            when (viewModel.editType.ordinal) {
                0 -> R.string.edit_save
                4 -> R.string.edit_add
                else -> R.string.finish_text_0118
            }
        )
        // Always enabled for ordinals 0 and 4 and in the old flow. Otherwise it needs at least one
        // change.
        val actionEnabled = modeOrdinal == 0 || modeOrdinal == 4 || !Features.isNewEditFlow() || !isUnchanged
        EditHeader(
            modifier = Modifier.noRippleClickable { focusManager.clearFocus() },
            iconRes = R.drawable.drink_detail_icon_0099,
            title = title,
            actionText = actionText,
            actionEnabled = actionEnabled,
            backgroundColor = habitColor.value.palette.background,
            listState = listState,
            onBack = onBack,
            onAction = {
                showErrors.value = true
                scope.launch {
                    if (viewModel.canSave()) onSave()
                }
            }
        )
    }
}

/**
 * Pill chip for a date shortcut, filled with the habit colour when selected and outlined faintly
 * otherwise.
 */
@Composable
fun DateShortcutChip(
    modifier: Modifier,
    option: DateShortcut,
    selected: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    Box(
        modifier
            .debouncedClickable { onClick() }
            .height(34.dp)
            .then(
                if (selected) {
                    Modifier.background(color, CircleShape)
                } else {
                    Modifier.border(1.dp, Color.Black.copy(alpha = 0.05f), CircleShape)
                }
            )
    ) {
        Text(
            text = Strings.get(option.labelRes),
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 16.dp),
            color = if (selected) Color.Black else Color.Black.copy(alpha = 0.6f),
            fontSize = 15.sp,
            style = if (selected) AppTextStyles.subtitle else AppTextStyles.paragraph
        )
    }
}

/**
 * Row of every date shortcut for one-time dates. Tapping only reports the option; the highlight
 * then follows the date once the caller changes it.
 */
@Composable
fun DateShortcutRow(
    modifier: Modifier,
    date: LocalDate,
    habitColor: ColorScheme,
    onSelect: (DateShortcut) -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        val selectedOption = remember { mutableStateOf<DateShortcut?>(null) }
        // Recomputed when the date changes. If several shortcuts match, the first in entry order
        // wins; if none match, no chip is highlighted.
        LaunchedEffect(date) {
            selectedOption.value = DateShortcut.entries.firstOrNull { it.matches(date) }
        }
        for (option in DateShortcut.entries) {
            DateShortcutChip(
                Modifier.padding(horizontal = 5.dp),
                option,
                selectedOption.value == option,
                habitColor.palette.background,
                onClick = { onSelect(option) }
            )
        }
    }
}

/**
 * Repeat type picker offering the daily, weekly and monthly types, plus a day selector for the
 * chosen type. Both selections are written back to the view model.
 */
@Composable
fun RepeatTypeSection(
    modifier: Modifier = Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitScheduleViewModel
) {
    val rule by viewModel.unitFlowAlias.collectAsState()
    val color = editViewModel.theme.collectAsState().value.palette.background
    val selectedDays = rule.days
    // Built once because the three names never change. A one-time rule is not among them, so it
    // shows no match here.
    val typeNames = remember {
        listOf(
            repeatTypeName(RepeatType.daily),
            repeatTypeName(RepeatType.weekly),
            repeatTypeName(RepeatType.monthly)
        )
    }
    Column(Modifier.fillMaxWidth()) {
        OptionSelector(
            Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
            color,
            typeNames,
            repeatTypeName(rule.getRepeatUnit()),
            onSelect = { name -> viewModel.selectRepeatType(name, editViewModel) }
        )
        // Ordinal 2 picks weekdays, 3 picks days of the month
        when (rule.getRepeatUnit().ordinal) {
            2 -> WeekdaySelector(
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                null,
                color,
                selectedDays,
                { days -> viewModel.updateDays(days) }
            )

            3 -> MonthDaySelector(
                Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                color,
                selectedDays,
                { days -> viewModel.updateDays(days) }
            )
        }
    }
}

/**
 * Tag row that slides left to uncover a delete button. swipeLocked turns sliding off, and the
 * reveal state is owned by the caller.
 */
@Composable
fun SwipeableTagRow(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    revealed: Boolean,
    swipeLocked: Boolean = false,
    onClick: () -> Unit,
    onDelete: () -> Unit = {},
    onRevealChange: (Boolean) -> Unit = {},
    color: Color
) {
    SwipeableRow(
        modifier = Modifier.height(60.dp),
        revealed = revealed,
        revealOffset = LocalDensity.current.density * -60,
        enabled = !swipeLocked,
        onRevealChange = onRevealChange,
        content = { TagChip(selected = selected, text = text, color = color, onClick = onClick) },
        actions = { DiscardButton(onClick = onDelete) }
    )
}

/**
 * Borderless, centred single text field with transparent container and indicator colours, so only
 * the text and cursor show.
 */
@Composable
fun NoteTextField(modifier: Modifier = Modifier, text: String, onTextChange: (String) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    TextField(
        value = text,
        onValueChange = { onTextChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .focusRequester(focusRequester),
        textStyle = AppTextStyles.title.copy(fontSize = 20.sp, textAlign = TextAlign.Center, lineHeight = 24.sp),
        placeholder = { },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            focusedContainerColor = Color.Transparent,
            cursorColor = Color.Black,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
    // Requests focus once on first composition, so typing can start as soon as the sheet appears.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Lazy list of swipeable tag rows. At most one row is revealed at a time, and a trailing spacer
 * keeps the last rows reachable.
 */
@Composable
fun TagList(
    modifier: Modifier,
    tags: List<SelectableOption>,
    selectedTag: SelectableOption?,
    selectedColor: ColorScheme,
    editable: Boolean,
    itemHeight: Int,
    bottomPadding: Int,
    onSelect: (SelectableOption) -> Unit,
    onDeleteRequest: (SelectableOption) -> Unit
) {
    val listState = rememberLazyListState()
    val revealedTag = remember { mutableStateOf<SelectableOption?>(null) }
    LazyColumn(modifier.fillMaxWidth(), state = listState) {
        items(tags) { tag ->
            SwipeableTagRow(
                text = tag.name,
                selected = tag == selectedTag,
                revealed = revealedTag.value == tag,
                swipeLocked = !editable,
                onClick = { onSelect(tag) },
                onDelete = { onDeleteRequest(tag) },
                onRevealChange = { revealed -> revealedTag.value = if (revealed) tag else null },
                color = selectedColor.palette.background
            )
        }
        item {
            // Spacer height is itemHeight dp plus bottomPadding pixels converted to dp. In the new
            // flow that is 116 dp plus the measured label height; in the old flow it is 100 dp
            // plus 0.
            Spacer(Modifier.height(itemHeight.dp + with(LocalDensity.current) { bottomPadding.toDp() }))
        }
    }
}

/**
 * Point or range time picker. The mode shown follows whether an end time exists, and choosing
 * anything but the point option turns range mode on.
 */
@Composable
fun TimeSection(
    modifier: Modifier = Modifier,
    editViewModel: RoutineEditViewModel,
    viewModel: HabitEditViewModel
) {
    val color = editViewModel.theme.collectAsState().value.palette.background
    val endTime = viewModel.timeRange.collectAsState().value.second
    val pointText = stringResource(R.string.edit_point)
    val rangeText = stringResource(R.string.edit_range)
    val selected = if (endTime != null) rangeText else pointText
    Column(Modifier.fillMaxWidth()) {
        OptionSelector(
            Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
            color,
            listOf(pointText, rangeText),
            selected,
            onSelect = { option -> viewModel.setRangeMode(option != pointText) }
        )
        TimePickerRow(editViewModel, viewModel)
    }
}

/**
 * Time wheels for the current mode. A range shows a start wheel and an end wheel bounded below by
 * the start; a point shows a single wheel. The start falls back to the view model's default time.
 */
@Composable
fun TimePickerRow(
    editViewModel: RoutineEditViewModel, viewModel: HabitEditViewModel
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val is24Hour = DeviceSettings.is24HourFormat(context)
    val timeRange by viewModel.timeRange.collectAsState()
    val time = timeRange.first ?: viewModel.defaultTime
    val endTime = timeRange.second
    if (endTime != null) {
        Column(
            Modifier.padding(start = 30.dp, top = 10.dp, end = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TimeWheel(
                modifier = Modifier,
                time = time,
                onTimeChange = { start -> viewModel.setTimeRange(start, endTime) }
            )
            Text(
                text = stringResource(R.string.edit_to),
                modifier = Modifier.padding(vertical = 20.dp),
                color = Color.Black,
                style = AppTextStyles.subtitle.copy(fontSize = 16.sp, lineHeight = 20.sp)
            )
            // The end wheel's hour cap: 23 with a 24-hour clock. With a 12-hour clock it is 12
            // when the start hour is 12 or less, else 11. A start hour of 9 gives 12, and 14 gives
            // 11.
            val maxHour = if (is24Hour) 23 else if (time.hour <= 12) 12 else 11
            TimeWheel(
                modifier = Modifier,
                minTime = time,
                maxHour = maxHour,
                time = endTime,
                onTimeChange = { end -> viewModel.setEndTime(end) }
            )
        }
    } else {
        // With no end time, only the start time is edited.
        TimeWheel(
            modifier = Modifier.padding(start = 30.dp, top = 10.dp, end = 30.dp),
            time = time,
            onTimeChange = { start -> viewModel.setStartTime(start) }
        )
    }
}
