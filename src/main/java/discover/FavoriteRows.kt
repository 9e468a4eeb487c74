package discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.noRippleClickable
import app.context.AppContext
import app.dialog.BaseDialogFragment.Companion.show2
import app.routine.detail.DiscoverArticleDetailFragment
import app.routine.detail.DiscoverArticles
import coil.compose.AsyncImage
import items.CommonItem
import items.DiscoverEntry
import items.LongGraphItem
import items.PureImageItem
import items.WebTestItem
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import app.calendar.MessageFlowHolder

/** The favorites of the discover favorites sheet, two cards a row, [cardHeight] dp tall. */
fun LazyListScope.favoriteRows(entries: State<List<Any>>, cardHeight: Float, onItemAction: (Any) -> Unit) {
    items(entries.value.chunked(2)) { row ->
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            for (entry in row) {
                val (cover, title) = coverAndTitle(entry as DiscoverEntry)
                Column(Modifier.weight(1f).noRippleClickable { onItemAction(entry) }) {
                    AsyncImage(
                        model = cover,
                        contentDescription = title,
                        modifier = Modifier.fillMaxWidth().height(cardHeight.dp).clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 6.dp),
                        color = Color(0xFF16161A),
                        fontSize = 14.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (row.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}

private fun coverAndTitle(entry: DiscoverEntry): Pair<String, String> = when (entry) {
    is CommonItem -> entry.data.coverUrl to entry.data.title
    is LongGraphItem -> entry.data.coverUrl to entry.data.title
    is PureImageItem -> entry.data.coverUrl to ""
    is WebTestItem -> entry.data.coverUrl to entry.data.title
}

/** What a tap on a favorite does: it opens the entry's page. */
object FavoriteActions {
    @Suppress("UNUSED_PARAMETER")
    fun onItemAction(item: Any, scope: CoroutineScope, messageState: MessageFlowHolder, hintVisible: MutableState<Boolean>) =
        openEntry(item as DiscoverEntry)

    /** Opens the page of [entry]: the article dialog, the image story or the web quiz. */
    fun openEntry(entry: DiscoverEntry) {
        when (entry) {
            is CommonItem, is LongGraphItem -> {
                val bundle = Bundle()
                bundle.putSerializable("image_text", entry)
                DiscoverDetailDialog().show2(bundle)
            }
            is PureImageItem -> {
                DiscoverArticles.articleToShow.value = entry.data
                DiscoverArticleDetailFragment().show2()
            }
            is WebTestItem -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entry.data.quizUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppContext.get().startActivity(intent)
            }
        }
    }
}
