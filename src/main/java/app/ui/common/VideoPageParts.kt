package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lottie.LottieAsset
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/** A click without the pressed indication. */
fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)

/** [millis] as minutes and seconds, "m:ss" (a negative or unknown duration reads 0:00). */
fun formatDuration(millis: Long): String {
    val seconds = if (millis < 0) 0L else millis / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/** A looping loading animation from the app's assets. */
@Composable
fun LottieLoader(modifier: Modifier, assetName: String, iterations: Int) {
    LottieAsset(modifier = modifier, assetName = assetName, iterations = iterations)
}

/** Shown over a video that failed to load: a tap on Retry tries again. */
@Composable
fun RetryView(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.discover_network_error), color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center)
            Text(
                text = stringResource(R.string.video_retry),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .noRippleClickable(onClick = onRetry)
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                color = Color.Black,
                fontSize = 15.sp,
            )
        }
    }
}

/** The first-visit hint of the video page: swipe up for the next video; a tap dismisses it. */
@Composable
fun SwipeGuide(onDismiss: () -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)).noRippleClickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.video_swipe_guide), color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center)
    }
}
