/*
 * GraphSectionItems returns an extension lambda on LazyListScope. It must be run inside a lazy
 * list's content to add four items, in a fixed order: the introduction, the title, a square
 * full-width image and a writer card. Each item reads from the same LongGraphData, and
 * data.introduction feeds both the first and the last item. Spacing comes only from top and
 * horizontal padding set on each item.
 */
package app.routine.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.ColorParsing
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import coil.request.ImageRequest
import coil.compose.rememberAsyncImagePainter
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.routine.data.configs.LongGraphData

internal fun GraphSectionItems(
    data: LongGraphData,
): LazyListScope.() -> Unit = {
    item {
        IntroductionDetails(
            introduction = data.introduction,
            modifier = Modifier
                .padding(
                    top = 12.dp
                )
        )
    }
    item {
        // The title uses a fixed dark color and 26sp text with a 32sp line height, overriding
        // those values in AppTextStyles.title.
        Text(
            text = data.title,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp),
            style = AppTextStyles.title.copy(
                color = Color(22, 22, 26, 255),
                fontSize = 26.sp,
                lineHeight = 32.sp
            )
        )
    }
    item {
        // Only the first URL in pictureUrl is loaded. An empty list requests an empty string, so
        // only the background color shows.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data.pictureUrl.firstOrNull() ?: "")
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .then(
                    Modifier.background(
                        color = ColorParsing.parse(data.color,
                            Color(241, 236, 253, 255),
                            0
                        ),
                        shape = RectangleShape
                    )
                )
        )
    }
    item {
        // WriterCard gets the same introduction value as the first item, with 20dp of top padding.
        WriterCard(
            introduction = data.introduction,
            modifier = Modifier
                .padding(
                    top = 20.dp
                )
        )
    }
}
