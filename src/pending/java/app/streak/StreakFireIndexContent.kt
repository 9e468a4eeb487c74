/*
 * Composable body, given a BoxWithConstraints scope, a composer and change flags, that draws a
 * horizontal progress track with a marker placed over its filled end. It remembers a
 * StreakProgressAnimation built from the records, week list, track width and spacing, and runs it
 * in an effect keyed on the records and the first day of week. Both the fill and the marker shift
 * left by scrollOffset's current value, so whatever moves that value slides them together. A
 * FireIndexAction, built from a coroutine scope, the context and a state object, is handed to the
 * marker call as its callback.
 */
package app.streak

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.util.AppHelpers
import kotlinx.coroutines.CoroutineScope
import java.time.DayOfWeek

class StreakFireIndexContent(
    private val dayRecords: Map<Any, Any>,
    private val firstDayOfWeek: DayOfWeek,
    private val scrollOffset: Animatable<Float, AnimationVector1D>,
    private val weeks: List<Any>,
    private val spacing: Float,
    private val modifier: Modifier,
) : ComposeLambda {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val boxScope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var flags = p3 as Int
        // When the caller left both bits unset, bit 0x4 marks the scope argument as changed and
        // 0x2 as unchanged.
        if (flags and 0x6 == 0)
            flags = flags or if (composer.changed(boxScope))
                0x4
            else
                0x2
        // The body runs unless the low flag bits equal 0x12, the pattern for "nothing changed";
        // otherwise the skip branch below keeps the earlier output.
        if (composer.shouldExecute(flags and 0x13 != 0x12, flags and 0x1)) {
            // Track width is the box width minus 46, the two 23 dp side paddings. A 360-wide box
            // gives 314, converted to pixels.
            val barWidthPx = AppHelpers.toPixels(boxScope.maxWidth.value.minus(46f), composer)
            val fillWidth = boxScope.maxWidth.value
            val lottieState = com.bumptech.glide.e_2.Y()
            val animationKey = scrollOffset
            val firstDay = firstDayOfWeek
            // A change in the animatable, first day, weeks, width, spacing or records builds a new
            // runner; otherwise the remembered one is reused.
            var needsRebuild = composer.changedInstance(animationKey) or composer.changed(firstDay.ordinal)
            needsRebuild = needsRebuild or composer.changedInstance(weeks)
            needsRebuild = needsRebuild or composer.changed(barWidthPx)
            needsRebuild = needsRebuild or composer.changed(spacing)
            needsRebuild = needsRebuild or composer.changedInstance(dayRecords)
            val animationRunner = composer.rememberedValue().let {
                if (needsRebuild || it == Composer.Empty)
                    StreakProgressAnimation(animationKey, firstDay, weeks, barWidthPx, spacing, dayRecords, null).also {
                        composer.updateRememberedValue(it)
                    }
                else
                    it
            }
            // Relaunches only when the records or first day change; a rebuilt runner alone does
            // not restart an effect that is already running.
            LaunchedEffect(dayRecords, firstDay, animationRunner as suspend CoroutineScope.() -> Unit)
            val scope = rememberCoroutineScope()
            val context = composer.consume(LocalContext)
            val filled = modifier.fillMaxWidth(1.0f)
            val topPadded = filled.padding(top = 20.dp)
            val containerModifier = topPadded.padding(horizontal = 23.dp)
            Box(containerModifier) {
                // Progress track; the fill is shifted left by the animated offset
                Column(
                    Modifier.fillMaxWidth(1.0f)
                        .align(Alignment.Center)
                        .height(24.dp)
                        .clip(RoundedCornerShape(100))
                        .background(Color.White.copy(alpha = 0.1f))
                ) {
                    // The fill spans the whole track and is moved left by the offset in dp,
                    // clipped by the rounded track. An offset of 0 shows a full bar, and larger
                    // offsets uncover more of the track.
                    Box(
                        Modifier.fillMaxSize(1.0f)
                            .clip(RoundedCornerShape(0.dp))
                            .offset(x = (-scrollOffset.value).dp)
                            .background(Color(0xFFE78C1E))
                    ) {
                    }
                }
                // The callback is rebuilt when the scope, context or state object changes;
                // otherwise the remembered instance is kept.
                val needsAction = composer.changedInstance(scope) or composer.changedInstance(context) or composer.changed(lottieState)
                val fireAction = composer.rememberedValue().let {
                    if (needsAction || it == Composer.Empty)
                        FireIndexAction(scope, context, lottieState, 0).also {
                            composer.updateRememberedValue(it)
                        }
                    else
                        it
                }
                // Marker x is the width minus 46, minus the offset, minus 17.5 (half its 35 dp
                // width), which centres it on the fill's right edge. Width 360 and offset 100 give
                // 196.5 dp.
                com.bumptech.glide.d_2.n(
                    Modifier.offset(x = (fillWidth - 46f - scrollOffset.value - 17.5f).dp)
                        .width(35.dp)
                        .aspectRatio(0.94871795f),
                    lottieState,
                    "Lotties/Streak/FireIndex/data.json",
                    "Lotties/Streak/FireIndex/images",
                    Int.MAX_VALUE,
                    false,
                    null,
                    null,
                    null,
                    null,
                    fireAction as () -> Unit,
                    null,
                    null,
                )
            }
        } else {
            // Nothing relevant changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
