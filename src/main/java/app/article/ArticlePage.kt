package app.article

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.noRippleClickable
import coil.compose.AsyncImage

/** One page of an image article: the picture [item] (a URL) filling the page; a tap goes on. */
@Composable
fun ArticlePage(item: String, onNext: () -> Unit) {
    AsyncImage(
        model = item,
        contentDescription = null,
        modifier = Modifier.fillMaxSize().noRippleClickable(onClick = onNext),
        contentScale = ContentScale.Fit,
    )
}
