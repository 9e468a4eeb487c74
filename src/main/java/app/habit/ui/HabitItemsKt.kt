/*
 * Renders a scrollable list of habit cards. HabitList copies the incoming dataList into its own
 * state and draws one HabitItem per entry, binding the add callback to that entry's
 * memoryHabitData. Each HabitItem shows a tick-or-add icon, a header with emoji, tag, name and
 * edit icon, and a footer whose text joins the habit's repeat description with its reminder
 * schedule. A null habit falls back to blue colours, a sun emoji and empty texts.
 */
package app.habit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.ui.modifier.debouncedClickable as throttleClickable
import app.habit3.HabitRoutineRepository
import app.ui.common2.loadAssetPainter as emojiPainter
import theme.ColorScheme as HabitColor
import app.discover.AddEditListContentData
import app.widget.compose.HabitCardComponent as EmojiImage
import java.time.LocalTime
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import palette.HabitPalette
import app.habit.task.MemoryHabitData as HabitMemory
import app.discover.habit
import alarm.schedule.repeat.ReminderData
import app.common.AppResources.getStringRes
import app.ui.theme.AppTextStyles
import app.util3.DateUtils

/**
 * Holds no state of its own: every value comes from data, and clicks are only forwarded to the two
 * callbacks, so the caller must change the selection and pass it back in.
 */
@Composable
fun HabitItem(
    data: AddEditListContentData,
    onEditClick: (HabitMemory) -> Unit,
    onAddClick: () -> Unit
) {
    val memoryHabit = data.memoryHabitData
    val habit = memoryHabit.habit
    // isSelected only switches the left icon between the ticked and add drawables.
    val isDoneToday = data.isSelected

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp)
    ) {
        // Add button; its icon depends on whether the habit is done today
        Image(
            painter = painterResource(id = if (isDoneToday) R.drawable.discover_row_ticked else R.drawable.discover_row_add),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 22.dp)
                .size(20.dp)
                .noRippleClickable { onAddClick() }
        )

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Header and footer take their colours from one palette, built from the habit's colour
            // theme or from blue when habit is null. The header rounds only its top corners and
            // the footer only its bottom ones, so together they form one card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = HabitPalette((habit?.getColorTheme() ?: HabitColor.BLUE).color).chipColor,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both the icon URL and the local icon resource fall back to the sun_with_face
                // entry when habit is null.
                val emojiUrl = habit?.getIconLabel() ?: HabitRoutineRepository.getIconUrl("sun_with_face")
                val emojiResName = habit?.getIconResource() ?: HabitRoutineRepository.getSmallIconPath("sun_with_face")

                // The two painter arguments are both loaded from the same resource name.
                EmojiImage(
                    emojiUrl,
                    Modifier
                        .padding(start = 14.dp, top = 16.dp, end = 8.dp)
                        .size(40.dp),
                    emojiPainter(emojiResName),
                    emojiPainter(emojiResName)
                )

                // weight(1f) gives the text column whatever width is left between the emoji and
                // the edit icon, so a long name wraps to at most three lines instead of pushing
                // the icon out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 16.dp)
                ) {
                    Text(
                        text = habit?.tag ?: "",
                        style = AppTextStyles.bodyStyle.copy(
                            color = Color.Black,
                            fontSize = 13.sp,
                            lineHeight = 17.sp
                        )
                    )

                    Text(
                        text = habit?.name ?: "",
                        modifier = Modifier.padding(top = 3.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = AppTextStyles.titleStyle.copy(
                            color = Color.Black,
                            fontSize = 15.sp,
                            lineHeight = 20.sp
                        )
                    )
                }

                // Edit button
                Image(
                    painter = painterResource(id = R.drawable.discover_row_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .height(21.dp)
                        .padding(horizontal = 12.dp)
                        .throttleClickable { onEditClick(data.memoryHabitData) }
                        .padding(horizontal = 11.dp)
                )
            }

            // The footer's height follows its width through a fixed ratio, for example a
            // 307dp-wide card gives a 64dp-tall box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4.796875f)
                    .background(
                        color = HabitPalette((habit?.getColorTheme() ?: HabitColor.BLUE).color).cardColor,
                        shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                    )
            ) {
                // A missing reminder counts as closed at midnight, so timeText falls back to the
                // auto_time string.
                val reminder = memoryHabit.reminder ?: ReminderData(false, LocalTime.MIN)

                val timeText = if (reminder.isOpen) {
                    getStringRes(R.string.time_scheduled_for) + " " +
                            DateUtils.formatTime(LocalContext.current, reminder.time)
                } else {
                    getStringRes(R.string.auto_time)
                }

                // The schedule text holds the auto-time placeholder, which is replaced by the actual time text
                val scheduleTemplate = if (habit == null) null else RoomHabit.defaultTimeText(habit)
                // Every occurrence of the auto_time text in the template is swapped for timeText,
                // and the result is empty when habit or the template is null.
                val scheduleText = scheduleTemplate?.replace(stringResource(R.string.auto_time), timeText) ?: ""

                var repeatPrefix = ""
                // A prefix is added only for habits with repeat days or a repeat interval, and its
                // separator depends on whether schedule text follows.
                if (habit != null && (habit.hasRepeatDays() || habit.hasRepeatInterval())) {
                    if (scheduleText.length > 0) {
                        val repeatText = habit.repeatRule.describeDays()
                        if (repeatText.length > 0) {
                            // For example, if describeDays returns "Mon, Wed" and the schedule is
                            // not empty, the line reads "Mon, Wed. " followed by the schedule,
                            // while an empty description adds nothing.
                            repeatPrefix = repeatText + ". "
                        }
                    } else {
                        // With no schedule text, the description stands alone without a trailing
                        // period.
                        repeatPrefix = habit.repeatRule.describeDays()
                    }
                }

                Text(
                    text = repeatPrefix + scheduleText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterStart),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.bodyStyle.copy(
                        color = Color(22, 22, 26, 255),
                        fontSize = 12.sp
                    )
                )
            }
        }
    }
}

/**
 * onAddClick receives the tapped entry's memoryHabitData, while onEditClick is handed unchanged to
 * each item.
 */
@Composable
fun HabitList(
    modifier: Modifier,
    state: LazyListState,
    onEditClick: (HabitMemory) -> Unit,
    dataList: List<AddEditListContentData>,
    onAddClick: (HabitMemory) -> Unit
) {
    // displayedList starts empty, so the first frame shows no rows until the effect below has run.
    var displayedList by remember { mutableStateOf(emptyList<AddEditListContentData>()) }

    // The effect restarts only when dataList is not equal to the previous key, so a new but equal
    // list leaves displayedList as it is.
    LaunchedEffect(key1 = dataList) {
        displayedList = dataList
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(bottom = 40.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // No item key is given, so rows are matched by position and the scroll state follows
        // indexes.
        items(displayedList) { habit ->
            HabitItem(habit, onEditClick, { onAddClick(habit.memoryHabitData) })
        }
    }
}
