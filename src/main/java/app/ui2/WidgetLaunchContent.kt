/*
 * Draws a widget cell as a square, rounded Glance box whose click opens MainActivity, with the
 * supplied content composed inside it. The instance acts as a two-argument composable body: invoke
 * gets the composer and change flags, reads width and height out of the packed size, and builds
 * the modifier chain of size, corner radius and then click action before composing the Box. When
 * the flags show nothing to run, the group is skipped.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.compose.compose
import life.enerjoy.alarm.main.MainActivity
import runtime.shouldExecute

class WidgetLaunchContent(
    val size: Long,
    val context: Context,
    val content: ComposableLambda,
    val padding: Float,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            // The Long holds two float bit patterns: the high 32 bits are read as width and the
            // low 32 bits as height.
            val width = Float.fromBits((size ushr 32).toInt())
            val height = Float.fromBits(size.toInt())
            val side = if (width > height) height else width
            val otherHeight = Float.fromBits(size.toInt())
            val otherWidth = Float.fromBits((size ushr 32).toInt())
            // Both arguments come out as the smaller dimension, so a 200 by 150 size gives a 150
            // by 150 dp square.
            val sized = GlanceModifier.size(side.dp, (if (otherHeight > otherWidth) otherWidth else otherHeight).dp)
            val clipped = sized.cornerRadius(28.dp)
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("from", "meme_widget")
                .putExtra("type", "S_meme")
            val action = actionStartActivity(intent)
            val clickable = clipped.clickable(action)
            // The wrapper around content and padding is keyed to this composer, so it is rebuilt
            // on each invocation and then run inside the Box.
            val inner = composableLambda(composer, -1163149219, true, DefaultEasing(content, padding))
            composer.compose { Box(clickable) { inner.invoke(currentComposer, 0) } }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
