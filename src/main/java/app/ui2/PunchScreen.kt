/*
 * Renders a Glance home-screen widget that shows a streak card, picking a meme background and
 * message from the current streak state. provideGlance hands composition to ContentByState, which
 * collects WidgetManager.sharedRefreshFlow, converts each emitted state with toWidgetData and
 * dispatches on PunchMode to one of six state composables. Most of them pick a drawable from a
 * pool without the one stored in selectedIcon, store the pick there and draw it through
 * CircleWithContent. CircleAbsolute fits a fixed-ratio frame into the widget size and passes a
 * scale factor that the header, banner, hint and title composables multiply into their widths.
 * buildWeekDays supplies the five-day strip that the banner draws.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import life.enerjoy.alarm.main.MainActivity
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import app.locale.LanguageManager
import app.streak.DayStatus
import app.streak.MemeWidgetData
import app.streak.MemeWidgetFlame
import app.streak.PunchMode
import app.streak.toWidgetData
import app.ui5.ImageText
import app.util3.LocaleUtils
import java.time.LocalDate
import java.time.LocalTime
import life.enerjoy.alarm.R

/**
 * The selectedIcon field lives on the widget instance, so it carries over between compositions of
 * this object, and every state composable except ContentByState reads or writes it.
 */
class PunchScreen : GlanceAppWidget() {

    // Icon picked last time, so the next random pick differs from it
    var selectedIcon = 0

    // Helper per costruire i giorni della settimana per ogni stato
    fun buildWeekDays(data: MemeWidgetData): List<MemeWidgetFlame> {
        // Today's punch counts as one of the streak days, so it is subtracted when placing today
        // in the strip.
        val punchedToday = if (data.punchedIn) 1 else 0
        val missedDays = data.noStreakCount
        return when (data.status) {
            // New users get no strip at all.
            PunchMode.NewUser -> emptyList()
            PunchMode.InStreakPunchedIn,
            PunchMode.InStreakNotPunchIn,
            PunchMode.BrokenStreakDay1To3,
            PunchMode.BrokenStreakDay4To6,
            PunchMode.BrokenStreakDay7To13,
            PunchMode.BrokenStreakDay14 -> {
                // Slots are DayOfWeek values and not dates, and DayOfWeek.minus and plus wrap
                // around the week, so MONDAY minus 2 gives SATURDAY.
                val today = LocalDate.now().dayOfWeek
                // Position of today among the five days shown
                val todayIndex = (data.streakCount + missedDays - punchedToday).coerceIn(0, 4)
                buildList(5) {
                    for (i in 0 until 5) {
                        if (i < todayIndex) {
                            val daysAgo = todayIndex - i
                            // The missedDays days right before today are Missed and older slots
                            // are PunchedIn. With streakCount 2, noStreakCount 1 and no punch
                            // today, todayIndex is 3: slots 0 and 1 are PunchedIn, slot 2 (one day
                            // ago, not above 1) is Missed, and slot 3 is today.
                            val status = if (daysAgo > missedDays) DayStatus.PunchedIn else DayStatus.Missed
                            add(MemeWidgetFlame(today.minus(daysAgo.toLong()), status, false))
                        } else if (i == todayIndex) {
                            // Only today's slot gets the third argument true, and it is Missed
                            // until the user punches in.
                            val status = if (punchedToday != 0) DayStatus.PunchedIn else DayStatus.Missed
                            add(MemeWidgetFlame(today, status, true))
                        } else {
                            // Slots after today are future days with Empty status.
                            add(MemeWidgetFlame(today.plus((i - todayIndex).toLong()), DayStatus.Empty, false))
                        }
                    }
                }
            }
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // Everything shown is driven from ContentByState, which recomposes when the refresh
            // flow emits.
            ContentByState()
        }
    }

    @Composable
    fun CircleWithContent(
        iconRes: Int,
        alignment: Alignment = Alignment.TopCenter,
        content: @Composable (Float) -> Unit
    ) {
        // The background image fills the fitted frame, and the content lambda is drawn on top of
        // it inside the same box.
        CircleAbsolute(alignment) { scale ->
            Image(
                provider = ImageProvider(iconRes),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize()
            )
            content(scale)
        }
    }

    // Fits a frame with a fixed aspect ratio into the widget size and scales the content to it
    @Composable
    fun CircleAbsolute(alignment: Alignment, content: @Composable (Float) -> Unit) {
        val size = LocalSize.current
        // The frame keeps width/height at 2.1392405. For a 300x200 dp widget, heightForWidth is
        // about 140.2, which fits, so the frame is 300x140.2 and the scale is 1.
        val heightForWidth = size.width / 2.1392405f
        val widthForHeight = size.height * 2.1392405f
        var frameWidth = 0.dp
        var frameHeight = 0.dp
        if (heightForWidth <= size.height) {
            frameWidth = size.width
            frameHeight = heightForWidth
        } else {
            frameWidth = widthForHeight
            frameHeight = size.height
        }
        // Dp divided by Dp yields a plain Float, and the scale is measured against the widget
        // width, so it is at most 1.
        val scale = frameWidth / size.width
        Box(
            modifier = GlanceModifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Tapping anywhere in the frame starts MainActivity with the "from" and "type" extras.
            Box(
                modifier = GlanceModifier.width(frameWidth).height(frameHeight)
                    // the frame's tap, as the first commit's lowered frame (MemeWidgetLambda) carries it
                    .clickable(actionStartActivity(Intent(LocalContext.current, MainActivity::class.java).putExtra("from", "meme_widget").putExtra("type", "M_meme"))),
                contentAlignment = alignment
            ) {
                content(scale)
            }
        }
    }

    // === HEADER ===
    @Composable
    fun ExercisesHeader(scale: Float) {
        // The header text is 129 dp at scale 1. The column adds 24 to make room for its 24 dp
        // start padding, so the text keeps the full scaled width.
        val headerWidth = 129f * scale
        val context = LocalContext.current
        // This call runs before getString, so any language it applies is in place for the lookup
        // below. Every composable that reads strings repeats it.
        LocaleUtils.setAppLanguage(context, LanguageManager.ensureInitialized())
        Column(
            modifier = GlanceModifier
                .padding(start = 24.dp)
                .width((headerWidth + 24f).dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = context.getString(R.string.meme_widget_header),
                modifier = GlanceModifier.width(headerWidth.dp)
            )
        }
    }

    // === BANNER ===
    @Composable
    fun ExercisesBanner(
        scale: Float,
        progress: Float,
        streakCount: Int,
        messageRes: Int,
        days: List<MemeWidgetFlame>,
        highlighted: Boolean
    ) {
        val context = LocalContext.current
        LocaleUtils.setAppLanguage(context, LanguageManager.ensureInitialized())
        // The banner lines are 142 dp wide at scale 1.
        val bannerWidth = 142f * scale
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Progress is truncated, not rounded. A streak of 5 gives 5/7 = 0.714, shown as "71%
            // 5". Callers cap progress at 1, so the percentage never goes past 100.
            Text(
                text = "${(progress * 100).toInt()}% $streakCount",
                modifier = GlanceModifier.width(bannerWidth.dp)
            )
            Text(
                text = context.getString(messageRes),
                modifier = GlanceModifier.width(bannerWidth.dp),
                maxLines = if (highlighted) 2 else 1
            )
            Row {
                // Each slot shows the first letter of the DayOfWeek enum name, such as "M" for
                // MONDAY, whatever the app language.
                days.forEach { day ->
                    Text(text = day.weekDay.name.take(1))
                }
            }
        }
    }

    @Composable
    fun HintRow(scale: Float) {
        // The hint column and both hint texts are 143 dp wide at scale 1.
        val hintWidth = 143 * scale
        val context = LocalContext.current
        LocaleUtils.setAppLanguage(context, LanguageManager.ensureInitialized())
        Column(
            modifier = GlanceModifier
                .padding(17.dp)
                .width(hintWidth.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = context.getString(R.string.meme_widget_hint_title),
                modifier = GlanceModifier.width(hintWidth.dp)
            )
            Text(
                text = context.getString(R.string.meme_widget_hint_text),
                modifier = GlanceModifier.width(hintWidth.dp)
            )
        }
    }

    @Composable
    fun WeekTitle(scale: Float) {
        val textWidth = scale * 112
        val context = LocalContext.current
        LocaleUtils.setAppLanguage(context, LanguageManager.ensureInitialized())
        // The column width adds the 32 dp start padding to the title width, the same way
        // ExercisesHeader adds its 24.
        val startPadding = 32f
        val modifier = GlanceModifier
            .padding(start = startPadding.dp)
            .width((startPadding + textWidth).dp)
        val title = context.getString(R.string.meme_widget_new_title)
        // ImageText gets the localized title with its scaled width, the font resource, 20 sp size,
        // white at 80% opacity and normal alignment.
        ImageText(
            title,
            textWidth,
            R.font.drink_statistics_font_000c,
            20.sp,
            modifier,
            Color.White.copy(alpha = 0.8f),
            alignment = Layout.Alignment.ALIGN_NORMAL
        )
    }

    @Composable
    fun ContentByState() {
        val widgetState by WidgetManager.sharedRefreshFlow.collectAsState()
        // The remember is keyed on widgetState, so toWidgetData runs again only when the flow
        // emits a new state, not on every recomposition.
        val data by remember(widgetState) { mutableStateOf(widgetState.toWidgetData()) }
        when (data.status) {
            PunchMode.NewUser -> EmptyState()
            PunchMode.InStreakNotPunchIn -> TimeOfDayPicker(data.streakCount, buildWeekDays(data))
            PunchMode.InStreakPunchedIn -> MorningPicker(data.streakCount, buildWeekDays(data))
            // The first two broken-streak ranges share one layout with the week strip. The two
            // longer ranges show hints and no strip.
            PunchMode.BrokenStreakDay1To3,
            PunchMode.BrokenStreakDay4To6 -> ToggleOptions(buildWeekDays(data))
            PunchMode.BrokenStreakDay7To13 -> OptionsRow()
            PunchMode.BrokenStreakDay14 -> SelectableRow()
        }
    }

    // === BLOB STATE/ACTION ===

    @Composable
    fun EmptyState() {
        // Storing meme_morning_2 here means that if the next state is a morning TimeOfDayPicker,
        // the filter leaves only meme_morning_1.
        selectedIcon = R.drawable.meme_morning_2
        CircleWithContent(R.drawable.meme_morning_2) { scale ->
            ExercisesHeader(scale)
            WeekTitle(scale)
        }
    }

    @Composable
    fun TimeOfDayPicker(streakCount: Int, days: List<MemeWidgetFlame>) {
        val optionsList = buildList {
            val hour = LocalTime.now().hour
            val minute = LocalTime.now().minute

            // Assegna lo spazio in base all'ora
            when {
                // Presto la mattina (fino alle 12:00)
                hour < 12 || (hour == 12 && minute == 0) -> {
                    add(R.drawable.meme_morning_1)
                    add(R.drawable.meme_morning_2)
                }
                // Mezzogiorno fino alle 16:00
                hour < 16 || (hour == 16 && minute == 0) -> {
                    add(R.drawable.meme_noon_1)
                    add(R.drawable.meme_noon_2)
                }
                // Sera fino alle 21:00
                hour < 21 || (hour == 21 && minute == 0) -> {
                    add(R.drawable.meme_evening_1)
                    add(R.drawable.meme_evening_2)
                }
                // Notte tardi (dopo le 21:00)
                else -> {
                    add(R.drawable.meme_night_1)
                    add(R.drawable.meme_night_2)
                }
            }
        }

        // The list always has two icons and the filter removes at most one, so random() always has
        // a choice. After meme_noon_1 at 14:30, only meme_noon_2 remains.
        val icon = optionsList
            .filter { it != selectedIcon }
            .random()
        val messageRes: Int
        val highlighted: Boolean
        // Each icon maps to its own message. The highlighted flag only sets the banner's maxLines,
        // and the else branch covers meme_night_2.
        when (icon) {
            R.drawable.meme_evening_1 -> {
                messageRes = R.string.meme_widget_evening_1
                highlighted = true
            }
            R.drawable.meme_night_1 -> {
                messageRes = R.string.meme_widget_night_1
                highlighted = false
            }
            R.drawable.meme_morning_1 -> {
                messageRes = R.string.meme_widget_morning_1
                highlighted = true
            }
            R.drawable.meme_morning_2 -> {
                messageRes = R.string.meme_widget_morning_2
                highlighted = true
            }
            R.drawable.meme_noon_2 -> {
                messageRes = R.string.meme_widget_noon_2
                highlighted = false
            }
            R.drawable.meme_evening_2 -> {
                messageRes = R.string.meme_widget_evening_2
                highlighted = true
            }
            R.drawable.meme_noon_1 -> {
                messageRes = R.string.meme_widget_noon_1
                highlighted = true
            }
            else -> {
                messageRes = R.string.meme_widget_night_2
                highlighted = false
            }
        }

        // The pick is stored before drawing, so the next composition in any state avoids repeating
        // this background.
        selectedIcon = icon
        CircleWithContent(icon) { scale ->
            ExercisesHeader(scale)
            ExercisesBanner(scale, (streakCount / 7f).coerceAtMost(1f), streakCount, messageRes, days, highlighted)
        }
    }

    @Composable
    fun MorningPicker(streakCount: Int, days: List<MemeWidgetFlame>) {
        val pool = listOf(R.drawable.meme_done_1, R.drawable.meme_done_2, R.drawable.meme_done_3)

        // Filtra l'icona precedente e scegline una casuale
        val icon = pool.filter { it != selectedIcon }.random()

        val messageRes = when (icon) {
            R.drawable.meme_done_1 -> R.string.meme_widget_done_1
            R.drawable.meme_done_2 -> R.string.meme_widget_done_2
            else -> R.string.meme_widget_done_3
        }

        selectedIcon = icon
        CircleWithContent(icon) { scale ->
            ExercisesHeader(scale)
            // Punched-in states always use the two-line message layout.
            ExercisesBanner(scale, (streakCount / 7f).coerceAtMost(1f), streakCount, messageRes, days, true)
        }
    }

    @Composable
    fun ToggleOptions(days: List<MemeWidgetFlame>) {
        // At least one of the two broken icons survives the filter, so random() never sees an
        // empty list.
        val pool = listOf(R.drawable.meme_broken_1, R.drawable.meme_broken_2).filter {
            it != selectedIcon
        }
        val icon = pool.random()

        val messageRes = if (icon == R.drawable.meme_broken_1) R.string.meme_widget_broken_1 else R.string.meme_widget_broken_2

        selectedIcon = icon
        CircleWithContent(icon) { scale ->
            ExercisesHeader(scale)
            // Progress and the streak count are zero here, so the banner shows "0% 0" above the
            // broken-streak message and the strip.
            ExercisesBanner(scale, 0f, 0, messageRes, days, true)
        }
    }

    @Composable
    fun OptionsRow() {
        val pool = listOf(
            R.drawable.meme_night_1,
            R.drawable.meme_broken_1,
            R.drawable.meme_noon_1,
            R.drawable.meme_broken_2,
        ).filter { it != selectedIcon }
        // The random pick only updates selectedIcon. The background drawn below stays
        // meme_broken_1.
        selectedIcon = pool.random()

        CircleWithContent(R.drawable.meme_broken_1) { scale ->
            ExercisesHeader(scale)
            HintRow(scale)
        }
    }

    @Composable
    fun SelectableRow() {
        val pool = listOf(
            R.drawable.meme_night_1,
            R.drawable.meme_broken_1,
            R.drawable.meme_noon_1,
            R.drawable.meme_broken_2,
        ).filter { it != selectedIcon }
        val icon = pool.random()
        selectedIcon = icon

        // CenterStart alignment puts the hint texts at the left of the frame, and this state shows
        // no header.
        CircleWithContent(icon, Alignment.CenterStart) { scale ->
            HintRow(scale)
        }
    }
}
