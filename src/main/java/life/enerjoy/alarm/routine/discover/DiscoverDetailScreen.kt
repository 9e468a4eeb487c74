package life.enerjoy.alarm.routine.discover

import androidx.lifecycle.viewmodel.compose.viewModel
import app.discover.DiscoverFeed
import app.routine.detail.RoutineGraphScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.routine.detail.DetailDialogDismissLambda
import app.routine.detail.DiscoverAddClickHandler
import coil.compose.AsyncImage
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem
import life.enerjoy.alarm.R

/**
 * The article page of [DiscoverDetailDialog] (a long graph shows the first-commit RoutineGraphScreen):
 * a close button, the image text's pictures, title and text and a button that opens the
 * sheet adding the article's habits as a routine (the first-commit handlers DetailDialogDismissLambda and
 * DiscoverAddClickHandler).
 */
@Composable
fun DiscoverDetailScreen(feed: DiscoverItem, dialog: DiscoverDetailDialog) {
    // A long graph has its first-commit page.
    if (feed is LongGraphItem) {
        return RoutineGraphScreen(
            viewModel = viewModel<DiscoverFeed>(),
            data = feed.data,
            onClose = { DetailDialogDismissLambda(dialog, 0).invoke() },
            onAddHabitClick = { DiscoverAddClickHandler(feed, dialog, 1).invoke() },
        )
    }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(48.dp)) {
            Icon(
                Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(28.dp)
                    .clickable { DetailDialogDismissLambda(dialog, 0).invoke() },
                tint = Color(0xFF16161A),
            )
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            when (feed) {
                is CommonItem -> {
                    items(feed.data.pictureUrl) { url -> ArticlePicture(url) }
                    item { ArticleTitle(feed.data.title) }
                    item { ArticleText(feed.data.description) }
                }
                is LongGraphItem -> Unit
            }
        }
        Text(
            text = stringResource(R.string.discover_add_routine),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .background(Color(0xFF7E4CEE), RoundedCornerShape(26.dp))
                .clickable { DiscoverAddClickHandler(feed, dialog, if (feed is CommonItem) 0 else 1).invoke() }
                .padding(vertical = 15.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }
}

@Composable
private fun ArticlePicture(url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun ArticleTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
        color = Color(0xFF16161A),
        fontSize = 22.sp,
        lineHeight = 26.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun ArticleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
        color = Color(0xFF16161A),
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
}
