@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.TextUnit

/** TextUnit under its R8 name (its constructor takes the packed value). */
typealias o_2 = TextUnit
