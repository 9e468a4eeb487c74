// More of app.helpcenter.HelpItemsContent.invoke (src/main/java/app/helpcenter/HelpItemsContent.kt): its kinds 1 and 2,
// R8-merged row lambdas of other screens, waiting for their callers (kind 1: DiscoverGroupListContent; kind 2: ChallengeCards.progressCard).
package app.helpcenter

import app.actions.ItemClickAction
import app.challenge.ui.ChallengeCards
import app.period.ChallengeItemData
import androidx.compose.runtime.Composer

class HelpItemsContent(
    val items: List<*>,
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override operator fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        val empty = Composer.Empty
        when (kind) {
            1 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as n0.s_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 1 requires every element of items to be a String.
                    val text = items[index] as String
                    composer.c0(-2143357904)
                    val textChanged = composer.f(text)
                    // The click action is rebuilt only when text changes, so a reused row always
                    // acts on its current text.
                    var onClick = composer.P()
                    if (textChanged || onClick === empty) {
                        onClick = ItemClickAction(state, text)
                        composer.n0(onClick)
                    }
                    val modifier = A0.o_2.a
                    val columnModifier = o6.c_2.C(3, modifier, onClick as Function0<*>, false)
                    // Column: item text followed by a divider line
                    val columnPolicy = O.t.a(O.k_2.b, A0.d_2.C, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = A0.a_2.c(columnModifier, composer)
                    val constructor = Z0.i_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    n0.c_2.C(columnPolicy, Z0.i_2.e, composer)
                    n0.c_2.C(locals, Z0.i_2.d, composer)
                    val setKeyHash = Z0.i_2.f
                    if (composer.S || composer.P() != keyHash) {
                        A5.e_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    n0.c_2.C(materialized, Z0.i_2.c, composer)
                    // The same 20 is used for the text padding and the divider inset, which keeps
                    // their edges aligned.
                    val padding = 20f
                    j0.z1_2.b(
                        text, y6.d_2.d0(modifier, padding, padding, 0.0F, padding, 4), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        app.codec.O_2.b(
                            TextStyles.labelStyle, H0.u.b, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null,
                            null, null, 16777212
                        ),
                        composer, 0, 0, 65532
                    )
                    O.p_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.f(
                                y6.d_2.c0(androidx.compose.foundation.layout.d_2.d(modifier, 1.0F), padding, 0.0F, 2),
                                1f
                            ),
                            H0.u.c(0.08F, H0.q_2.d(22, 22, 26, 255)),
                            H0.q_2.b_3
                        ),
                        composer,
                        0
                    )
                    // Closes the Column opened by g0. The following p(false) closes the c0 group.
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
            }

            else -> {
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as n0.s_2
                val changed = (changedArg as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    // Kind 2 requires ChallengeItemData elements and a List in state.value, whose
                    // size is passed as the total.
                    val data = items[index] as ChallengeItemData
                    composer.c0(1402519238)
                    // 0xc00 or (dirty and 0x70) forwards only bits 16 to 64. For example, dirty
                    // 0x92 gives 0xc10.
                    ChallengeCards.progressCard(
                        data,
                        index,
                        (state.value as List<*>).size,
                        4,
                        composer,
                        0xc00 or (dirty and 0x70),
                        0
                    )
                    composer.p(false)
                } else {
                    composer.V()
                }
            }
        }
    }
}
