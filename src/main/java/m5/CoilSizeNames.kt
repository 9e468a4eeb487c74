package m5

import coil.size.Dimension
import coil.size.Size

// Coil's size types under their R8 names (HabitFlowMapper kinds 4 and 5).

/** A pixel dimension (as the compiled code holds it, see o6.c_2). */
fun a_2(px: Int): o6.c_2 = o6.c_2(Dimension(px))

object b {
    /** [Dimension.Undefined] (R8 `d`). */
    val d: o6.c_2 = o6.c_2(Dimension.Undefined)
}

/** Size(width, height) from the dimensions as the compiled code holds them. */
fun g_2(width: o6.c_2, height: o6.c_2): Size = Size(width.dimension, height.dimension)
