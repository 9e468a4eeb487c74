/*
 * Applies a number read from the source to a graphics layer, with the action code picking the
 * setter.
 */
package alarm.habit.edit

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(
    val source: G.c_2,
    val action: Int,
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (action) {
            // The value is cast to Number, so a non-numeric result throws ClassCastException.
            0 -> scope.i((source.e() as Number).toFloat())
            else -> scope.A((source.e() as Number).toFloat())
        }
    }
}
