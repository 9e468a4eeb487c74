package life.enerjoy.alarm.main.library.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming
import app.ui.theme.AppTextStyles
import coil.compose.AsyncImage
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

/** One entry of a library detail list (an audio or a video). */
data class LibraryRow(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val locked: Boolean,
)

/**
 * The detail sheet of a library item (meditation, soundscape, workout): a close icon, the
 * [title] and [description], one tab per resource category ([tabs], [selectedTab]) and the
 * entries of the selected category ([rows]). Tapping a tab calls [onTab], an entry [onRow] (or
 * [rowContent] draws the entry); the list leaves [bottomSpace] plus the mini player's height free at its end.
 */
@Composable
fun LibraryDetailLayout(
    title: String,
    description: String,
    tabs: List<String>,
    selectedTab: Int,
    onTab: (Int) -> Unit,
    rows: List<LibraryRow>,
    onRow: (Int) -> Unit,
    onClose: () -> Unit,
    bottomSpace: Dp,
    rowContent: (@Composable (Int) -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp)
                .size(32.dp)
                .clickable { onClose() }
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
            color = Color.Black,
            style = AppTextStyles.title.copy(fontSize = 26.sp)
        )
        if (description.isNotEmpty()) {
            Text(
                text = description,
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                color = Color.Black.copy(alpha = 0.6f),
                style = AppTextStyles.regular.copy(fontSize = 14.sp)
            )
        }
        if (tabs.size > 1) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                tabs.forEachIndexed { index, tab ->
                    val selected = index == selectedTab
                    Text(
                        text = tab,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (selected) Color(0xFF7E4CEE) else Color(0xFFF2F2F5))
                            .clickable { onTab(index) }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (selected) Color.White else Color.DarkGray,
                        fontSize = 14.sp
                    )
                }
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(top = 12.dp, bottom = bottomSpace + 70.dp)
        ) {
            itemsIndexed(rows) { index, row ->
                if (rowContent != null) rowContent(index) else Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onRow(index) }
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = row.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text(
                            text = row.title,
                            color = Color.Black,
                            fontSize = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Text(
                            text = row.subtitle,
                            color = Color.Black.copy(alpha = 0.5f),
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    if (row.locked) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(Color(0xFFFFC93C), RoundedCornerShape(10.dp))
                        )
                    }
                }
            }
        }
    }
}

/** Minutes of [seconds], as the list shows a duration ("12 min"). */
fun durationLabel(seconds: Int): String = "${(seconds + 59) / 60} min"

/** Opens the subscription offer for [timing] (a locked audio's onSelect). */
fun offerSubscription(timing: DisplayTiming) {
    SubscribeInappDialog().show2(bundleOf("timing" to timing.name, "style" to DisplayStyle.Gift.name))
}
