package m5

import coil.size.Dimension
import coil.size.Size

// Coil's size types under their R8 names (HabitFlowMapper kinds 4 and 5).

typealias g_2 = Size

/** [Size.ORIGINAL] (R8 `c`). */
val Size.Companion.c: Size get() = Size.ORIGINAL

/** A pixel dimension. */
fun a_2(px: Int): Dimension = Dimension(px)

object b {
    /** [Dimension.Undefined] (R8 `d`). */
    val d: Dimension = Dimension.Undefined
}
