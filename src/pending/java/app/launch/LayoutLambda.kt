/*
 * Uses one Float in two ways chosen by kind: kind 0 constrains a ConstraintLayout element, and any
 * other kind sets a graphics layer's alpha.
 */
package app.launch

import anchor.HorizontalAnchorable
import app.widget.compose.ConstraintScope
import graphics.GraphicsLayerScope

class LayoutLambda(
    @JvmField val value: Float,
    @JvmField val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val scope = p1 as ConstraintScope
            val constraintLayoutScope = scope.top
            val anchorA = scope.parent
            // Links the element's top to the parent's top with value passed along, then centres it
            // horizontally on the parent with bias 0.5.
            HorizontalAnchorable.linkTo(constraintLayoutScope, anchorA.top, value, 4)
            scope.centerHorizontallyTo(anchorA, 0.5f)
            Unit
        }

        1 -> {
            val value = p1 as GraphicsLayerScope
            // Maps value linearly from -24..48 onto 0..1. For example, value 0 gives 24/72 ≈ 0.33
            // and value 48 gives 1.
            value.setAlpha((this.value + 24.0f) / 72.0f)
            Unit
        }

        else -> {
            val value = p1 as GraphicsLayerScope
            value.setAlpha((this.value + 24.0f) / 72.0f)
            Unit
        }
    }
}
