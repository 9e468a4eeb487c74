@file:Suppress("ClassName")

package Cg

import editing.RepeatUnit

/** RepeatUnit.maxInterval (R8 field `c`). */
val RepeatUnit.c: Int get() = maxInterval
