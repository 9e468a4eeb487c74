/*
 * Draws a sticky header for a lazy list. When the changed flags call for work, it calls D8.a_2.h
 * with a content lambda built from the list state and the two state holders. The switchId branches
 * differ only in the fixed key and in the switchId handed on to StickyHeaderContentLambda.
 */
package discover

import Q.x_2
import app.core2.Z_2
import app.core2.s_2

class StickyHeaderLambda(
    @JvmField val state: x_2,
    @JvmField val groupsState: Z_2<*>,
    @JvmField val selectedState: Z_2<*>,
    @JvmField val switchId: Int,
) : xb.d_2 {

    override fun c(
        item: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val composerImpl = composer as s_2
        val flags = changed as Int
        when (switchId) {
            // 0x81 keeps the force bit and bit 7 of the flags: flags 128 or 130 mask to 128 and
            // take the else branch, while flags 0 or 129 run the body.
            0 -> if (composerImpl.S(flags and 1, (flags and 0x81) != 128)) {
                D8.a_2.h(
                    null,
                    null,
                    H0.u.i,
                    0L,
                    0.0f,
                    v0.d_2.d(
                        -1462057445,
                        StickyHeaderContentLambda(state, groupsState, selectedState, 0),
                        composerImpl,
                    ),
                    composerImpl,
                    1573248,
                    59,
                )
            } else {
                composerImpl.V()
            }
            else -> if (composerImpl.S(flags and 1, (flags and 0x81) != 128)) {
                D8.a_2.h(
                    null,
                    null,
                    H0.u.i,
                    0L,
                    0.0f,
                    v0.d_2.d(
                        1540943777,
                        StickyHeaderContentLambda(state, groupsState, selectedState, 1),
                        composerImpl,
                    ),
                    composerImpl,
                    1573248,
                    59,
                )
            } else {
                composerImpl.V()
            }
        }
        return Unit
    }
}
