/*
 * Builds the Compose pieces of a week-based day picker and its header: a pager of day cells
 * numbered seven per page, cells that show a day number or a status badge, a banner with a day
 * label and a "today" control, a tag tab row, a round action button and an empty-state
 * placeholder. WeekDayTabs turns each page into day numbers and draws today's cell with the
 * highlighted variant, which reports its badge area's layout coordinates upward. StatusBadges
 * swaps the number for one of the shared badge lambdas at the bottom, depending on DayStatus.
 * Callers own all state and receive clicks through callbacks.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.J_2
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import config.AppConfig
import config.RecordChangeIndicator
import modifiers.noRippleClickable
import modifiers.simpleClickable
import progress.DayStatus
import shadow.coloredShadow
import tags.Tag
import theme.AppTextStyles
import utils.AppLocale
import utils.DayUtils
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Pages a row of day cells per week, where page p with cell i is day p * 7 + i. The pager state
 * and the caller's week index are kept in step by two effects, one in each direction.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun WeekDayTabs(
    modifier: Modifier,
    currentWeekIndex: Int,
    onTabSelected: (Int) -> Unit,
    onTabPositioned: (LayoutCoordinates) -> Unit,
    tabList: List<String>,
    onSelectDayPosition: (Int) -> Unit
) {
    // Read on every recomposition and compared with the computed day numbers, so
    // DayUtils.currentDay must use the same day numbering as page * 7 + index.
    val today = DayUtils.currentDay()
    // Starts at page 0, so the page-change effect can report 0 before the scroll to
    // currentWeekIndex lands and then report the real page.
    val pagerState = rememberPagerState()
    // Keyed on the incoming index so an outside change, such as a "today" tap elsewhere, moves the
    // pager; it does not re-run when only the user swipes.
    LaunchedEffect(currentWeekIndex) {
        pagerState.scrollToPage(currentWeekIndex)
    }
    // Restarts each time the visible page changes, including after the programmatic scroll above,
    // so onTabSelected also hears scrolls started by the caller.
    LaunchedEffect(pagerState.currentPage) {
        onTabSelected(pagerState.currentPage)
    }
    // With Int.MAX_VALUE pages starting at 0, paging is open-ended forward and day 0 is the
    // earliest reachable day; keying by page keeps each page's identity tied to its number.
    HorizontalPager(
        count = Int.MAX_VALUE,
        modifier = modifier
            .fillMaxWidth()
            .height(77.dp),
        state = pagerState,
        key = { page -> page }
    ) { page ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // The numbering continues cleanly across pages only when tabList has seven entries.
            // With fewer, days are skipped, and with more, cells repeat the next page's numbers.
            tabList.forEachIndexed { index, tabTitle ->
                val dayIndex = page * 7 + index
                // Example: on page 2, cell 3 is day 17; if today is 17, that cell alone gets the
                // highlighted variant and reports its position through onTabPositioned.
                if (dayIndex == today) {
                    WeekDayRowWithPosition(
                        weekDays = tabTitle,
                        selectedIndex = dayIndex,
                        status = DayStatus.None,
                        onDaySelected = onSelectDayPosition,
                        onPosition = onTabPositioned
                    )
                } else {
                    // Each cell here is passed DayStatus.None, so StatusBadges always shows the
                    // plain day number rather than a badge.
                    WeekDayRowCompact(
                        weekDays = tabTitle,
                        selectedIndex = dayIndex,
                        status = DayStatus.None,
                        onDaySelected = onSelectDayPosition
                    )
                }
            }
        }
    }
}

/**
 * A day cell with a faint tinted pill background. The label's alpha is 0.4, and the clickable
 * comes first in the chain, so the whole 41×65 dp area responds.
 */
@Composable
fun WeekDayRow(
    modifier: Modifier = Modifier,
    weekDays: String,
    selectedIndex: Int,
    status: DayStatus,
    onDaySelected: (Int) -> Unit,
) {
    // Color(144, 36, 215, 15) uses the red, green, blue and alpha integer form, so alpha 15 of 255
    // keeps the tint very light; RoundedCornerShape(100) is percent-based, so the ends are fully
    // rounded.
    Column(
        modifier = modifier
            .clickable(onClick = { onDaySelected(selectedIndex) })
            .size(width = 41.dp, height = 65.dp)
            .background(
                Color(144, 36, 215, 15),
                shape = RoundedCornerShape(100)
            )
            .padding(bottom = 4.5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            weekDays,
            modifier = Modifier.padding(top = 6.dp, bottom = 5.dp),
            color = Color.Black.copy(alpha = 0.4f),
            style = AppTextStyles.bodyStyle.copy(fontSize = 12.sp, lineHeight = 15.sp)
        )
        // Passes the day number as the fallback content, which is shown only while status is None.
        StatusBadges(status = status) {
            Text(text = selectedIndex.toString())
        }
    }
}

/**
 * Stacks four AnimatedVisibility layers in one Box, each tied to one DayStatus value, so one of
 * the four layers is visible for each of those statuses. Content outside those four values shows
 * nothing.
 */
@Composable
fun StatusBadges(
    modifier: Modifier = Modifier,
    status: DayStatus,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // A spring with damping 0.5 overshoots, so badges pop in with a bounce; with
        // ExitTransition.None the outgoing badge disappears at once instead of fading while the
        // new one enters.
        AnimatedVisibility(
            visible = status == DayStatus.AlmostDone,
            modifier = Modifier,
            enter = scaleIn(spring(dampingRatio = 0.5f)),
            exit = ExitTransition.None,
            content = almostDoneBadgeContent
        )
        AnimatedVisibility(
            visible = status == DayStatus.Done,
            modifier = Modifier,
            enter = scaleIn(spring(dampingRatio = 0.5f)),
            exit = ExitTransition.None,
            content = doneBadgeContent
        )
        // For the two listed badge-variant strings, the all-done badge appears without animation;
        // for any other value, it bounces in like the others. AppConfig is read on each
        // recomposition.
        AnimatedVisibility(
            visible = status == DayStatus.AllDone,
            modifier = Modifier,
            enter = if (AppConfig.badgeVariant() == "gold_badge_alert" ||
                AppConfig.badgeVariant() == "gold_badge_alert_commitment_page"
            ) {
                EnterTransition.None
            } else {
                scaleIn(spring(dampingRatio = 0.5f))
            },
            exit = ExitTransition.None,
            content = allDoneBadgeContent
        )
        // The caller's content has no enter or exit animation, so the number switches instantly
        // when the status returns to None.
        AnimatedVisibility(
            visible = status == DayStatus.None,
            modifier = Modifier,
            enter = EnterTransition.None,
            exit = ExitTransition.None,
        ) {
            content()
        }
    }
}

/**
 * The highlighted variant, used for today, has an opaque background and full-black label; it also
 * reports where its badge area sits on screen.
 */
@Composable
fun WeekDayRowWithPosition(
    modifier: Modifier = Modifier,
    weekDays: String,
    selectedIndex: Int,
    status: DayStatus,
    onDaySelected: (Int) -> Unit,
    onPosition: (LayoutCoordinates) -> Unit,
) {
    Column(
        modifier = modifier
            .clickable(onClick = { onDaySelected(selectedIndex) })
            .size(width = 41.dp, height = 65.dp)
            .background(
                Color(0xFFD5ADF6),
                shape = RoundedCornerShape(100)
            )
            .padding(bottom = 4.5.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            weekDays,
            modifier = Modifier.padding(top = 6.dp, bottom = 5.dp),
            color = Color.Black,
            style = AppTextStyles.bodyStyle.copy(fontSize = 12.sp, lineHeight = 15.sp)
        )
        // Coordinates come from the StatusBadges box, not the whole cell, and are delivered after
        // each layout pass in which the box is placed, so the callback can fire repeatedly.
        StatusBadges(
            modifier = Modifier.onGloballyPositioned { coords ->
                onPosition.invoke(coords)
            },
            status = status
        ) {
            Text(text = selectedIndex.toString())
        }
    }
}


/**
 * A cell with no background and no ripple (indication is null). The clickable is applied after
 * size and padding, so the bottom 4.5 dp of padding is outside the touch area.
 */
@Composable
fun WeekDayRowCompact(
    modifier: Modifier = Modifier,
    weekDays: String,
    selectedIndex: Int,
    status: DayStatus,
    onDaySelected: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .size(width = 41.dp, height = 65.dp)
            .padding(bottom = 4.5.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDaySelected(selectedIndex) }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            weekDays,
            modifier = Modifier.padding(vertical = 5.dp),
            color = Color.Black.copy(alpha = 0.4f),
            style = AppTextStyles.captionStyle.copy(fontSize = 12.sp, lineHeight = 15.sp)
        )
        StatusBadges(status = status) {
            Text(text = selectedIndex.toString())
        }
    }

}

/**
 * Returns a relative word for the current day and its neighbours, and a formatted date otherwise.
 * The branches are tested in order against currentDay.
 */
@Composable
fun formatDayLabel(dayOffset: Int, currentDay: Int): String {
    // Example: with currentDay 100, offset 101 gives the "tomorrow" string, 99 gives "yesterday",
    // and 98 falls through to a date such as "Mar 5, 2024" in the app locale.
    return when (dayOffset) {
        currentDay -> stringResource(R.string.today)
        currentDay + 1 -> stringResource(R.string.tomorrow)
        currentDay - 1 -> stringResource(R.string.yesterday)
        else -> {
            // Calculate the actual date
            val dateFormat: DateFormat = SimpleDateFormat("MMM d, yyyy", AppLocale.current())
            dateFormat.format(DayUtils.dateOf(dayOffset))
        }
    }
}

/**
 * A fixed-height header that layers a centred day label, trailing icons, and a left-edge "today"
 * pill. The pill appears only when the shown day differs from the current one.
 */
@Composable
fun RecordChangeBanner(
    modifier: Modifier = Modifier,
    fromDay: Int,
    recordChangeEvent: J_2,
    onTap: () -> Unit
) {
    val currentDay = DayUtils.currentDay()
    val bannerHeight = 28.dp
    // The outer box takes the full 56 dp, while the pill is only 28 dp tall and is centred
    // vertically inside it.
    val reservedSpaceHeight = 56.dp
    // Last measured horizontal position of the trailing icon
    var iconOffsetX = remember { 0f }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(reservedSpaceHeight)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formatDayLabel(fromDay, currentDay),
                color = Color.Black,
                style = AppTextStyles.titleStyle.copy(fontSize = 16.sp)
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The record-change setting is read separately for the indicator, the icon resource
            // and the icon size, so all three follow the same flag on each recomposition.
            if (AppConfig.settings().recordChange().isEnabled()) {
                RecordChangeIndicator(recordChangeEvent)
            }
            Image(
                painter = painterResource(
                    if (AppConfig.settings().recordChange().isEnabled()) 2131231880 else 2131231783
                ),
                contentDescription = null,
                modifier = Modifier
                    .simpleClickable { }
                    .then(
                        if (AppConfig.settings().recordChange().isEnabled()) {
                            // With the feature on, the image is a narrow 4×21 dp strip after 12 dp
                            // of spacing; with it off, it is a 32 dp square. Crop scaling fills
                            // either box.
                            Modifier
                                .padding(start = 12.dp)
                                .width(4.dp)
                                .height(21.dp)
                        } else {
                            Modifier.size(32.dp)
                        }
                    )
                    .onGloballyPositioned { coordinates ->
                        iconOffsetX = coordinates.positionInRoot().x
                    },
                contentScale = ContentScale.Crop
            )
        }
        Text(
            " ",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            color = Color.Black,
            style = AppTextStyles.titleStyle.copy(fontSize = 20.sp)
        )
        // Equal days need no way back, so the pill is omitted; isFuture only decides whether the
        // icon sits before or after the "today" text.
        if (fromDay != currentDay) {
            val isFuture = fromDay > currentDay
            // Using bannerHeight as the radius on only the end corners gives a flat left edge
            // against the screen and a fully rounded right end; widthIn keeps it at least 71 dp
            // wide.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(bannerHeight)
                    .widthIn(min = 71.dp)
                    .background(
                        Color(213, 173, 246, 255).copy(alpha = 0.6f),
                        RoundedCornerShape(topEnd = bannerHeight, bottomEnd = bannerHeight)
                    )
                    .noRippleClickable { onTap() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isFuture) {
                    Image(
                        painter = painterResource(2131231795),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(15.dp)
                    )
                    Text(
                        stringResource(R.string.today),
                        modifier = Modifier.padding(start = 2.dp, end = 6.dp),
                        color = Color.Black,
                        style = AppTextStyles.bodyStyle.copy(fontSize = 12.sp)
                    )
                } else {
                    Text(
                        stringResource(R.string.today),
                        modifier = Modifier.padding(start = 11.5.dp),
                        color = Color.Black,
                        style = AppTextStyles.bodyStyle.copy(fontSize = 12.sp)
                    )
                    Image(
                        painter = painterResource(2131231796),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 5.dp, end = 3.dp)
                            .size(15.dp)
                    )
                }
            }
        }
    }

}

/**
 * Shows tags as scrollable tabs and reports taps; the caller owns the selected tag and must pass
 * the new one back for the highlight to move.
 */
@Composable
fun TagSelector(
    modifier: Modifier = Modifier,
    tagList: List<Tag>,
    onTagSelected: (Tag) -> Unit,
    selectedTag: Tag
) {
    // indexOf returns -1 for a tag not in the list, so the row falls back to the first tab rather
    // than passing a negative index.
    ScrollableTabRow(
        selectedTabIndex = tagList.indexOf(selectedTag).takeIf { it >= 0 } ?: 0,
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .noRippleClickable {},
        containerColor = Color.Transparent,
        edgePadding = 12.dp,
        indicator = tabIndicatorContent,
        divider = tabDividerContent,
        tabs = {
            tagList.forEach { tag ->
                Tab(
                    selected = tag == selectedTag,
                    onClick = {
                        onTagSelected(tag)
                    },
                    text = { Text(tag.toString()) }
                )
            }
        }
    )
}


/**
 * A 56 dp purple circle with a right-arrow icon and a coloured shadow.
 */
@Composable
fun RoutineActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val backgroundColor = Color(118, 65, 237, 255)
    // The 12 dp padding comes before size and background, so it forms an untinted, non-clickable
    // margin around the circle.
    Box(
        modifier = modifier
            .padding(12.dp)
            .size(56.dp)
            .background(backgroundColor, CircleShape)
            .noRippleClickable { onClick() }
            .coloredShadow(Color(72, 23, 181, 255), 0.3f, 100.dp, 12.dp, 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.right_arrow),
            contentDescription = null,
            modifier = Modifier.size(35.dp)
        )
    }
}

/**
 * An empty-state view that is clickable as a whole and calls onClick from anywhere in the column.
 */
@Composable
fun noHabitPlaceholder(modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .simpleClickable { onClick() }
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        com.bumptech.glide.d_2.m(
            Modifier
                .fillMaxWidth(0.64f)
                .aspectRatio(1f),
            "Lotties/Routine/NoHabit/no_habit_chicken.json",
            "Lotties/Routine/NoHabit/images/",
            false,
            Int.MAX_VALUE
        )
        // The two padding calls add up to 16 dp on top and 16 dp on each side, and the text is
        // centred for wrapped lines.
        Text(
            stringResource(R.string.no_habits_found_in_category),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            color = Color.Black.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyStyle.copy(fontSize = 15.sp, lineHeight = 20.sp)
        )
    }
}

/**
 * Badge contents use AnimatedVisibilityScope as receiver so they can be passed directly as the
 * content argument in StatusBadges.
 */
val almostDoneBadgeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = "*", fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
}
val doneBadgeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = "*", fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
}
/**
 * Same star as the other badges but at 22 sp instead of 28 sp.
 */
val allDoneBadgeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(text = "*", fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
}

/**
 * Empty on purpose so that TagSelector draws no selection indicator.
 */
val tabIndicatorContent: @Composable (List<TabPosition>) -> Unit = {}

val tabDividerContent: @Composable () -> Unit = {}
