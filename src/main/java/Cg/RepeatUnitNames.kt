@file:Suppress("ClassName")

package Cg

import editing.RepeatUnit

/** editing.RepeatUnit under its R8 name. */
typealias i_2 = RepeatUnit

/** RepeatUnit.maxInterval (R8 field `c`). */
val RepeatUnit.c: Int get() = maxInterval
