/*
 * Builds a discover-screen section: a header row with a title and a tappable link, above a
 * horizontal strip of cover cards. CollapsibleSection lays out the header and hands each list
 * entry to ImageItemContent. ImageItemContent picks a card style from the entry's runtime type,
 * and every style is drawn by AspectImageFrame with a GradientBadge showing the entry's title.
 * Taps on a card go to the caller's onClick with that entry, while the header link calls
 * openSectionDetail with the section id.
 */
package discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import colors.parseColor
import graphics.gradientBrush
import items.DiscoverEntry
import items.LongGraphItem
import items.WebTestItem
import modifier.clickableNoRipple
import navigation.openSectionDetail
import theme.TextStyles
import units.dpToPx

/**
 * The id is used only by the header link, and list supplies the cards in their given order.
 */
@Composable
fun CollapsibleSection(
    id: String,
    title: String,
    list: List<DiscoverEntry>,
    onClick: (DiscoverEntry)->Unit
) {
    Column(Modifier.padding(top=40.dp).fillMaxWidth().padding(bottom=16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                title,
                style = TextStyles.heading.copy(color = Color.Black, fontSize = 22.sp, lineHeight = 28.sp),
                modifier = Modifier.padding(start=20.dp)
            )
            // The weighted spacer takes the free width, pushing the link text and arrow to the
            // right edge.
            Spacer(Modifier.weight(1f))
            // Looks up the link label by its raw string resource id and opens the detail view for
            // this section's id on tap.
            Text(
                stringResource(2131951627),
                style = TextStyles.body.copy(color = Color.Black, fontSize = 15.sp),
                modifier = Modifier.clickableNoRipple(onClick = { openSectionDetail(id) })
            )
            // A 5 dp width with aspect ratio 0.5 makes the arrow 10 dp tall.
            Image(
                painter = painterResource(R.drawable.ic_arrow_drop_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp, end = 16.dp)
                    .width(5.dp)
                    .aspectRatio(0.5f)
            )
        }
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Every card is 100 dp wide; at the 16:23 ratio that makes it 100 × 23 / 16 = 143.75
            // dp tall.
            items(list) { item -> ImageItemContent(item, 100f, onClick) }
        }
    }
}

/**
 * The caller's modifier goes first in the chain, so any clip it carries shapes the whole card.
 */
@Composable
private fun AspectImageFrame(entry: DiscoverEntry, onClick: (DiscoverEntry)->Unit, size: Float, modifier: Modifier = Modifier, content: @Composable BoxScope.()->Unit) {
    val cover = entry.getCover()
    // The background draws a rounded fill behind the image, and the later clip keeps the image and
    // overlay inside the same 16 dp corners.
    Box(
        modifier = modifier
            .clickableNoRipple(onClick = { onClick(entry) })
            .width(size.dp)
            .aspectRatio(16f / 23f)
            .background(parseColor(cover.backgroundColor, Color(0xFFF0F0FF), 0), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
    ) {
        // Coil loads cover.image and also rounds its bitmap by 16 dp converted to pixels, matching
        // the frame's clip.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(cover.image)
                .transformations(RoundedCornersTransformation(dpToPx(16f)))
                .build()
        )
        Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxSize())
        // The overlay is drawn after the image, so it sits on top; in the Box's default alignment
        // it lands at the top-start corner.
        content()
    }
}

/**
 * The 9 dp corner radius is half the 18 dp height, which gives the badge a pill shape.
 */
@Composable
private fun GradientBadge(modifier: Modifier, text: String) {
    Box(
        modifier = modifier
            .height(18.dp)
            .background(
                gradientBrush(listOf(Color(0xFFFF1CB3), Color(0xFFFF1C54))),
                RoundedCornerShape(9.dp)
            )
    ) {
        Text(
            text,
            style = TextStyles.heading.copy(color = Color.White, fontSize = 12.sp),
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 8.dp)
        )
    }
}

@Composable
fun ImageItemContent(imageItem: DiscoverEntry, size: Float, onClick: (DiscoverEntry)->Unit) {
    when (imageItem) {
        is LongGraphItem -> {
            // The outer Box reserves the same 16:23 slot, so the inner frame fills it exactly.
            Box(
                Modifier
                    .width(size.dp)
                    .aspectRatio(16f / 23f)
                    .clickableNoRipple(onClick = { onClick(imageItem) })
            ) {
                AspectImageFrame(imageItem, onClick, size) { GradientBadge(Modifier, imageItem.title) }
            }
        }
        is WebTestItem -> {
            // The added 100 dp radius on only the top corners gives these cards an arched top.
            AspectImageFrame(
                imageItem,
                onClick,
                size,
                Modifier.clip(RoundedCornerShape(topStart = 100.dp, topEnd = 100.dp))
            ) { GradientBadge(Modifier, imageItem.title) }
        }
        else -> {
            // Fallback for any other type
            AspectImageFrame(imageItem, onClick, size) { GradientBadge(Modifier, imageItem.title) }
        }
    }
}
