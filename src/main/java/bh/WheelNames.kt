@file:Suppress("ClassName", "FunctionName")

package bh

import ui.wheel.TwoDigitFormatter
import ui.wheel.WheelEntity
import ui.wheel.WheelFormatter

/** ui.wheel.WheelEntity under its R8 name. */
typealias h_2 = WheelEntity

/** WheelFormatter under its R8 name. */
typealias i_2 = WheelFormatter

/** TwoDigitFormatter under its R8 name. */
typealias e_2 = TwoDigitFormatter

/** WheelEntity.min (R8 field `a`). */
val WheelEntity.a: Int get() = min
