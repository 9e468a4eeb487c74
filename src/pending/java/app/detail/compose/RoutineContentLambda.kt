/*
 * Renders a workout as a white rounded card: a header with title, a see-more label, an arrow and a
 * description, followed by a horizontal pager of the workout's videos. A click on the card passes
 * the workout to onCardClick. The video list comes from the view model in two steps.
 * getProcessedUrls turns the workout's resourceConfig into URLs, then getCachedVideo keeps only
 * the URLs that have a cached Video, so pages exist only for cached entries.
 */
package app.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import click.appClickable
import dimens.adaptiveDp
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout
import resource.VideoResourceItem
import theme.AppTypography

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WorkoutCard(
    modifier: Modifier,
    data: Workout,
    viewModel: VideoPickerViewModel = viewModel(),
    onCardClick: (Workout) -> Unit,
    onItemClick: (String, Video) -> Unit,
    onSelect: ((List<String>) -> Unit)?
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .appClickable { onCardClick(data) }
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        // Fixed 93dp height with content centred vertically, so a long title or description gets
        // no extra height.
        Column(
            modifier = Modifier.height(93.dp).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = data.featureTitle,
                    style = AppTypography.titleStyle.copy(
                        color = Color.Black,
                        fontSize = 22.sp,
                        lineHeight = 28.sp
                    )
                )
                // Weighted spacer takes the remaining row width, pushing the see-more label and
                // arrow to the right end.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.see_more_ic),
                    style = AppTypography.bodyStyle.copy(
                        color = Color.Black,
                        fontSize = 15.sp
                    )
                )
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp).width(5.dp).aspectRatio(0.5f),
                )
            }
            Text(
                text = data.description,
                style = AppTypography.bodyStyle.copy(
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    lineHeight = 17.sp
                )
            )
        }

        // Called on every recomposition of the card; the order of the returned list decides which
        // URL counts as current.
        val processedUrls = viewModel.getProcessedUrls(data.resourceConfig)

        // The first processed URL is the one marked selected, whether or not it has a cached
        // video. For example, URLs [a, b, c] with only b and c cached give two pages and none
        // selected.
        val currentUrl = processedUrls.firstOrNull()
        // When processedUrls is non-empty but nothing is cached, the pager is still composed with
        // zero pages.
        if (processedUrls.isNotEmpty()) {
            val videos = processedUrls.mapNotNull { url ->
                viewModel.getCachedVideo(url)?.let { Pair(url, it) }
            }
            // Negative item spacing pulls pages closer together, and each item is also shifted
            // left by 32.5dp. The count follows the filtered list, so every position indexes an
            // existing pair.
            HorizontalPager(
                count = videos.size,
                modifier = Modifier.padding(bottom = 24.dp),
                itemSpacing = adaptiveDp(-122),
                contentPadding = PaddingValues(start = 0.dp),
            ) { position ->
                val (url, video) = videos[position]
                // Each page forwards its own URL and Video to onItemClick and passes onSelect
                // through unchanged.
                VideoResourceItem(
                    modifier = Modifier
                        .offset(x = (-32.5).dp)
                        .padding(end = adaptiveDp(16)),
                    video = video,
                    isSelected = currentUrl == url,
                    onClick = { onItemClick(url, video) },
                    url = url,
                    onSelect = onSelect,
                )
            }
        }
    }
}
