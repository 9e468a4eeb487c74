package discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import coil.compose.AsyncImage
import items.DiscoverItem
import items.CommonItem
import items.LongGraphItem

/** One article card of the discover lists: its cover and title; a tap hands the article on. */
object GalleryItemsKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun galleryItem(item: DiscoverItem, itemWidth: Float, onItemClick: Function1<DiscoverItem, Unit>, composer: Composer, changed: Int) {
        val (cover, title) = when (item) {
            is CommonItem -> item.data.coverUrl to item.data.title
            is LongGraphItem -> item.data.coverUrl to item.data.title
        }
        composer.compose {
            Column(Modifier.width(itemWidth.dp).clickable { onItemClick(item) }) {
                AsyncImage(
                    model = cover,
                    contentDescription = title,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.75f).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop,
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color(0xFF16161A),
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
