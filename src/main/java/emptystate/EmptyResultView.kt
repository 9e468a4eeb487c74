package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import discover.GalleryItemsKt
import items.DiscoverItem

/**
 * What the discover search shows when nothing matches: the message, then under [title] the
 * suggested articles ([items]: pairs for the two-column list), which stay tappable.
 */
object EmptyResultView {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(
        modifier: Modifier?,
        title: String,
        items: List<*>,
        message: String,
        onItemClick: Function1<DiscoverItem, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.compose {
            val itemWidth = (LocalConfiguration.current.screenWidthDp - 39) / 2f
            Column(
                (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
                    color = Color(0xFF9E9EAB),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
                if (items.isNotEmpty()) {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                        color = Color(0xFF16161A),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    for (row in items) {
                        val pair = row as Pair<*, *>
                        Row(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(7.dp),
                        ) {
                            GalleryItemsKt.galleryItem(pair.first as DiscoverItem, itemWidth, onItemClick, androidx.compose.runtime.currentComposer, 0)
                            val second = pair.second as DiscoverItem?
                            if (second != null) {
                                GalleryItemsKt.galleryItem(second, itemWidth, onItemClick, androidx.compose.runtime.currentComposer, 0)
                            } else {
                                Spacer(Modifier.width(itemWidth.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}
