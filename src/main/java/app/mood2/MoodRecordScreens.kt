package app.mood2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.lazy.LazyListScope
import alarm.schedule.dao.LambdaAdapter
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asFlow
import app.dialog.BaseDialogFragment.Companion.show2
import app.mood.RalvoRaStore
import app.ui.theme.AppTextStyles
import app.util3.DateUtils
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@Composable
private fun SheetTop(title: String, onClose: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 8.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(32.dp).clickable { onClose() }
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color.Black,
            style = AppTextStyles.title.copy(fontSize = 17.sp)
        )
    }
}

/** Time of day of [millis] (milliseconds since midnight) as "HH:mm". */
private fun timeText(millis: Long): String =
    LocalTime.ofSecondOfDay((millis / 1000).coerceIn(0, 86_399)).format(DateTimeFormatter.ofPattern("HH:mm"))

/** All mood records by day (the first commit's list content, LambdaAdapter 18, with no mood filter); a record opens its detail. */
@Composable
fun RalvoRaListContent(fragment: DialogFragment) {
    val chains = remember { RalvoRaStore.recordsLiveData.asFlow() }.collectAsState(initial = RalvoRaStore.recordChains.toMap())
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        SheetTop(stringResource(R.string.mood_records_title)) { fragment.dismissAllowingStateLoss() }
        // its day headers are white (ReflectionItemContent 1)
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            LazyColumn(modifier = Modifier.fillMaxSize().background(Color.Black), content = LambdaAdapter(18, chains, null) as LazyListScope.() -> Unit)
        }
    }
}

/** How often each mood was logged, with the way to all records. */
@Composable
fun RalvoRaSummaryContent(fragment: DialogFragment) {
    val chains by remember { RalvoRaStore.recordsLiveData.asFlow() }.collectAsState(initial = RalvoRaStore.recordChains.toMap())
    val counts = chains.values.flatMap { head -> generateSequence(head) { it.next }.map { it.ralvoRa.type }.toList() }
        .groupingBy { it }.eachCount()
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        SheetTop(stringResource(R.string.mood_summary_title)) { fragment.dismissAllowingStateLoss() }
        counts.entries.sortedByDescending { it.value }.forEach { (type, count) ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
                Text(text = type, modifier = Modifier.weight(1f), color = Color.Black, fontSize = 16.sp)
                Text(text = count.toString(), color = Color.Black, style = AppTextStyles.bold.copy(fontSize = 16.sp))
            }
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.mood_records_title),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .background(Color.Black, RoundedCornerShape(24.dp))
                .clickable { RalvoRaListFragment().show2() }
                .padding(vertical = 14.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}

/** One mood record: mood, feelings, reasons, note and when; it can be deleted. */
@Composable
fun RalvoRaDetailContent(fragment: DialogFragment, record: RalvoRa) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        SheetTop(record.type) { fragment.dismissAllowingStateLoss() }
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = "${DateUtils.formatMonthDayYear(DateUtils.dayIndexToDate(record.date))} ${timeText(record.timeInDay)}",
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 13.sp
            )
        }
        // The record's sections: parsed mood, description, reasons, other feelings.
        LazyColumn(modifier = Modifier.weight(1f)) {
            for (type in 0..3) item(content = RalvoRaItemContent(record, type) as @Composable LazyItemScope.() -> Unit)
        }
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
                .background(Color(0xFFF2F2F5), RoundedCornerShape(24.dp))
                .clickable {
                    RalvoRaStore.deleteRecord(record.id)
                    fragment.dismissAllowingStateLoss()
                }
                .padding(vertical = 14.dp),
            color = Color(0xFFE5484D),
            fontSize = 16.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center
        )
    }
}
