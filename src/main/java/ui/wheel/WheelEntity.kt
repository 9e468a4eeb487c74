package ui.wheel

import android.view.View

/**
 * Per-wheel setup. visible takes View visibility constants and weight a LinearLayout weight.
 */
data class WheelEntity(
    val min: Int = 0,
    val max: Int,
    val visible: Int = View.VISIBLE,
    val weight: Float = 1f,
    val contentAlign: Int = 0,
    val isCyclic: Boolean = false,
    val formatter: WheelFormatter,
) {
    /** The compiled call form: a set bit of [defaults] (1 min, 4 visible, 8 weight, 16 contentAlign, 32 isCyclic) keeps the default. */
    constructor(min: Int, max: Int, visible: Int, weight: Float, contentAlign: Int, isCyclic: Boolean, formatter: WheelFormatter, defaults: Int) : this(
        if (defaults and 1 != 0) 0 else min,
        max,
        if (defaults and 4 != 0) View.VISIBLE else visible,
        if (defaults and 8 != 0) 1f else weight,
        if (defaults and 16 != 0) 0 else contentAlign,
        if (defaults and 32 != 0) false else isCyclic,
        formatter,
    )
}
