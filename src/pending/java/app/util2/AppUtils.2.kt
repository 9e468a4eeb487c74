// More of app/util2/AppUtils.kt (an R8 bag): lowered/app composables (widget box, plan options/cards, loading
// progress, mood calendar section, streak fire indicator) and the paywall trial badge. Only pending files call
// them and they need classes absent from the first commit; moved verbatim, to go back with their callers.
package app.util2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.Alignment as GlanceAlignment
import billing.PaywallType
import guide.subscribe.SkusInfo
import dates.CalendarDates
import dates.DayKeys
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import mood.Mood
import mood.MoodRepository
import paywall.PlanCardDimens
import app.util.Helpers
import theme.TextStyles
import windowsize.WindowSizes
import java.util.Date

abstract class AppUtils {

    companion object {

        @JvmStatic
        @Composable
        fun PaywallType.trialBadge(trialDays: Int): String {
            if (trialDays > 0) {
                return stringResource(2131951994, trialDays)
            }
            return stringResource(2131951644)
        }

        @JvmStatic
        @Composable
        fun WidgetBox(
            modifier: GlanceModifier,
            contentAlignment: GlanceAlignment = GlanceAlignment.TopStart,
            content: @Composable () -> Unit,
        ) {
            ComposeNode<EmittableBox, z2.b>(
                factory = ::EmittableBox,
                update = {
                    set(modifier) { this.modifier = it }
                    set(contentAlignment) { this.contentAlignment = it }
                },
                content = content,
            )
        }

        @JvmStatic
        @Composable
        fun PlanOptions(modifier: Modifier, paywallType: PaywallType, onSelect: (Int) -> Unit, skusInfo: SkusInfo) {
            val windowUiSize = WindowSizes.current
            val dimens = if (windowUiSize.isCompact()) {
                PlanCardDimens(137.dp, 22.dp, 36.dp, 3.dp, 6.dp)
            } else {
                PlanCardDimens(154.dp, 22.dp, 38.dp, 6.dp, 12.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth().height(dimens.height).padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                val selected = skusInfo.selected
                val monthly = skusInfo.monthly
                val yearly = skusInfo.yearly
                val quarterly = skusInfo.quarterly
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    "",
                    1,
                    stringResource(2131953681),
                    "",
                    stringResource(2131951862, monthly.price),
                    selected == monthly,
                    { onSelect(0) },
                )
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    paywallType.trialBadge(yearly.trialDays),
                    12,
                    stringResource(2131953684),
                    Helpers.monthlyPriceLabel(yearly),
                    stringResource(2131951863, yearly.price),
                    selected == yearly,
                    { onSelect(1) },
                )
                PlanCard(
                    Modifier.fillMaxHeight().weight(1f),
                    dimens,
                    stringResource(2131951850),
                    3,
                    stringResource(2131953684),
                    Helpers.monthlyPriceLabel(quarterly),
                    stringResource(2131951864, quarterly.price),
                    selected == quarterly,
                    { onSelect(2) },
                )
            }
        }

        @JvmStatic
        @Composable
        fun LoadingProgress(modifier: Modifier, onEnd: () -> Unit) {
            Box(modifier) {
                val progress = remember { Animatable(0f) }
                val percent by remember { derivedStateOf { (progress.value * 100).toInt() } }
                CircularProgressIndicator(
                    progress = progress.value,
                    modifier = Modifier.size(100.dp).align(Alignment.Center),
                    color = Color(132, 108, 228, 255),
                    strokeWidth = 10.dp,
                    trackColor = Color(239, 236, 253, 255),
                    strokeCap = StrokeCap.Round,
                )
                Text(
                    "$percent%",
                    Modifier.align(Alignment.Center),
                    color = Color.Black,
                    style = TextStyles.bold.copy(fontSize = 24.sp),
                )
                LaunchedEffect(Unit) {
                    progress.animateTo(1f)
                    onEnd()
                }
            }
        }

        @JvmStatic
        @Composable
        fun PlanCard(
            modifier: Modifier,
            dimens: PlanCardDimens,
            badge: String,
            months: Int,
            unitLabel: String,
            subtitle: String,
            footer: String,
            selected: Boolean,
            onClick: () -> Unit,
        ) {
            val badgeColor = if (badge.length == 0) {
                Color.Transparent
            } else if (selected) {
                Color(0xFF7D45F8)
            } else {
                Color(0xFFD2C1FD)
            }
            val cornerRadius = 10.dp
            Box(modifier.background(badgeColor, RoundedCornerShape(cornerRadius))) {
                Box(
                    Modifier.fillMaxWidth().height(dimens.badgeHeight).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { if (badge.isNotEmpty()) onClick() },
                    ),
                ) {
                    Text(
                        badge,
                        Modifier.align(Alignment.Center).padding(top = 2.dp),
                        color = Color.White,
                        style = TextStyles.bold.copy(fontSize = 12.sp),
                    )
                }
                Column(
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        )
                        .fillMaxSize()
                        .padding(top = 22.dp)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .border(3.dp, if (selected) Color(0xFF7D45F8) else Color(0xFFD2C1FD), RoundedCornerShape(cornerRadius)),
                ) {
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        Column(
                            Modifier.align(Alignment.Center).padding(top = dimens.numberTopPadding),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                months.toString(),
                                Modifier,
                                color = Color.Black,
                                style = TextStyles.bold.copy(fontSize = 26.sp),
                            )
                            Text(
                                unitLabel,
                                Modifier,
                                color = Color.Black,
                                style = TextStyles.medium.copy(fontSize = 11.sp),
                            )
                            if (subtitle.length > 0) {
                                Text(
                                    subtitle,
                                    Modifier.padding(top = dimens.subtitleTopPadding),
                                    color = Color.Black,
                                    style = TextStyles.regular.copy(fontSize = 11.sp),
                                )
                            }
                        }
                    }
                    Box(Modifier.height(dimens.footerHeight).fillMaxWidth()) {
                        Box(
                            Modifier.height(0.5.dp).fillMaxWidth().padding(start = 8.dp, end = 8.dp)
                                .background(Color(0xFF7D45F8).copy(alpha = 0.3f)),
                        )
                        Text(
                            footer,
                            Modifier.padding(bottom = 1.dp).align(Alignment.Center),
                            color = Color.Black,
                            style = TextStyles.medium.copy(fontSize = 11.sp),
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun MoodCalendarSection(modifier: Modifier) {
            Column(Modifier.fillMaxWidth().background(Color(247, 247, 255, 255))) {
                val monthOffset = remember { mutableStateOf(0) }
                val monthRange = remember { derivedStateOf { CalendarDates.monthRange(monthOffset.value) } }
                val markedDates = remember { emptyList<Date>() }
                val records = MoodRepository.records.observeState()
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(2131953084),
                        Modifier.padding(start = 20.dp),
                        style = TextStyles.bold.copy(color = Color.Black, fontSize = 15.sp),
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        stringResource(2131953512),
                        Modifier.noRippleClickable(onClick = {}),
                        color = Color(0xFF16161A).copy(alpha = 0.7f),
                        style = TextStyles.regular.copy(fontSize = 14.sp),
                    )
                    Image(painterResource(2131230880), null, Modifier.padding(start = 6.dp, end = 20.dp))
                }
                val visibleRange = Pair(monthRange.value[0], monthRange.value[1])
                val selectableRange = Pair(monthRange.value[0], monthRange.value[1])
                val onMonthChanged = remember { { offset: Int -> monthOffset.value = offset } }
                val recordMap = records.value
                val moodMarks = (recordMap ?: emptyMap()).entries.map { entry ->
                    val date = DayKeys.toDate(entry.key)
                    val moodName = entry.value.latest().mood.name
                    var mood = Mood.Great
                    try {
                        mood = if (moodName != null) Mood.valueOf(moodName) else Mood.Great
                    } catch (e: Exception) {
                    }
                    android.util.Pair(date, com.bumptech.glide.c_2.A(mood))
                }
                android.support.v4.media.session.a_2.c(
                    Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
                    visibleRange,
                    selectableRange,
                    false,
                    false,
                    markedDates,
                    Color.Transparent,
                    onMonthChanged,
                    null,
                    moodMarks,
                )
            }
        }

        @JvmStatic
        @Composable
        fun StreakFireIndicator(trackWidth: Float, current: Int, total: Int, fireIndex: Int) {
            val controller = com.bumptech.glide.e_2.Y()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            val offset = maxOf((-10).dp, (Math.min(1.0f, current.toFloat() / total) * trackWidth - 24.5f).dp)
            com.bumptech.glide.d_2.n(
                Modifier.width(35.dp).aspectRatio(0.94871795f).offset(x = offset),
                controller,
                "Lotties/Streak/FireIndex/data.json",
                "Lotties/Streak/FireIndex/images",
                Int.MAX_VALUE,
                false,
                null,
                null,
                null,
                null,
                { scope.launch { controller.play(context) } },
                null,
                null,
            )
        }
    }
}
