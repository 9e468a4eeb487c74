/*
 * Implements a three-argument ComposeLambda that draws the cover layer of a discover entry inside
 * a box scope, with the content chosen by kind. Kind 0 expects a LongGraphItem: for Article graphs
 * it stacks a column holding a round writer picture, then a separate text column with the title
 * and writer name, and it adds a tag badge when the tag is non-empty. Kind 1 expects a WebTestItem
 * and shows only its title in a box. Any other kind draws a tag badge for a DiscoverItem with a
 * non-empty tag, and nothing otherwise.
 */
package discover

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import items.DiscoverEntry
import items.DiscoverItem
import items.LongGraphItem
import items.WebTestItem
import lambdas.ComposeLambda

/**
 * Both item and kind are fixed at construction, so one instance always takes the same branch of
 * invoke.
 */
class CoverContentLambda(
    val item: DiscoverEntry,
    val kind: Int
) : ComposeLambda {

    /**
     * Each branch reads p0 as the box scope, p1 as the composer and p2 as the changed flags;
     * arguments of any other type throw ClassCastException at the casts.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        // boxScopeInstance aligns nested content (the picture and the kind 1 title), while the p0
        // box scope places the badge; emptyModifier starts every modifier chain here.
        val boxScopeInstance = androidx.compose.foundation.layout.b.a
        val emptyModifier = A0.o_2.a
        // kind selects which cover content this lambda draws
        when(kind) {
            0 -> {
                val boxScope = p0 as O.s_2
                val composer = p1 as n0.s_2
                var changed = p2 as Int
                // When bits 6 are clear, 4 or 2 is ORed in from composer.f(boxScope); with changed
                // = 0 and a true result, changed becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(boxScope)) 4 else 2
                }
                // With changed = 4, (4 and 0x13) is 0, not 18, so the second argument is true;
                // with changed = 18 it is false and (changed and 1) is 0.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The cast throws if item is not a LongGraphItem; logo is the item's tag,
                    // later used as badge text.
                    val logged = item as LongGraphItem
                    val graph = logged.data
                    val logo = logged.tag

                    // Only graphs whose type is exactly "Article" get the picture and text
                    // columns; other types pass key 87659395, the same key as the no-logo case
                    // below.
                    if(graph.type == "Article") {
                        composer.c0(92464891)
                        val columnModifier = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
                        val verticalArrangement = O.k_2.b
                        val columnPolicy = O.t.a(verticalArrangement, A0.d_2.C, composer, 0)
                        // The hash, locals and materialized modifier are all read before
                        // composer.g0() opens the node.
                        val columnHash = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnMaterialized = A0.a_2.c(columnModifier, composer)
                        val nodeFactory = Z0.i_2.b
                        // This composer.g0() is matched by composer.p(true) at the end of the
                        // outer column; every g0 here has such a match.
                        composer.g0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        val setMeasurePolicy = Z0.i_2.e
                        n0.c_2.C(columnPolicy, setMeasurePolicy, composer)
                        val setLocals = Z0.i_2.d
                        n0.c_2.C(columnLocals, setLocals, composer)
                        val setCompositeHash = Z0.i_2.f
                        // setCompositeHash runs only when composer.S is set or composer.P()
                        // differs from columnHash, so an unchanged hash is not reapplied.
                        if (composer.S || composer.P() != columnHash) {
                            A5.e_2.x(columnHash, composer, columnHash, setCompositeHash)
                        }
                        val setModifier = Z0.i_2.c
                        n0.c_2.C(columnMaterialized, setModifier, composer)
                        O.e_2.b(O.w_2.b(emptyModifier, 25.0f), composer)

                        // round writer picture on a white circle
                        val avatarAreaModifier = androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(emptyModifier, 0.5f), 1.0f)
                        // centerHorizontally is also passed to the text column policy, so both the
                        // picture and the text are centered on the same axis.
                        val centerHorizontally = A0.d_2.D
                        val centeredModifier = H1.k_2.d(centerHorizontally, avatarAreaModifier)
                        val white = H0.u.e
                        // The same 100f radius builds the shape for the white background and the
                        // shape passed as the outer argument, so both outlines match.
                        val cornerRadius = 100f
                        val avatarModifier = V4.d_2.u(
                            y6.d_2.e0(androidx.compose.foundation.a_2.b(centeredModifier, white, W.h_2.b(cornerRadius)), 2f),
                            W.h_2.b(cornerRadius))
                        val avatarPolicy = O.p_2.d(A0.d_2.a, false)
                        val avatarHash = composer.T.hashCode()
                        val avatarLocals = composer.l()
                        val avatarMaterialized = A0.a_2.c(avatarModifier, composer)
                        // The picture node is opened inside the still-open outer column and closed
                        // by the first of the two composer.p(true) calls below.
                        composer.g0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(avatarPolicy, setMeasurePolicy, composer)
                        n0.c_2.C(avatarLocals, setLocals, composer)
                        if (composer.S || composer.P() != avatarHash) {
                            A5.e_2.x(avatarHash, composer, avatarHash, setCompositeHash)
                        }
                        n0.c_2.C(avatarMaterialized, setModifier, composer)
                        // The request builder takes its Context from LocalContext; writerPicture
                        // goes into field c and field f gets a one-element list built from 100.0f.
                        val requestBuilder = l5.h_2(composer.j(LocalContext) as Context)
                        requestBuilder.c = graph.introduction.writerPicture
                        requestBuilder.f = R0.c_2.V(kotlin.collections.w_2.J(arrayOf<o5.c_2>(o5.b(w6.u.w(100.0f)))))
                        h.a_2.c(c5.k_2.g(requestBuilder.a(), composer), null,
                            boxScopeInstance.a(androidx.compose.foundation.layout.d_2.c, A0.d_2.e), null, null, 0.0f, null,
                            composer, 48, 120)
                        // Closes the picture node; the element with 125.0f that follows still
                        // belongs to the outer column.
                        composer.p(true)
                        O.e_2.b(O.w_2.b(emptyModifier, 125.0f), composer)
                        // Closes the outer column, so the text column opened next is its sibling
                        // within the box rather than a child.
                        composer.p(true)

                        val textColumnModifier = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
                        // Unlike the outer column, this policy passes 48 and the horizontal
                        // centering instead of 0 and A0.d_2.C.
                        val textColumnPolicy = O.t.a(verticalArrangement, centerHorizontally, composer, 48)
                        val textColumnHash = composer.T.hashCode()
                        val textColumnLocals = composer.l()
                        val textColumnMaterialized = A0.a_2.c(textColumnModifier, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        n0.c_2.C(textColumnPolicy, setMeasurePolicy, composer)
                        n0.c_2.C(textColumnLocals, setLocals, composer)
                        if (composer.S || composer.P() != textColumnHash) {
                            A5.e_2.x(textColumnHash, composer, textColumnHash, setCompositeHash)
                        }
                        n0.c_2.C(textColumnMaterialized, setModifier, composer)
                        O.e_2.b(androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f), 1.28f), composer)
                        O.e_2.b(O.w_2.b(emptyModifier, 1.24f), composer)
                        // The same horizontal padding is applied to the title and to the writer
                        // name so both lines start at the same inset.
                        val horizontalPadding = 12f
                        val titleModifier = y6.d_2.c0(emptyModifier, horizontalPadding, 0.0f, 2)
                        val title = graph.title
                        val baseStyle = Qg.b.f
                        // titleStyle copies baseStyle with white and the sizes 15 and 19; the
                        // writer style below uses 12 and 16 with a 0.5f variant of white.
                        val titleStyle = app.codec.O_2.b(baseStyle, white, com.bumptech.glide.f_2.M(15), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(19), null, null, null, 16646140)
                        j0.z1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 2, false, 3, 0,
                            titleStyle, composer, 0, 3120, 54780)
                        O.e_2.b(androidx.compose.foundation.layout.d_2.f(emptyModifier, 3f), composer)
                        val writerModifier = y6.d_2.c0(emptyModifier, horizontalPadding, 0.0f, 2)
                        // The writer name passes 1 where the title passes 3 in the same position,
                        // and null where the title passes v1.k_2(3).
                        j0.z1_2.b(graph.introduction.writerName, writerModifier, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 2, false, 1, 0,
                            app.codec.O_2.b(baseStyle, H0.u.c(0.5f, white), com.bumptech.glide.f_2.M(12), null, 0L, null, 0,
                                com.bumptech.glide.f_2.M(16), null, null, null, 16646140), composer, 0, 3120, 55292)
                        O.e_2.b(O.w_2.b(emptyModifier, 1.52f), composer)
                        // Closes the text column opened at composer.g0() above.
                        composer.p(true)
                    } else composer.c0(87659395)
                    // This composer.p(false) matches whichever composer.c0 ran, the Article key or
                    // 87659395, so both paths stay balanced.
                    composer.p(false)

                    // An empty tag skips the badge but still opens and closes a group with key
                    // 87659395.
                    if(logo.isNotEmpty()) {
                        composer.c0(96233871)
                        val badgePadding = 6f
                        CoverBadge(y6.d_2.d0(boxScope.a(emptyModifier, A0.d_2.i), badgePadding, 0.0f, 0.0f, badgePadding, 6),
                            logo, composer, 0)
                    } else composer.c0(87659395)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }

            // Kind 1 draws one box holding only the web item's title, with no picture or badge.
            1 -> {
                val boxScope = p0 as O.s_2
                val composer = p1 as n0.s_2
                var changed = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(boxScope)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val boxModifier = boxScope.a(
                        androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f), 2.2222223f),
                        A0.d_2.v
                    )
                    val boxPolicy = O.p_2.d(A0.d_2.a, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = A0.a_2.c(boxModifier, composer)
                    val nodeFactory = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(boxPolicy, Z0.i_2.e, composer)
                    n0.c_2.C(boxLocals, Z0.i_2.d, composer)
                    val setCompositeHash = Z0.i_2.f
                    if (composer.S || composer.P() != boxHash) {
                        A5.e_2.x(boxHash, composer, boxHash, setCompositeHash)
                    }
                    n0.c_2.C(boxMaterialized, Z0.i_2.c, composer)
                    // The cast throws if item is not a WebTestItem.
                    val title = (item as WebTestItem).data.title
                    val titleModifier = y6.d_2.c0(boxScopeInstance.a(emptyModifier, A0.d_2.e), 10f, 0.0f, 2)
                    val titleStyle = app.codec.O_2.b(Qg.b.f, H0.u.e, com.bumptech.glide.f_2.M(15), null, 0L, null, 0,
                        com.bumptech.glide.f_2.M(20), null, null, null, 16646140)
                    // Passes 2 where the kind 0 title passes 3 in the same position, together with
                    // the larger 20 value in titleStyle.
                    j0.z1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, v1.k_2(3), 0L, 2, false, 2, 0,
                        titleStyle, composer, 0, 3120, 54780)
                    // Closes the box node opened by composer.g0() above.
                    composer.p(true)
                } else {
                    composer.V()
                }
            }

            else -> {
                val boxScope = p0 as O.s_2
                val composer = p1 as n0.s_2
                var changed = p2 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(boxScope)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    // The is check means a non-DiscoverItem or an empty tag draws nothing instead
                    // of throwing, using the key -113933152.
                    if(item is DiscoverItem && item.tag.isNotEmpty()) {
                        composer.c0(-103546168)
                        val badgePadding = 6f
                        CoverBadge(y6.d_2.d0(boxScope.a(emptyModifier, A0.d_2.i), badgePadding, 0.0f, 0.0f, badgePadding, 6),
                            item.tag, composer, 0)
                    } else composer.c0(-113933152)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }

        }
        // Every branch, drawn or not, ends here and returns Unit.
        return Unit
    }
}
