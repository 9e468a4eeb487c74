@file:Suppress("ClassName", "FunctionName")

package bh

import ui.wheel.TwoDigitFormatter
import ui.wheel.WheelEntity
import ui.wheel.WheelFormatter

/** WheelEntity.min (R8 field `a`). */
val WheelEntity.a: Int get() = min
