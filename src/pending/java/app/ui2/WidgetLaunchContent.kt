package app.ui2

import action.ActionModifier
import android.content.Context
import android.content.Intent
import app.core2.Composer
import compose.runtime.ComposableLambda
import compose.runtime.ComposableLambdas
import containers.Containers
import effects.ClipModifier
import launch.IntentAction
import life.enerjoy.alarm.main.MainActivity
import app.ui.util.ViewUtils
import shapes.RoundedShape
import unit.PackedSize

/**
 * content and padding are not used here; they are only passed on to DefaultEasing.
 */
class WidgetLaunchContent(
    val size: Long,
    val context: Context,
    val content: ComposableLambda,
    val padding: Float,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        // The body is skipped only when flags and 3 equal 2 and bit 0 is clear.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val width = PackedSize.width(size)
            val height = PackedSize.height(size)
            // Both dimensions get the smaller side, so the result is square: 120 by 90 becomes 90
            // by 90.
            val side = if (width > height) height else width
            val otherHeight = PackedSize.height(size)
            val otherWidth = PackedSize.width(size)
            val sized = android.support.v4.media.session.a_2.P(side, if (otherHeight > otherWidth) otherWidth else otherHeight)
            val clipped = sized.then(ClipModifier(RoundedShape(28)))
            // The "from" and "type" extras are fixed strings; changing them changes what
            // MainActivity receives.
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("from", "meme_widget")
                .putExtra("type", "S_meme")
            val action = IntentAction(intent, ViewUtils.toParameterMap())
            val clickable = clipped.then(ActionModifier(action))
            Containers.SettingsRow(
                clickable,
                null,
                ComposableLambdas.composableLambda(-1163149219, DefaultEasing(content, padding), composer),
                composer,
                384,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
