/*
 * A duration scale whose scaleFactor returns 1.0 on every read.
 */
package app.dispatch3

import ui.DurationScale

class UnitScaleElement : DurationScale {
    override val scaleFactor: Float
        get() = 1.0f
}
