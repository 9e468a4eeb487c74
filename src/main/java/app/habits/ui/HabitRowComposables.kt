// More of app/habits/ui/HabitComposables.kt (moved out verbatim when that file came into the build: the habit
// rows below need chains that are not in the build yet; the manage-tasks bars stayed there).
package app.habits.ui

import app.schedule.HabitListViewModel
import icons.HabitIcon
import colors.habitColor
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R
import app.ui.util2.ComposeUtils
import app.ui.theme.AppColors
import app.common.AppResources
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import habit.model.HabitItemData
import alarm.schedule.repeat.RepeatType
import life.enerjoy.alarm.schedule.db.RoomHabit
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Draws the copy and delete buttons shown behind a swiped habit row. Copy sits 16dp from the start
 * and delete at 102dp (16 + 70 width + 16 gap), so delete ends at 172dp. That is the same distance
 * HabitItem lets a row slide. When mode is 4, both boxes become fully transparent and move back to
 * offset 0.
 */
@Composable
fun DeleteCopyActions(
    modifier: Modifier,
    mode: Int,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit
) {
    // The delete offset of 102dp is built from this width, so changing it alone makes the two
    // boxes overlap or leaves an uneven gap.
    val actionWidth = 70.dp

    // Both action boxes share one Box and are placed side by side through their offsets
    Box(modifier = modifier.fillMaxHeight()) {
        // offset comes before noRippleClickable and background, so the tap area and the rounded
        // fill move together with the box.
        Box(
            modifier = Modifier
                .width(actionWidth)
                .fillMaxHeight()
                .alpha(if (mode == 4) 0f else 1f)
                .offset { IntOffset(if (mode == 4) 0 else 16.dp.roundToPx(), 0) }
                .noRippleClickable(onClick = { onCopyClick() })
                .background(Color(236, 236, 242).copy(alpha = 0.8f), RoundedCornerShape(20.dp))
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.ic_copy_u), contentDescription = null)
                Text(
                    text = stringResource(R.string.habit_copy),
                    modifier = Modifier.padding(top = 1.dp),
                    color = AppColors.textSecondary.copy(alpha = 0.7f),
                    style = AppTextStyles.body.copy(fontSize = 14.sp)
                )
            }
        }

        // Same layout as the copy box with a red fill. Its 102dp offset places it 16dp past the
        // copy box's end edge.
        Box(
            modifier = Modifier
                .width(actionWidth)
                .fillMaxHeight()
                .alpha(if (mode == 4) 0f else 1f)
                .offset { IntOffset(if (mode == 4) 0 else 102.dp.roundToPx(), 0) }
                .noRippleClickable(onClick = { onDeleteClick() })
                .background(Color(0xFFFF3B30).copy(alpha = 0.8f), RoundedCornerShape(20.dp))
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(R.drawable.ic_delete_u), contentDescription = null)
                Text(
                    text = stringResource(R.string.delete2),
                    modifier = Modifier.padding(top = 1.dp),
                    color = Color.White.copy(alpha = 0.9f),
                    style = AppTextStyles.body.copy(fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * One habit card. When indented is true, its start padding animates from 16dp to 55dp while a
 * checkbox slides in from the left into the freed space. The card shows the habit icon, a one-line
 * schedule summary, and the name, which is struck through when the habit is finished.
 */
@Composable
fun HabitSummaryRow(
    modifier: Modifier,
    habit: HabitItemData,
    indented: Boolean,
    showDetails: Boolean,
    onClick: (HabitItemData) -> Unit
) {
    Box(modifier = modifier) {
        // Screen width in dp, used below to give the card a fixed width that does not depend on
        // the parent's constraints.
        val screenWidth = ComposeUtils.dpValue(AppResources.screenWidthPx())

        // The slide lambdas return minus the full width, so the checkbox enters from and leaves to
        // just past the left edge. The spring uses the same stiffness of 400 as the padding
        // animation, so both move in step.
        AnimatedVisibility(
            visible = indented,
            modifier = Modifier.align(Alignment.CenterStart),
            enter = slideInHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))) { -it },
            exit = slideOutHorizontally(spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1))) { -it }
        ) {
            // The checkbox state mirrors showDetails. A toggle calls onClick with this habit
            // instead of passing the new checked value.
            Checkbox(checked = showDetails, onCheckedChange = { onClick(habit) })
        }

        // 55dp when indented leaves room for the checkbox; 16dp is the normal margin.
        val paddingStart by animateFloatAsState(
            targetValue = if (indented) 55f else 16f,
            animationSpec = spring(stiffness = 400f),
            label = "paddingStart"
        )
        val theme = habit.habit.getColorTheme()
        val roomHabit: RoomHabit = habit.habit

        // requiredWidth overrides the parent's width limits. On a 360dp screen the card is 360 -
        // 17 - 16 = 327dp normally and 360 - 17 - 55 = 288dp when indented. Its end stays at 343dp
        // in both cases while its start moves right.
        Row(
            modifier = Modifier
                .padding(start = paddingStart.dp, end = 16.dp)
                .requiredWidth(screenWidth - 17.dp - paddingStart.dp)
                .background(theme.background, RoundedCornerShape(20.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same colour value goes into both colour parameters of HabitIcon.
            HabitIcon(
                roomHabit.icon,
                Modifier.padding(start = 16.dp).size(40.dp),
                habitColor(roomHabit.color),
                habitColor(roomHabit.color)
            )

            // weight(1f) gives the text column all the width left after the 40dp icon and the 16dp
            // trailing spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, end = 8.dp)
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Center
            ) {
                val repeatRule = roomHabit.repeatRule
                val endDate = roomHabit.endDate
                // The repeat unit chooses both the per-week or per-day frequency string and the
                // branch that builds the summary below.
                val repeatType = repeatRule.getRepeatUnit()
                val frequencyResId = if (repeatType == RepeatType.weekly) {
                    R.string._ntimes_every_week
                } else {
                    R.string._ntimes_every_day
                }
                val frequencyText = AppResources.getStringRes(frequencyResId)
                // Stays empty unless the habit has a positive end date.
                var endDateText = ""
                // Each branch joins localized strings with single spaces; only the one-time branch
                // uses a date alone. Daily gives the every-day and frequency strings, then either
                // the interval followed by the times unit when the interval exceeds 1, or the
                // each-day string otherwise.
                val repeatText = when (repeatType) {
                    // A one-time habit shows only its start date, formatted with the pattern month
                    // abbreviation, day, comma, four-digit year.
                    RepeatType.doItOnce -> DateUtils.formatLocalDate(roomHabit.startDate, "MMM d, yyyy")
                    RepeatType.daily ->
                        AppResources.getStringRes(R.string.every_day) + " " + frequencyText + " " +
                            if (repeatRule.interval > 1) {
                                "${repeatRule.interval} ${AppResources.getStringRes(R.string.unit_times)}"
                            } else {
                                AppResources.getStringRes(R.string.repeat_each_day)
                            }
                    // Weekly adds the interval and the weeks string only when the interval exceeds
                    // 1. If the described days equal the weekends or workdays string, the days
                    // follow directly. Otherwise the on string comes first, preceded by the
                    // each-week string when the interval is 1 or less. Example: interval 2 with a
                    // custom day list gives every-day, frequency, 2 and the weeks string, on, then
                    // the days.
                    RepeatType.weekly -> {
                        val daysText = repeatRule.describeDays()
                        AppResources.getStringRes(R.string.every_day) + " " + frequencyText + " " +
                            (if (repeatRule.interval > 1) {
                                "${repeatRule.interval} ${AppResources.getStringRes(R.string.repeat_weeks)} "
                            } else {
                                ""
                            }) +
                            (if (daysText != AppResources.getStringRes(R.string.repeat_weekends) &&
                                daysText != AppResources.getStringRes(R.string.repeat_workdays)
                            ) {
                                (if (repeatRule.interval <= 1) AppResources.getStringRes(R.string.repeat_each_week) else "") +
                                    " " + AppResources.getStringRes(R.string.repeat_on) + " "
                            } else {
                                ""
                            }) +
                            daysText
                    }
                    // Monthly always includes the on string and the described days. It uses the
                    // interval with the months string when the interval exceeds 1, and the
                    // each-month string otherwise.
                    RepeatType.monthly ->
                        AppResources.getStringRes(R.string.every_day) + " " + frequencyText + " " +
                            (if (repeatRule.interval > 1) {
                                "${repeatRule.interval} ${AppResources.getStringRes(R.string.repeat_months)}"
                            } else {
                                AppResources.getStringRes(R.string.repeat_each_month)
                            }) + " " +
                            AppResources.getStringRes(R.string.repeat_on) + " " +
                            repeatRule.describeDays()
                }
                // An endDate of 0 or below adds nothing. A positive value is a day index,
                // converted by dayIndexToLocalDate and then formatted like the one-time date.
                if (endDate > 0) {
                    endDateText = " " + AppResources.getStringRes(R.string.repeat_until) + " " +
                        DateUtils.formatLocalDate(DateUtils.dayIndexToLocalDate(endDate), "MMM d, yyyy")
                }

                // Date and frequency
                Text(
                    text = repeatText + endDateText + ".",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Color.DarkGray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.caption.copy(fontSize = 13.sp, lineHeight = 17.sp)
                )

                // The name may wrap to three lines, unlike the one-line schedule above it.
                // isFinished switches on the strikethrough.
                Text(
                    text = roomHabit.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.body.copy(
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        textDecoration = if (habit.isFinished()) TextDecoration.LineThrough else TextDecoration.None,
                        lineHeight = 20.sp
                    )
                )
            }

            // The trailing 16dp keeps the text column away from the card's rounded end edge.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * Wraps HabitSummaryRow in a horizontal swipe. Dragging left moves the row up to 172dp, and on
 * release it settles fully open or fully closed. Swipe state is reported through onLongClick, and
 * a change of accentColor closes an open row. Drag movement is ignored while isSelected is true.
 */
@Composable
fun HabitItem(
    modifier: Modifier = Modifier,
    item: HabitItemData,
    accentColor: Long,
    isSelected: Boolean,
    isCompleted: Boolean,
    onClick: (HabitItemData) -> Unit,
    onLongClick: (Boolean) -> Unit,
    onCheck: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val itemHeight = remember { mutableStateOf(72.dp) }
    // Width of the revealed action area in pixels, negative because the row slides to the left
    val swipeLimit = -172 * LocalDensity.current.density
    // Holds the row's horizontal offset in pixels, between swipeLimit and 0. It is remembered so
    // the offset survives recomposition.
    val offsetX = remember { Animatable(0f) }
    // True whenever the row is moved left at all, not only when fully open. derivedStateOf means
    // readers recompose only when this flips, not on every pixel of the drag.
    val isSwiped = remember { derivedStateOf { offsetX.value < 0f } }

    // Reruns each time isSwiped flips: the callback gets true once as a drag leaves 0, and false
    // once the row returns to 0. It also runs on first composition with false.
    LaunchedEffect(isSwiped.value) {
        onLongClick(isSwiped.value)
    }

    // A change in accentColor closes an open row. On first composition the row is at 0, so nothing
    // animates.
    LaunchedEffect(accentColor) {
        if (isSwiped.value) {
            scope.launch { offsetX.animateTo(0f) }
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
    ) {
        HabitSummaryRow(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .pointerInput(isSelected) {
                    // pointerInput is keyed on isSelected, so the detector restarts with the
                    // current flag whenever it changes. Without the key, the drag lambda would
                    // keep the value captured when it first started.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            scope.launch {
                                // On release the row goes to whichever end the halfway rule picks.
                                // At density 2.75, swipeLimit is -473px and halfway is -236.5px.
                                // Releasing at -300px opens the row to -473px; releasing at -100px
                                // closes it to 0.
                                offsetX.animateTo(if (offsetX.value < swipeLimit / 2) swipeLimit else 0f)
                            }
                        }
                    ) { _, dragAmount ->
                        if (!isSelected) {
                            scope.launch {
                                // snapTo moves without animation, so the row tracks the finger.
                                // coerceIn keeps it between the fully open position and 0, so it
                                // never moves right of its resting place.
                                offsetX.snapTo((offsetX.value + dragAmount).coerceIn(swipeLimit, 0f))
                            }
                        }
                    }
                },
            habit = item,
            indented = isSelected,
            showDetails = isCompleted,
            onClick = onClick
        )
    }
}

