/*
 * Dispatches one two-argument call to a fixed behaviour picked by the caseIndex set at
 * construction, and keeps no state besides that index. Each branch first casts both arguments to
 * the types that case expects, so a wrong argument type fails with an exception before anything
 * runs. Some cases pass the first argument to a drawing call, and others guard a body with the
 * bitmask in the second argument. Cases 4, 5 and 26 return an updated accumulator for fold-style
 * use, several cases assign one field of the first argument, and 27–28 merge coroutine contexts.
 */
package app.ui.callbacks

import app.animation.VerticalSpace
import app.billing6.AppHelpers
import app.ui5.SectionDivider
import kotlin.coroutines.CoroutineContext

// Two-argument callbacks (composable content, modifier folds and property setters), chosen by caseIndex.
class ComposeContentLambda(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the case index is kept.
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Any index outside 0..28 falls to the else branch, which emits nothing and only calls
     * composer.V() when the guard fails.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = p1 as n0.s_2
            // This Int is cast only to check its type, and its value is never used.
            p2 as Int
            MoodScreens.drawPlaceholder(n0.c_2.F(1), composer)
            Unit
        }
        1 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            MoodScreens.drawDivider(n0.c_2.F(1), composer)
            Unit
        }
        2 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            android.support.v4.media.session.a_2.i(n0.c_2.F(1), composer)
            Unit
        }
        3 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            AppHelpers.renderBackHandler(n0.c_2.F(1), composer)
            Unit
        }
        4 -> {
            val count = p1 as Int
            // This counts matching elements. With count 2 and an element of type A2.b the result
            // is 3, and for any other element it stays 2.
            if ((p2 as z2.j_2) is A2.b) count + 1 else count
        }
        5 -> {
            val split = p1 as B2.D_2
            val element = p2 as z2.j_2
            // Elements of the three listed types extend split.a, and all others extend split.b.
            // Each call returns a new B2.D_2 built from the results of d, rather than changing
            // split.
            if (element !is G2.s_2 && element !is G2.m_2 && element !is B2.y_2) {
                val rest = split.b.d(element)
                val first = split.a
                B2.D_2(first, rest)
            } else {
                val first = split.a.d(element)
                val rest = split.b
                B2.D_2(first, rest)
            }
        }
        6 -> {
            (p1 as B2.B_2).c = (p2 as w1.h_2).a
            Unit
        }
        7 -> {
            (p1 as B2.B_2).d = p2 as B2.C0_2
            Unit
        }
        8 -> {
            val composer = p1 as n0.s_2
            val changed = p2 as Int
            // The guard passes bit 0 of changed and whether bits 0–1 differ from 2. For changed =
            // 2 that is (0, false), and for changed = 3 it is (1, true). When S returns false, the
            // body is skipped and composer.V() runs instead.
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val modifier = A0.o_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val measurePolicy = O.p_2.d(A0.d_2.a, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(fillModifier, composer)
                val nodeFactory = Z0.i_2.b
                // g0 opens this sequence and composer.p(true) closes it at the end of the branch.
                // Whether k or q0 runs depends on composer.S.
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                // x is called only when composer.S is true or when P() differs from the stored
                // keyHash, so an equal hash skips it.
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                val alignedModifier = androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e)
                val text = C1.a_2.O(2131952891, composer)
                val color = H0.u.c(0.1f, H0.u.b)
                // The style uses sizes M(24) and M(28). Case 12 uses 20 and 24, and case 13 uses
                // 16 and 22, with the same trailing mask 16646141.
                val style = app.codec.O_2.b(Qg.b.d, 0L, com.bumptech.glide.f_2.M(24), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(28), null, null, null, 16646141)
                // Only this case passes v1.k_2(3) in the tenth position, and it uses mask 65016.
                // Cases 12 and 13 pass null there and use 65528.
                j0.z1_2.b(text, alignedModifier, color, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 0, false, 0, 0,
                        style, composer, 384, 0, 65016)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        9 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            VerticalSpace(n0.c_2.F(1), composer)
            Unit
        }
        10 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            // Unlike the other drawing cases, which pass F(1), this one passes F(7).
            C1.a_2.b(n0.c_2.F(7), composer)
            Unit
        }
        11 -> {
            val composer = p1 as n0.s_2
            val changed = p2 as Int
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                C1.a_2.e(null, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
        12 -> {
            val composer = p1 as n0.s_2
            val changed = p2 as Int
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val modifier = A0.o_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val measurePolicy = O.p_2.d(A0.d_2.a, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(fillModifier, composer)
                val nodeFactory = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                val alignedModifier = androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.e)
                j0.z1_2.b(C1.a_2.O(2131952639, composer), alignedModifier, H0.u.c(0.1f, H0.u.b), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(Qg.b.d, 0L, com.bumptech.glide.f_2.M(20), null, 0L, null, 0,
                                com.bumptech.glide.f_2.M(24), null, null, null, 16646141), composer, 384, 0, 65528)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        13 -> {
            val composer = p1 as n0.s_2
            val changed = p2 as Int
            if (composer.S(changed and 1, (changed and 3) != 2)) {
                val modifier = A0.o_2.a
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val measurePolicy = O.p_2.d(A0.d_2.a, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = A0.a_2.c(fillModifier, composer)
                val nodeFactory = Z0.i_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                n0.c_2.C(measurePolicy, Z0.i_2.e, composer)
                n0.c_2.C(localMap, Z0.i_2.d, composer)
                val setKeyHash = Z0.i_2.f
                if (composer.S || composer.P() != keyHash) {
                    A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                n0.c_2.C(materialized, Z0.i_2.c, composer)
                // Case 13 aligns with A0.d_2.d and styles with Qg.b.e, while cases 8 and 12 use
                // A0.d_2.e and Qg.b.d.
                val alignedModifier = androidx.compose.foundation.layout.b.a.a(modifier, A0.d_2.d)
                j0.z1_2.b(C1.a_2.O(2131952937, composer), alignedModifier, H0.u.c(0.1f, H0.u.b), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(Qg.b.e, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                                com.bumptech.glide.f_2.M(22), null, null, null, 16646141), composer, 384, 0, 65528)
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        // Cases 14–22 each assign one field of the first argument from the second. Wrapper
        // arguments of type G2.a_2 or G2.b are unwrapped to their a field first.
        14 -> {
            (p1 as G2.i_2).c = p2 as z2.k_2
            Unit
        }
        15 -> {
            (p1 as G2.i_2).d = p2 as G2.c_2
            Unit
        }
        16 -> {
            (p1 as G2.j_2).c = p2 as z2.k_2
            Unit
        }
        // For G2.j_2 the G2.a_2 value goes to e and the G2.b value goes to d. Case 20 and case 21
        // do the reverse for G2.k_2, so these targets must not be swapped by pattern.
        17 -> {
            (p1 as G2.j_2).e = (p2 as G2.a_2).a
            Unit
        }
        18 -> {
            (p1 as G2.j_2).d = (p2 as G2.b).a
            Unit
        }
        19 -> {
            (p1 as G2.k_2).c = p2 as z2.k_2
            Unit
        }
        20 -> {
            (p1 as G2.k_2).e = (p2 as G2.b).a
            Unit
        }
        21 -> {
            (p1 as G2.k_2).d = (p2 as G2.a_2).a
            Unit
        }
        22 -> {
            (p1 as G2.l_2).a = p2 as z2.k_2
            Unit
        }
        23 -> {
            val composer = p1 as n0.s_2
            p2 as Int
            SectionDivider(n0.c_2.F(1), composer)
            Unit
        }
        24 -> {
            // The first argument is only type-checked, and the result is whatever f() on the
            // second argument's a returns.
            p1 as x0.a_2
            (p2 as I.m0_2).a.f()
        }
        25 -> {
            p1 as I2.l_2
            val key = (p2 as B2.m_2).a
            val entry = Pair("KEY", key)
            val dataBuilder = M4.z_2()
            // b receives the key value first and the "KEY" string second, the reverse of the Pair
            // order. The branch returns the result of a() on the builder.
            dataBuilder.b(entry.second, entry.first)
            dataBuilder.a()
        }
        26 -> {
            val state = p1 as Boolean
            p2 as CoroutineContext.Element
            // The element is ignored and the Boolean is returned unchanged, so folding with this
            // case keeps its starting value.
            state
        }
        // Cases 27 and 28 are identical. CoroutineContext.plus replaces any element already in p1
        // that has the same key with p2.
        27 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        28 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        else -> {
            val composer = p1 as n0.s_2
            val changed = p2 as Int
            // Unlike the guarded cases above, this branch has no body to run when the guard
            // passes. It only calls V() when S returns false.
            if (!composer.S(changed and 1, (changed and 3) != 2)) {
                composer.V()
            }
            Unit
        }
    }
}
