/*
 * Draws one labelled row for a lazy list item: the first element of labelAndItems is the row
 * title, and the second is a list passed on to m6.m_2.i after the title. The row node is opened
 * and filled by hand on the composer that is passed in, and the changed flags alone decide whether
 * the row is drawn. Both switchId branches hold the same code, so every switchId draws the same
 * row.
 */
package discover

import O.X_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.lambdas.z1_2
import app.codec.O_2
import app.core2.s_2

class LazyItemLambda(
    @JvmField val labelAndItems: Pair<*, *>,
    @JvmField val switchId: Int,
) : xb.c_2 {

    override fun a(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // composer and changed arrive untyped and are cast, so any other argument types throw
        // ClassCastException before anything is emitted.
        val composerImpl = composer as s_2
        val flags = changed as Int
        when (switchId) {
            // 0x11 keeps the force bit and the low bit of the scope parameter. flags 18 masks to
            // 16 and takes the else branch, while flags 0 or 17 mask to 0 or 17 and draw the row.
            0 -> if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = A0.d_2.A
                val base = A0.o_2.a
                val rowModifier = y6.d_2.d0(
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                    0.0f,
                    40.0f,
                    0.0f,
                    16.0f,
                    5,
                )
                val rowPolicy = X_2.a(O.k_2.a, centerVertically, composerImpl, 48)
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedRow = A0.a_2.c(rowModifier, composerImpl)
                val nodeFactory = Z0.i_2.b
                // The node steps follow the same order as the fragment's column: open, one of two
                // branches on composerImpl.S, then four writes, with the key hash written only
                // when S is true or P() differs from it.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                n0.c_2.C(rowPolicy, Z0.i_2.e, composerImpl)
                n0.c_2.C(localMap, Z0.i_2.d, composerImpl)
                val setCompoundKey = Z0.i_2.f
                if (composerImpl.S || composerImpl.P() != compoundKey) {
                    A5.e_2.x(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                n0.c_2.C(materializedRow, Z0.i_2.c, composerImpl)
                // A null or non-String first element throws here, after the row node has already
                // been opened.
                val title = labelAndItems.first as String
                val titleStyle = O_2.b(
                    Qg.b.d, H0.u.b, com.bumptech.glide.f_2.M(22), null, 0L, null, 0,
                    com.bumptech.glide.f_2.M(28), null, null, null, 16646140,
                )
                z1_2.b(
                    title, y6.d_2.d0(base, 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65532,
                )
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) is a weight of 1 with fill, which in a row
                // claims the width the title leaves free.
                O.e_2.b(LayoutWeightElement(1.0f, true), composerImpl)
                composerImpl.p(true)
                // The second element is cast to List; any other type throws before the items are
                // drawn.
                m6.m_2.i(labelAndItems.second as List<*>, composerImpl, 0)
            } else {
                composerImpl.V()
            }

            else -> if (composerImpl.S(flags and 1, (flags and 0x11) != 16)) {
                val centerVertically = A0.d_2.A
                val base = A0.o_2.a
                val rowModifier = y6.d_2.d0(
                    androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                    0.0f,
                    40.0f,
                    0.0f,
                    16.0f,
                    5,
                )
                val rowPolicy = X_2.a(O.k_2.a, centerVertically, composerImpl, 48)
                val compoundKey = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedRow = A0.a_2.c(rowModifier, composerImpl)
                val nodeFactory = Z0.i_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.q0()
                }
                n0.c_2.C(rowPolicy, Z0.i_2.e, composerImpl)
                n0.c_2.C(localMap, Z0.i_2.d, composerImpl)
                val setCompoundKey = Z0.i_2.f
                if (composerImpl.S || composerImpl.P() != compoundKey) {
                    A5.e_2.x(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                n0.c_2.C(materializedRow, Z0.i_2.c, composerImpl)
                val title = labelAndItems.first as String
                val titleStyle = O_2.b(
                    Qg.b.d, H0.u.b, com.bumptech.glide.f_2.M(22), null, 0L, null, 0,
                    com.bumptech.glide.f_2.M(28), null, null, null, 16646140,
                )
                z1_2.b(
                    title, y6.d_2.d0(base, 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65532,
                )
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                O.e_2.b(LayoutWeightElement(1.0f, true), composerImpl)
                composerImpl.p(true)
                m6.m_2.i(labelAndItems.second as List<*>, composerImpl, 0)
            } else {
                composerImpl.V()
            }
        }
        return Unit
    }
}
