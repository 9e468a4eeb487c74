/*
 * Draws two streak views in Compose and turns a streak day range into widget data.
 * PunchCardContent layers two Lottie animations under a title and a pill-shaped button and passes
 * taps to its caller. StreakMainView shows an icon and the streak count, reading today's cached
 * records and the monthly summary from HabitRoutineRepository, and reads them again each time the
 * given LiveData emits. toWidgetData clips a start/end day-index range to today and derives counts
 * and a PunchMode from it.
 */
package app.streak

import life.enerjoy.alarm.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import java.time.LocalTime
import app.util3.DateUtils
import app.habit3.HabitRoutineRepository
import alarm.schedule.repeat.RecordStatus
import app.ui.dimens.scaledDp
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles

@Composable
fun PunchCardContent(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Box draws its children in order, so the background animation is at the bottom and the texts
    // are on top; the Box takes the height of its tallest child.
    Box(
        modifier = modifier
            .padding(horizontal = scaledDp(16f, 375f))
            .fillMaxWidth()
            .noRippleClickable(onClick = { onClick() })
    ) {
        // Only this layer is clipped to the rounded corners; aspectRatio sets its height from the
        // full width.
        LottieAsset(
            Modifier.fillMaxWidth().aspectRatio(2.8583333f).clip(RoundedCornerShape(16.dp)),
            "Lotties/School/discord/background/data.json",
            "Lotties/School/discord/background/images",
            true,
            Int.MAX_VALUE
        ) {}
        // At the same width, this lower width/height ratio makes this the taller of the two
        // animations.
        LottieAsset(
            Modifier.fillMaxWidth().aspectRatio(2.5220587f),
            "Lotties/School/discord/content/data.json",
            "Lotties/School/discord/content/images",
            true,
            Int.MAX_VALUE
        ) {}
        Text(
            text = stringResource(R.string.widget_streak_punch_in),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 26.dp),
            style = AppTextStyles.title.copy(
                color = Color.White,
                fontSize = 16.sp,
                lineHeight = 21.sp
            )
        )
        // Modifier order matters: the first padding is the gap to the card edge, the black pill is
        // painted next, and the second padding is the space inside the pill.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp)
                .background(Color.Black, RoundedCornerShape(100.dp))
                .padding(horizontal = 12.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.punch_in_now),
                style = AppTextStyles.label.copy(
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 17.sp
                )
            )
            // A height of 12.dp at ratio 0.57894737 gives a width of about 6.9dp; the tint draws
            // the arrow white.
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_small),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp)
                    .height(12.dp)
                    .aspectRatio(0.57894737f),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

@Composable
fun StreakMainView(recordChangeEvent: LiveData<*>) {
    Row(
        modifier = Modifier
            .height(28.dp)
            .noRippleClickable(onClick = {})
            .background(Color.White, RoundedCornerShape(100.dp))
            .padding(start = 9.dp, end = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Set once when first composed and refreshed only by the hasKnocked effect below, not on a
        // timer.
        var localTime by remember {
            mutableStateOf(LocalTime.now())
        }

        // True when at least one of today's cached records is Finished; it is read synchronously,
        // so the first frame already shows the right icon.
        var hasKnocked by remember {
            mutableStateOf(
                HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
                    .firstOrNull { it.finishStatus == RecordStatus.Finished } != null
            )
        }

        // Shows 0 until the summary below has loaded.
        var streakDays by remember { mutableIntStateOf(0) }

        // Refreshes the card whenever a habit record changes
        DisposableEffect(Unit) {
            // observeForever has no lifecycle owner, so onDispose must remove the observer, or it
            // would outlive this view. Each emission, whatever its value, reads both values again.
            val observer = Observer<Any?> {
                coroutineScope.launch {
                    hasKnocked = HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
                        .firstOrNull { it.finishStatus == RecordStatus.Finished } != null
                    streakDays = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true).toWidgetData().streakCount
                }
            }
            recordChangeEvent.observeForever(observer)
            onDispose { recordChangeEvent.removeObserver(observer) }
        }

        // Keyed on Unit, so it loads once per entry into composition; later updates come from the
        // observer.
        LaunchedEffect(Unit) {
            streakDays = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true).toWidgetData().streakCount
        }

        // Runs on first composition and on each change of hasKnocked; when it is false, the clock
        // is read again.
        LaunchedEffect(hasKnocked) {
            if (!hasKnocked) {
                localTime = LocalTime.now()
            }
        }

        // Example: not knocked at 19:59 gives noknock and at 20:00 gives noknockhome; once
        // knocked, the time is ignored.
        Image(
            painter = painterResource(
                if (hasKnocked) {
                    R.drawable.streakwidget_streak_knocked
                } else {
                    // From 20:00 on the evening variant is shown
                    if (localTime < LocalTime.MIN.plusHours(20)) {
                        R.drawable.streakwidget_streak_noknock
                    } else {
                        R.drawable.streakwidget_streak_noknockhome
                    }
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 4.dp),
        )

        Text(
            streakDays.toString(),
            modifier = Modifier,
            color = Color.Black,
            fontSize = 18.sp,
            style = AppTextStyles.title
        )
    }
}

// ── 模型转换 ────────────────────────────────────────────────────────────────

fun StreakRangeData?.toWidgetData(): MemeWidgetData {
    // Without a range, all counts are zero and the mode is NewUser.
    if (this == null) return MemeWidgetData(
        hasRecord = false,
        today = 0,
        streakCount = 0,
        noStreakCount = 0,
        punchedIn = false,
        status = PunchMode.NewUser,
    )
    val today = DateUtils.getTodayIndex()
    // A range that ends after today is cut back to today.
    val end = this.end.coerceAtMost(today)
    // Start 10 and end 14 give 5; a start after the end is pulled to the end, which gives 1. The
    // count stays even when the streak is broken.
    val streakCount = (end - this.start.coerceAtMost(end) + 1).coerceAtLeast(0)
    // Days strictly between end and today: end 14 with today 15 gives 0, and with today 18 gives
    // 3.
    val noStreakCount = (today - end - 1).coerceAtLeast(0)
    val punchedIn = today == end
    // The first matching case wins: end today, then end yesterday, then by missed days, so 3 gives
    // 1To3, 13 gives 7To13, and 14 or more gives Day14.
    val mode = when {
        punchedIn -> PunchMode.InStreakPunchedIn
        noStreakCount == 0 -> PunchMode.InStreakNotPunchIn
        noStreakCount <= 3 -> PunchMode.BrokenStreakDay1To3
        noStreakCount <= 6 -> PunchMode.BrokenStreakDay4To6
        noStreakCount <= 13 -> PunchMode.BrokenStreakDay7To13
        else -> PunchMode.BrokenStreakDay14
    }
    return MemeWidgetData(
        hasRecord = true,
        today = today,
        streakCount = streakCount,
        noStreakCount = noStreakCount,
        punchedIn = punchedIn,
        status = mode,
    )
}
