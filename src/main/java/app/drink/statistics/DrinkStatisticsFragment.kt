/*
 * Shows one week of drink progress as a Compose dialog with a close icon, the week title, a
 * tappable bar chart with a dashed goal line and a side axis, and five summary rows. Content reads
 * every displayed value from WeekViewModel state flows and the goal from DrinkDataManager, then
 * passes them down to WeekProgress. WeekProgress builds the seven daily amounts and owns the
 * selection state. BarChart only draws the bars and reports taps back through a callback. A tap
 * stores the bar index and x position, which leads to measuring the tooltip and then centering it,
 * while the axis labels are placed only after the top label's height is known.
 */
package app.drink.statistics

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import analytics.EventLogger
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.progress2.DrinkDataManager
import app.progress2.ProgressData
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import java.time.LocalDate
import kotlin.math.floor
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.R

class DrinkStatisticsFragment : BaseDialogFragment() {

    /**
     * Reported to the base class through getScreenName.
     */
    private val screenTag = "DrinkStatistics"
    override fun getScreenName() = screenTag


    /**
     * Missing arguments or a missing "entrance" key both give an empty string, which is then
     * logged as the "from" value.
     */
    private val sourceLabel: String by lazy {
        arguments?.getString("entrance").orEmpty()
    }

    override fun getThemeResId(): Int {
        return R.style.DefaultDialog
    }

    /**
     * Scoped to this fragment, so the week state outlives recomposition and is shared by every
     * composable below.
     */
    private val viewModel: WeekViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Logged on every onCreateView, so the event fires again whenever the view is rebuilt, not
        // only on the first opening.
        EventLogger.logEvent("Hydration_tracker_history_page_viewed", mapOf("from" to sourceLabel))

        // The whole UI is the Content composable hosted in the returned view.
        return createComposeView(requireContext()) { Content() }
    }

    @Composable
    fun Content() {

        // Each collectAsState subscription recomposes Content whenever its flow emits.
        val weekStart = viewModel.weekStart.collectAsState()
        val averageSummary = viewModel.averageSummary.collectAsState()
        val totalSummary = viewModel.totalSummary.collectAsState()
        val completionSummary = viewModel.completionSummary.collectAsState()
        val streakSummary = viewModel.streakSummary.collectAsState()
        val bestDaySummary = viewModel.bestDaySummary.collectAsState()
        val chartMax = viewModel.chartMax.collectAsState()
        val weekProgress = viewModel.weekProgress.collectAsState()
        val weekTitle = viewModel.weekTitle.collectAsState()

        // With no rule the goal is null, which later suppresses the dashed goal line; otherwise
        // the rule's target is converted through the current unit.
        val rule: RoomProcessRule? = DrinkDataManager.rule
        val goal: Int? = if (rule != null) DrinkDataManager.currentUnit.get(rule.target) else null

        // Bumped whenever new progress arrives so the chart item is recreated
        val chartVersion = remember { mutableStateOf(0) }
        // The effect also runs on first composition, moving the key from 0 to 1. Because a new key
        // makes LazyColumn treat the chart as a fresh item, the selected bar and tooltip state
        // remembered inside WeekProgress are dropped too.
        LaunchedEffect(weekProgress.value) {
            chartVersion.value = chartVersion.value + 1
        }

        // Only the top corners are rounded, and the insets keep the content clear of the status
        // and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
        ) {
            // The icon's only job is to dismiss the dialog; it has no content description.
            Image(
                painter = painterResource(R.drawable.gender_edit_icon_01fe),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .clickable { dismiss() }
            )

            LazyColumn {
                item {
                    Text(
                        text = weekTitle.value,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = AppTextStyles.bold
                    )
                }
                // Keying on chartVersion is what forces the recreation described above; the title
                // and summary items keep their state.
                item(key = chartVersion.value) {
                    WeekProgress(
                        progressMap = weekProgress.value,
                        startDate = weekStart.value,
                        selectedAmount = goal,
                        target = chartMax.value
                    )
                }
                item {
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The rows appear in this fixed order, and each summary value must
                        // destructure into caption, value and unit strings.
                        listOf(
                            averageSummary,
                            totalSummary,
                            completionSummary,
                            streakSummary,
                            bestDaySummary
                        ).forEach { summary ->
                            val (caption, value, unit) = summary.value
                            SummaryRow(caption, value, unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one bar per entry of data, scaled against maxValue, with labels along the bottom and
     * an optional dashed line at fraction progressTo of the height. goalValue is the highlighted
     * index: when null every bar is opaque, otherwise only that bar is. minGoal is the chart
     * height in dp and barWidth the bar width in dp. A tap is reported as a bar index, or null,
     * plus the raw tap x.
     */
    @Composable
    fun BarChart(
        data: List<Int>,
        labels: List<String>,
        goalValue: Int?,
        maxValue: Int,
        modifier: Modifier,
        progressTo: Float?,
        onBarClick: (Int?, Float) -> Unit,
        barWidth: Int,
        minGoal: Int
    ) {
        val max = maxValue.toFloat()
        val chartPadding = 16.dp
        val labelSpace = 8.dp
        val axisColor = Color.Black.copy(alpha = 0.2f)
        val barColor = Color(211, 231, 255, 255)

        val context = LocalContext.current
        val density = LocalDensity.current
        // The font is remembered, but the Paint below is rebuilt on every recomposition.
        val typeface = remember { ResourcesCompat.getFont(context, R.font.drink_statistics_font_000c) }
        val paint = Paint().apply {
            color = axisColor.toArgb()
            textSize = with(density) { 12.sp.toPx() }
            this.typeface = Typeface.create(typeface, Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
        }
        // Dashes of 10px drawn and 10px skipped.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

        val chartModifier = modifier
            .fillMaxWidth()
            .height(minGoal.dp)
            .pointerInput(Unit) {
                detectTapGestures { offset ->
                    // Convert the tap position to the index of the bar below it
                    val left = chartPadding.toPx()
                    // Example: width 360px and left 40px give slot (360 - 80) / 7 = 40. A tap at x
                    // = 130 gives floor(90 / 40) = 2, the third bar. A tap at x = 20 gives -1,
                    // which is outside data.indices and becomes null.
                    val slot = (size.width - left * 2) / data.size
                    val index = floor((offset.x - left) / slot).toInt()
                    // Taps within the bottom labelSpace band count as outside the chart. That band
                    // is only 8dp and does not include the label text height.
                    val insideChart = offset.y < size.height - labelSpace.toPx()
                    // A null index clears the selection. The x passed is the tap position rather
                    // than the bar center, so the tooltip follows the finger.
                    onBarClick(index.takeIf { insideChart && it in data.indices }, offset.x)
                }
            }

        Canvas(modifier = chartModifier) {
            val left = chartPadding.toPx()
            // Reserves room at the bottom for the gap plus one line of label text; the labels
            // themselves are drawn with their baseline at the very bottom.
            val chartBottom = size.height - labelSpace.toPx() - paint.textSize
            val slot = (size.width - left * 2) / data.size
            val barWidthPx = barWidth.dp.toPx()

            data.forEachIndexed { index, value ->
                val ratio = if (max == 0f) 0f else (value / max).coerceAtMost(1f)
                // Each bar is centered in its slot. With left 40 and slot 40, bar 2 is centered at
                // 40 + 80 + 20 = 140.
                val centerX = left + slot * index + slot / 2
                val barHeight = chartBottom * ratio
                drawRect(
                    color = barColor.copy(alpha = if (goalValue == null || goalValue == index) 1f else 0.5f),
                    topLeft = Offset(centerX - barWidthPx / 2, chartBottom - barHeight),
                    size = Size(barWidthPx, barHeight)
                )
                // Paint's CENTER alignment centers the text on the bar, and a missing label draws
                // as empty text.
                drawContext.canvas.nativeCanvas.drawText(
                    labels.getOrElse(index) { "" },
                    centerX,
                    size.height,
                    paint
                )
            }

            if (progressTo != null) {
                // y grows downward, so 1 puts the line at the top and 0 at the bars' base.
                // Example: progressTo 0.8 with chartBottom 200 gives y = 40.
                val y = chartBottom * (1 - progressTo)
                drawLine(
                    color = axisColor,
                    start = Offset(left, y),
                    end = Offset(size.width - left, y),
                    pathEffect = dashEffect
                )
            }
        }
    }

    /**
     * Lays the bar chart beside a four-step axis and overlays a tooltip for the tapped day.
     * Selection, tooltip width and offset, and tap x are local state, so they are lost whenever
     * the parent recreates this item.
     */
    @Composable
    fun WeekProgress(
        progressMap: Map<Int, ProgressData>,
        startDate: LocalDate,
        selectedAmount: Int?,
        target: Int
    ) {
        Box {
            // The day index is the key into progressMap, and the week covers weekStart through
            // weekStart + 6 inclusive, which is seven bars.
            val weekStart = with(DateUtils) { startDate.toDayIndex() }
            val pxPerDp = with(LocalDensity.current) { 1.dp.toPx() }

            // Seeded once from the first map; after that only the effect on progressMap refreshes
            // it. Days missing from the map count as 0.
            val weekData = remember {
                mutableStateOf((weekStart..weekStart + 6).map { day ->
                    progressMap[day]?.progress ?: 0
                })
            }
            val selectedIndex = remember { mutableStateOf<Int?>(null) }
            val tooltipWidth = remember { mutableFloatStateOf(0f) }
            val tooltipOffset = remember { mutableStateOf(0.dp) }
            val barX = remember { mutableFloatStateOf(0f) }

            // Hide the tooltip until it has been measured for the new selection
            LaunchedEffect(selectedIndex.value) {
                tooltipWidth.floatValue = 0f
            }

            // Rebuilds the seven amounts whenever a different map arrives, using the same rule as
            // the initial value.
            LaunchedEffect(progressMap) {
                weekData.value = (weekStart..weekStart + 6).map { day ->
                    progressMap[day]?.progress ?: 0
                }
            }

            // Center the tooltip above the tapped bar
            LaunchedEffect(barX.floatValue, tooltipWidth.floatValue) {
                // Example: bar x 300px, tooltip 200px wide, density 2 gives (300 - 100) / 2 =
                // 100dp. The result is clamped at 0 so the tooltip never starts left of the chart.
                // The effect waits for a selection because a cleared selection leaves the last
                // offset unused.
                if (selectedIndex.value != null) {
                    tooltipOffset.value =
                        ((barX.floatValue - tooltipWidth.floatValue / 2) / pxPerDp).coerceAtLeast(0f).dp
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // One label per bar index, in the fixed order the bars are drawn.
                val labels = listOf(
                    stringResource(R.string.week_start_mon_fmt),
                    stringResource(R.string.week_start_tue_fmt),
                    stringResource(R.string.week_start_wed_fmt),
                    stringResource(R.string.week_start_thu_fmt),
                    stringResource(R.string.week_start_fri_fmt),
                    stringResource(R.string.week_card_sat),
                    stringResource(R.string.week_card_sun)
                )

                // Calculate progress for goal line
                val progress = selectedAmount?.takeIf { target != 0 }?.let {
                    (it.toFloat() / target).coerceAtMost(1f)
                }

                // The 260dp height passed as minGoal must match the 260 used to space the axis
                // labels below.
                BarChart(
                    data = weekData.value,
                    labels = labels,
                    goalValue = selectedIndex.value,
                    maxValue = target,
                    modifier = Modifier.weight(1f),
                    progressTo = progress,
                    onBarClick = { index, x ->
                        selectedIndex.value = index
                        barX.floatValue = x
                    },
                    barWidth = 30,
                    minGoal = 260
                )

                // The right-hand axis shows the target, two thirds of it, one third of it, and
                // zero, stacked top to bottom.
                Box(modifier = Modifier.padding(start = 8.dp)) {
                    val labelHeight = remember { mutableStateOf(0f) }
                    val maxLabelTop = remember { mutableStateOf(0.dp) }
                    val upperLabelTop = remember { mutableStateOf(0.dp) }
                    val lowerLabelTop = remember { mutableStateOf(0.dp) }
                    val zeroLabelTop = remember { mutableStateOf(0.dp) }

                    // Spread the axis labels evenly over the chart height
                    LaunchedEffect(labelHeight.value) {
                        // Example: a 16dp label gives area 244, so the tops land at 0, 81.33,
                        // 162.67 and 244dp, putting the zero label's bottom at the 260dp chart
                        // height.
                        val area = 260f - labelHeight.value
                        maxLabelTop.value = 0.dp
                        upperLabelTop.value = (area / 3).dp
                        lowerLabelTop.value = (area * 2 / 3).dp
                        zeroLabelTop.value = area.dp
                    }

                    // Only this label is measured, converting px to dp with pxPerDp; the other
                    // three are assumed to have the same height.
                    Text(
                        text = formatTemplate(target, DrinkDataManager.currentUnit.unitLabel()),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = maxLabelTop.value)
                            .onGloballyPositioned { labelHeight.value = it.size.height / pxPerDp },
                        style = AppTextStyles.medium.copy(color = Color.Black.copy(alpha = 0.2f), fontSize = 12.sp)
                    )
                    // Integer division truncates, so a target of 2500 shows 1666 here and 833 on
                    // the next label.
                    Text(
                        text = formatTemplate(target * 2 / 3, DrinkDataManager.currentUnit.unitLabel()),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = upperLabelTop.value),
                        style = AppTextStyles.medium.copy(color = Color.Black.copy(alpha = 0.2f), fontSize = 12.sp)
                    )
                    Text(
                        text = formatTemplate(target / 3, DrinkDataManager.currentUnit.unitLabel()),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = lowerLabelTop.value),
                        style = AppTextStyles.medium.copy(color = Color.Black.copy(alpha = 0.2f), fontSize = 12.sp)
                    )
                    // Built from text rather than a number so it always reads as zero, whatever
                    // the target.
                    Text(
                        text = formatTemplateText("0", DrinkDataManager.currentUnit.unitLabel()),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = zeroLabelTop.value),
                        style = AppTextStyles.medium.copy(color = Color.Black.copy(alpha = 0.2f), fontSize = 12.sp)
                    )
                }
            }

            // The tooltip is drawn only while a bar is selected, overlaid on the chart inside the
            // Box.
            val index = selectedIndex.value
            if (index != null) {
                // The amount is read from progressMap rather than weekData, again defaulting to 0
                // for a missing day.
                val newdata = progressMap[weekStart + index]?.progress ?: 0
                // The width is measured before the background and inner padding are applied to the
                // content, so it includes them. Alpha stays 0 until a nonzero width arrives, which
                // hides the first, uncentered frame.
                Column(
                    modifier = Modifier
                        .offset(x = tooltipOffset.value)
                        .padding(start = 16.dp, top = 16.dp)
                        .onGloballyPositioned { tooltipWidth.floatValue = it.size.width.toFloat() }
                        .alpha(if (tooltipWidth.floatValue == 0f) 0f else 1f)
                        .background(Color(244, 244, 246, 255), RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 7.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = formatTemplate(newdata, DrinkDataManager.currentUnit.unitLabel()),
                        style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 16.sp)
                    )

                    Text(
                        text = viewModel.formatDate(startDate.plusDays(index.toLong())),
                        style = AppTextStyles.regular.copy(color = Color.Black.copy(alpha = 0.5f), fontSize = 12.sp)
                    )
                }
            }
        }
    }

    /**
     * A caption on the left, then after a flexible spacer the value and its unit on the right, all
     * bottom-aligned so the smaller unit sits level with the large number.
     */
    @Composable
    fun SummaryRow(
        caption: String,
        n: String,
        budget: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 6.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = caption,
                style = AppTextStyles.medium.copy(color = Color.Black, fontSize = 15.sp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = n,
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 24.sp)
            )
            Text(
                text = budget,
                modifier = Modifier.padding(start = 4.dp),
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 13.sp)
            )
        }
    }

    /** An amount with its unit, e.g. "64 oz". */
    private fun formatTemplate(value: Int, unit: String): String = "$value $unit"

    /** A text with the unit, e.g. "0 oz". */
    private fun formatTemplateText(text: String, unit: String): String = "$text $unit"
}
