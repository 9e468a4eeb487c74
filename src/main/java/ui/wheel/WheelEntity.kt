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
)
