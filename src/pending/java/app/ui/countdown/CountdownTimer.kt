/*
 * Renders a countdown as hours, minutes, seconds and centiseconds, plus a wrapper that fades and
 * slides content in and out. drawCountdown keeps the remaining milliseconds in one Compose state.
 * A linear ValueAnimator drives that state from height down to 0, and four derived states split it
 * into fields drawn by drawLabel between drawColon separators. isEdit pauses, resumes or starts
 * the animator, a new height resets the value, range and duration, and disposal cancels it; the
 * animator's end calls onFinished.
 */
package app.ui.countdown

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.TextStyles

// ── showAnimated ────────────────────────────────────────────────────────
@Composable
fun showAnimated(
    modifier: Modifier,
    visible: Boolean,
    height: Int,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = emptyContent
    )
    // Enters by fading in while sliding down from height pixels above its place, and exits the
    // reverse way; the lambda ignores the measured height it receives and always uses the height
    // parameter.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn() + slideInVertically(initialOffsetY = {
            with(it) { -height }
        }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = {
            with(it) { -height }
        }),
        content = content
    )
}

// ── Empty content ───────────────────────────────────────────────────────
@JvmField
val emptyContent: @Composable AnimatedVisibilityScope.() -> Unit = {}

// ── drawCountdown ───────────────────────────────────────────────────────
@Composable
fun drawCountdown(
    modifier: Modifier = Modifier,
    height: Int,
    isEdit: Boolean,
    onFinished: () -> Unit
) {
    // Remaining time in milliseconds, driven by the animator below
    val total = remember { mutableStateOf(height) }
    // Example: 3,723,450 ms gives 1 hour, then 123,450 gives 2 minutes, 3,723,450 % 60,000 = 3,450
    // gives 3 seconds, and 450 / 10 gives 45 centiseconds, shown as 01:02:03:45.
    val hours = remember { derivedStateOf { total.value / 3_600_000 } }
    val minutes = remember { derivedStateOf { (total.value % 3_600_000) / 60_000 } }
    val seconds = remember { derivedStateOf { (total.value % 60_000) / 1_000 } }
    val centiseconds = remember { derivedStateOf { (total.value % 1_000) / 10 } }

    // Built once without keys; later height changes are applied to it by the height effect below.
    val animator = remember {
        // Because duration equals the start value, the count falls by one per millisecond; each
        // frame writes the animated Int into total, which recomposes the labels.
        ValueAnimator.ofInt(total.value, 0).apply {
            duration = height.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { value ->
                total.value = value.animatedValue as Int
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(a: Animator) {}
                override fun onAnimationRepeat(a: Animator) {}
                override fun onAnimationCancel(a: Animator) {}
                // ValueAnimator also calls onAnimationEnd after cancel(), so a cancel while this
                // listener is attached reports finished too.
                override fun onAnimationEnd(a: Animator) {
                    onFinished()
                }
            })
        }
    }

    DisposableEffect(animator) {
        onDispose {
            // Listeners go first so that the cancel() on dispose does not reach onFinished through
            // onAnimationEnd.
            animator.removeAllListeners()
            animator.cancel()
        }
    }

    // If isEdit starts as true, pause() is ignored because the animator was never started, so the
    // later switch to false finds isPaused false and calls start().
    LaunchedEffect(isEdit) {
        // start() runs from the current start value; pause() and resume() keep the elapsed time,
        // and pausing does not report onAnimationEnd.
        if (isEdit) animator.pause() else if (animator.isPaused) animator.resume() else animator.start()
    }
    // Sets the shown value and gives the animator the new start value and duration.
    LaunchedEffect(height) {
        // Example: height 90,000 shows 00:01:30:00 and sets the animator to count from 90,000 to 0
        // over 90 seconds.
        total.value = height
        animator.setIntValues(height, 0)
        animator.duration = height.toLong()
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // %02d pads to two digits, so 5 shows as 05; hours of 100 or more keep all their digits.
        drawLabel(Modifier, "%02d".format(hours.value))
        drawColon()
        drawLabel(Modifier, "%02d".format(minutes.value))
        drawColon()
        drawLabel(Modifier, "%02d".format(seconds.value))
        drawColon()
        drawLabel(Modifier, "%02d".format(centiseconds.value))
    }
}

// ── drawColon ───────────────────────────────────────────────────────────
@Composable
fun drawColon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(8.dp)
    ) {
        // Centred in an 8 dp square, the colon uses the same purple as the label backgrounds.
        Text(
            text = ":",
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF7D45F8),
            style = TextStyles.colon.copy(
                fontSize = 15.sp,
                lineHeight = 17.sp
            )
        )
    }
}

// ── drawLabel ───────────────────────────────────────────────────────────
@Composable
fun drawLabel(modifier: Modifier, text: String) {
    // Each field is white text centred on a 30 by 31 dp purple box with 6 dp rounded corners.
    Box(
        modifier = modifier
            .size(width = 30.dp, height = 31.dp)
            .background(Color(0xFF7D45F8), RoundedCornerShape(6.dp))
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = TextStyles.label.copy(
                fontSize = 15.sp,
                lineHeight = 17.sp
            )
        )
    }
}
