@file:Suppress("ClassName", "FunctionName")

package bh

import android.view.View
import ui.wheel.TwoDigitFormatter
import ui.wheel.WheelEntity
import ui.wheel.WheelFormatter

/** ui.wheel.WheelEntity under its R8 name. */
typealias h_2 = WheelEntity

/** WheelFormatter under its R8 name. */
typealias i_2 = WheelFormatter

/** TwoDigitFormatter under its R8 name. */
typealias e_2 = TwoDigitFormatter

/**
 * WheelEntity's compiled default constructor: a set bit of [defaults] takes that parameter's default
 * (bit 0 min, 2 visible, 3 weight, 4 contentAlign, 5 isCyclic).
 */
fun h_2(
    min: Int, max: Int, visible: Int, weight: Float, contentAlign: Int, isCyclic: Boolean, formatter: WheelFormatter,
    defaults: Int,
): WheelEntity {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return WheelEntity(
        min = if (given(0)) min else 0,
        max = max,
        visible = if (given(2)) visible else View.VISIBLE,
        weight = if (given(3)) weight else 1f,
        contentAlign = if (given(4)) contentAlign else 0,
        isCyclic = if (given(5)) isCyclic else false,
        formatter = formatter,
    )
}

/** WheelEntity.min (R8 field `a`). */
val WheelEntity.a: Int get() = min
