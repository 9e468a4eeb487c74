/*
 * Draws a day's progress bar inside a BoxWithConstraints and places a status icon over it. A gray
 * marker, an orange fill and a stripe layer are stacked in one clipped, rounded track, and each is
 * sized or shifted by a fraction of totalSlots. The view model's hasFinished flag decides whether
 * the current slot counts as filled and which icon is shown.
 */
package app.streak

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.billing6.AppHelpers
import app.rating.AnimationSequence
import app.util2.AppUtils
import java.time.LocalTime
import kotlin.math.min

/**
 * Day progress bar: a gray marker for the current slot, an orange filled part,
 * a moving stripe texture and the day's status icon.
 */
class DayProgressBox(
    val owner: StreakDetailFragment,
    val filledBefore: Int,
    val nowFraction: LocalTime,
    val totalSlots: Int,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: BoxWithConstraintsScope) {
        val pb_w = AppHelpers.intToSp(scope.constraints.maxWidth)
        val vm_hasFinished = owner.viewModel.hasFinished
        // While the day is unfinished, the current slot is drawn as the gray marker instead of
        // orange, so the orange fill stops one slot earlier. For example, filledBefore 3 gives 2
        // when unfinished and 3 when finished.
        val outlineStrokeValue =
            if (vm_hasFinished) filledBefore
            else filledBefore - 1

        // Shift of the stripe texture, animated as a fraction of the bar width
        val alphaVal = remember { Animatable(0f) }
        // The only key is Unit, so the stripe animation starts once when this content enters
        // composition and is not restarted on recomposition.
        LaunchedEffect(Unit, AnimationSequence(alphaVal, null, 5))

        val then = with(scope) { Modifier.align(Alignment.Center) }
            .fillMaxWidth(1.0f)
            .height(23.dp)
            .clip(RoundedCornerShape(100))

        val outlineBackground = then.background(Color(247, 247, 255, 255), RectangleShape)

        Box(modifier = outlineBackground) {
            val tmpW = totalSlots.toFloat()
            if (!owner.viewModel.hasFinished) {
                // The marker starts where the orange fill ends and is one slot wide, so with
                // totalSlots 7 and outlineStrokeValue 2 it spans 2/7 to 3/7 of the width. min
                // keeps both the start and the width at most the full bar.
                Box(
                    Modifier
                        .fillMaxHeight(1.0f)
                        .padding(start = min(outlineStrokeValue / tmpW, 1f) * pb_w)
                        .width(min(1f / tmpW, 1f) * pb_w)
                        .background(Color(214, 214, 214, 255), RectangleShape),
                )
            }

            // This full-width fill is shifted left so that only its first part shows inside the
            // clip. With 2 of 7 slots the offset is (2/7 − 1) = −5/7 of the width, which leaves
            // 2/7 visible. min stops it from moving right when the count exceeds totalSlots.
            Box(
                Modifier
                    .fillMaxHeight(1.0f)
                    .fillMaxWidth(1.0f)
                    .clip(RoundedCornerShape(0.dp))
                    .offset(x = min(outlineStrokeValue / tmpW - 1f, 0f) * pb_w)
                    .background(Color(255, 150, 0, 255), RectangleShape),
            )

            // The stripes use filledBefore instead of outlineStrokeValue, so while the day is
            // unfinished they are drawn over the marker slot too.
            Box(
                Modifier
                    .fillMaxHeight(1.0f)
                    .fillMaxWidth(1.0f)
                    .clip(RoundedCornerShape(0.dp))
                    .offset(x = min(filledBefore / tmpW - 1f, 0f) * pb_w),
            ) {
                Image(
                    painter = painterResource(R.drawable.start_pause_btn),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(0.dp))
                        .offset(x = alphaVal.value * pb_w),
                    contentScale = ContentScale.FillBounds,
                )

                // This second copy sits one bar width left of the first, so as the shift changes
                // the two copies together keep the layer covered with no gap.
                Image(
                    painter = painterResource(R.drawable.start_pause_btn),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(0.dp))
                        .offset(x = alphaVal.value * pb_w + -pb_w),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }

        val vm_hasFinished2 = owner.viewModel.hasFinished
        val rem =
            if (vm_hasFinished2)
                R.drawable.check_mark_red
            else {
                val time = LocalTime
                    .MIN.plusHours(20L)

                // Unfinished days show the pending icon before 20:00 and the green one from 20:00
                // on.
                if (nowFraction.compareTo(time) < 0) {
                    R.drawable.check_mark_pending
                } else {
                    R.drawable.check_mark_green
                }
            }

        AppUtils.ProgressMarker(
            pb_w,
            filledBefore,
            totalSlots,
            rem,
        )
    }
}
