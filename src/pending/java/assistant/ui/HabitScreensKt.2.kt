/*
 * Composables for an assistant panel and a list of habit cards. animatedPanel fades its content in
 * and out with the view model's enabled flag. explainScreen draws a header bar with a back image,
 * a centred title and a thin divider. habitList collects the item and enabled flows, draws a dark
 * fade behind the list while disabled, and restarts GuideStepRunner whenever the items change,
 * sharing a step counter with the list content. habitItem builds one habit card: it picks which
 * day to show, then assembles the icon, name, edit button, any sub-items and a summary line from
 * the schedule, reminder and repeat text.
 */
package assistant.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import ai.chat2.ChatViewModel
import ai.chat3.AssistantMessageData
import clicks.clickableModifier
import app.util3.DateUtils
import filter.ContentLambda
import filter.iconPainter
import format.relativeDayText
import format.repeatSummary
import app.onboarding.GuideStepRunner
import habitcolor.HabitColor
import app.habit3.HabitRoutineRepository
import icon.HabitIcon
import java.time.LocalTime
import life.enerjoy.alarm.schedule.db.RoomHabit
import lists.ItemList
import lists.NestedItemList
import app.habit.task.MemoryHabitData
import reminder.ReminderSetting
import app.routine.detail.LazyContentDispatcher
import routinelayout.RoutineCallback
import routinelayout.RoutineDismissCallback
import app.routine.detail.RoutineLayoutMeasurer
import session.SessionCollector
import strings.AppStrings
import subitem.SubItemContent
import theme.AppTypography

/**
 * Built once at file level with fixed keys rather than remembered per call; firstLambda fills the
 * first content slot of ItemList in habitList.
 */
val firstLambda: ComposableLambda = composableLambdaInstance(-1216052743, false, LazyContentDispatcher(1))
/**
 * This and the next lambda are the two content slots NestedItemList receives for a habit's
 * sub-items.
 */
val subItemsFirstContent: ComposableLambda = composableLambdaInstance(-1112063721, false, LazyContentDispatcher(2))
val subItemsSecondContent: ComposableLambda = composableLambdaInstance(-44395516, false, SubItemContent(3))

@Composable
fun animatedPanel(modifier: Modifier, viewModel: ChatViewModel) {
    // Reading .value here makes the panel recompose whenever enabledFlow emits a new value.
    val state = viewModel.enabledFlow.collectAsState().value
    // ContentLambda receives the same modifier that is also applied to AnimatedVisibility itself.
    AnimatedVisibility(
        visible = state,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
        content = rememberComposableLambda(-1695062484, true, ContentLambda(19, modifier, viewModel))
    )
}

@Composable
fun explainScreen(modifier: Modifier, onBack: () -> Unit, onExplainClick: () -> Unit) {
    // The outer Box lets the divider sit at the bottom edge beneath the header row.
    Box(modifier = modifier.fillMaxWidth()) {
        // statusBarsPadding comes first, so the 16 dp top and 12 dp bottom spacing are added below
        // the status bar inset.
        Box(
            modifier = Modifier.statusBarsPadding().padding(top = 16.dp, bottom = 12.dp).fillMaxWidth().height(32.dp)
        ) {
            // Tapping the back image calls onBack.
            Image(
                painter = painterResource(2131230873),
                contentDescription = null,
                modifier = clickableModifier(
                    3,
                    Modifier.align(Alignment.CenterStart).padding(start = 12.dp),
                    { onBack() },
                    false
                ).size(32.dp)
            )
            // Aligned to the Box centre, so the title stays centred regardless of the back button.
            Text(
                text = stringResource(2131952122),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 16.sp,
                style = AppTypography.headline
            )
        }
        // A 0.5 dp line drawn in white at 5% opacity.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = Color.White.copy(alpha = 0.05f),
            thickness = 0.5.dp
        )
    }
}

@Composable
fun habitList(modifier: Modifier, viewModel: ChatViewModel) {
    val items = viewModel.itemsFlow.collectAsState()
    val enabled = viewModel.enabledFlow.collectAsState()
    Box(modifier = modifier.fillMaxWidth()) {
        // The fade and solid black block are drawn only while the panel is disabled.
        if (!enabled.value) {
            Column {
                val size = items.value.size
                // Fade area grows with the item count, but covers at least two rows
                val fadeHeight = 46.dp * (if (size >= 2) size else 2)
                Box(
                    Modifier.fillMaxWidth().height(fadeHeight)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                )
                // A solid 70 dp black strip sits under the gradient.
                Box(Modifier.fillMaxWidth().height(70.dp).background(Color.Black, RectangleShape))
            }
        }
        // Remembered so the step index survives recomposition; it starts at 0 and is shared by
        // GuideStepRunner and HabitListContent.
        val stepIndex = remember { mutableIntStateOf(0) }
        val value = items.value
        // Keyed on the current list value, so the effect is cancelled and restarted whenever that
        // value changes.
        LaunchedEffect(key1 = value, block = GuideStepRunner(stepIndex, items, null))
        // Aligned bottom-end, with 90 dp bottom padding while enabled and 34 dp otherwise.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 46.dp, bottom = if (enabled.value) 90.dp else 34.dp)
                .align(Alignment.BottomEnd)
        ) {
            ItemList(
                items.value,
                firstLambda,
                rememberComposableLambda(-657736104, true, HabitListContent(stepIndex, 0))
            )
        }
    }
}

@Composable
fun habitItem(modifier: Modifier, data: MemoryHabitData, isSelected: Boolean, onSelect: () -> Unit, onEdit: () -> Unit) {
    val entry = data.entry
    val habit = entry.memoryHabitData
    // Starts from today's index; the branches below may move it to another day.
    var x = DateUtils.todayIndex()
    if (habit != null) {
        val day = habit.dayIndex
        // Uses the habit's own dayIndex when the habit is scheduled on that day.
        if (habit.isScheduledOn(day)) {
            x = day
        } else if (!habit.isEveryDay()) {
            val date = habit.getProgress().rule().nextDate(DateUtils.dateOf(x))
            if (date != null) {
                x = DateUtils.dayOf(date)
            }
        }
    }
    val s = relativeDayText(x, DateUtils.todayIndex())
    var text: String = "$s,${if (habit != null) RoomHabit.scheduleLabel(habit) else null}"
    Box(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = clickableModifier(3, Modifier.padding(start = 4.dp, top = 16.dp), { onSelect() }, false)
        ) {
            // The selection image depends on isSelected; 12 dp padding around a 20 dp image gives
            // a 44 dp tap area.
            Image(
                painter = painterResource(if (isSelected) 2131231556 else 2131231557),
                contentDescription = null,
                modifier = Modifier.padding(12.dp).size(20.dp)
            )
        }
        // The 48 dp start inset equals the selector's 4 dp offset plus its 44 dp width.
        Column(
            modifier = Modifier
                .padding(start = 48.dp, end = 16.dp)
                .fillMaxWidth()
                .background((habit?.habitColor() ?: HabitColor.BLUE).scheme().cardColor, RoundedCornerShape(20.dp))
        ) {
            Row(
                modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 16.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same painter is passed for both painter slots; the default icon is used when
                // the habit is null.
                HabitIcon(
                    habit?.iconUrl() ?: HabitRoutineRepository.iconUrl("default"),
                    Modifier.size(40.dp),
                    iconPainter(habit?.iconName() ?: HabitRoutineRepository.iconName("default")),
                    iconPainter(habit?.iconName() ?: HabitRoutineRepository.iconName("default"))
                )
                Column(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
                    // scheduleText receives the day-and-label text built above; with no habit the
                    // line is empty.
                    val scheduleText = habit?.scheduleText(text) ?: ""
                    Text(
                        text = scheduleText,
                        color = Color.White,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body
                    )
                    Text(
                        text = habit?.name ?: "",
                        modifier = Modifier.padding(top = 3.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.title
                    )
                }
                // The edit button is a 26 dp circle filled with the habit's button colour.
                Box(
                    modifier = clickableModifier(1, Modifier, { onEdit() }, false)
                        .size(26.dp)
                        .background((habit?.habitColor() ?: HabitColor.BLUE).scheme().buttonColor, CircleShape)
                ) {
                    Image(
                        painter = painterResource(2131230868),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).size(14.dp)
                    )
                }
            }
            val subItems = entry.subItems
            // The sub-item panel is drawn only for a non-null, non-empty list.
            if (subItems != null && !subItems.isEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 16.dp, end = 14.dp)
                        .fillMaxWidth()
                        .background(Color.Black, RoundedCornerShape(12.dp))
                ) {
                    NestedItemList(subItems, subItemsFirstContent, subItemsSecondContent)
                }
            }
            var reminder = entry.reminder
            // A missing reminder is treated as disabled at LocalTime.MIN, which is midnight.
            if (reminder == null) {
                val time = LocalTime.MIN
                reminder = ReminderSetting(false, time)
            }
            // LocalContext is read only in the enabled branch, where it is needed to format the
            // reminder time.
            val reminderText = if (reminder.enabled) {
                val context = LocalContext.current
                AppStrings.get(2131953493) + " " + DateUtils.formatTime(context, reminder.time)
            } else {
                AppStrings.get(2131952645)
            }
            val repeatText = habit?.let { repeatSummary(it) }
            // Every occurrence of that string resource in the repeat summary is replaced with the
            // reminder text; with no habit the result is empty.
            val s1 = repeatText?.replace(stringResource(2131952645), reminderText) ?: ""
            // The day text is kept only for a habit with a time or repeat. It gets a ". "
            // separator when s1 is non-empty, so "A,B" and "C" become "A,B. C". If s1 is empty,
            // the text stays as it is.
            if (habit != null && (habit.hasTime() || habit.hasRepeat())) {
                if (s1.length > 0) {
                    if (text.length > 0) {
                        text = text + ". "
                    } else {
                        text = ""
                    }
                }
            } else {
                text = ""
            }
            // The summary line is skipped when both parts are empty.
            if ((text + s1).length > 0) {
                Text(
                    text = text + s1,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 28.dp).fillMaxWidth(),
                    color = Color(22, 22, 26, 255),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    style = AppTypography.body
                )
            }
            // No spacer is needed when s1 is shown, because the summary's 28 dp vertical padding
            // already adds space. Otherwise the spacer is 14 dp after sub-items and 16 dp without
            // them.
            Spacer(
                modifier = Modifier.height(
                    if (s1.length > 0) 0.dp else if (subItems != null && !subItems.isEmpty()) 14.dp else 16.dp
                )
            )
        }
    }
}
