/*
 * Composable body run inside a box with constraints, taking the box scope, composer and change
 * bits as untyped arguments. It reads size values from BarcodeWriter.computeSizeParams and passes
 * title and subtitle to glide.d_2.m. It then builds a row whose button calls come between
 * composer.g0() and composer.p(true). variant picks which pair of button functions runs and which
 * callback codes wrap onClick. Each callback is rebuilt only when composer.f(onClick) is true or
 * the stored value is the n0.m_2.a marker.
 */
package app.dispatch4

import ad.compose.ConstantCallbackInvoker
import app.barcode.BarcodeWriter

/**
 * Content of a BoxWithConstraints: a text block followed by a row of two buttons,
 * padded and sized from the box constraints.
 */
class BoxConstraintsContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val onClick: (Int) -> Unit,
    @JvmField val variant: Int,
) : xb.c_2
{
    override fun a(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any?
    {
        // Each of the three casts throws ClassCastException if the caller passes another type.
        val boxScope = scopeArg as androidx.compose.foundation.layout.c_2
        val composer = composerArg as n0.s_2
        var i = changedArg as Int
        // When the caller left bits 1-2 of the change mask at zero, they are filled with 4 or 2
        // depending on composer.f(boxScope).
        if((i and 6) == 0) {
            i = i or (if(composer.f(boxScope)) 4 else 2)
        }

        // 0x13 keeps bits 0, 1 and 4, and the body is skipped only when that gives exactly 18. For
        // example, i = 18 skips, while i = 20 or i = 19 runs.
        if(composer.S(i and 1, (i and 0x13) != 18)) {
            val sizeParams = BarcodeWriter.computeSizeParams(boxScope)
            val availableWidth = sizeParams.availableWidth
            val maxIconSize = sizeParams.maxIconSize
            com.bumptech.glide.d_2.m(
                androidx.compose.foundation.layout.d_2.c,
                title,
                subtitle,
                false,
                Int.MAX_VALUE,
                null,
                null,
                null,
                composer,
                24582,
                232
            )
            // maxIconSize scales the second argument to layout.d_2.i, so a value of 2 gives 128.
            // availableWidth goes into d0 after the two 32f values.
            val rowModifier =
                androidx.compose.foundation.layout.d_2.i(
                    y6.d_2.d0(
                        androidx.compose.foundation.layout.d_2.d(
                            A0.o_2.a,
                            1.0f
                        ),
                        32f,
                        0.0f,
                        32f,
                        availableWidth,
                        2
                    ),
                    64 * maxIconSize
                )
            val helloButtonRow =
                androidx.compose.foundation.layout.b.a.a(rowModifier, A0.d_2.v)
            val buttonColumnLayout = O.X_2.a(
                O.k_2.a,
                A0.d_2.z,
                composer,
                0
            )

            // The hash, the locals map and the materialized modifier are taken before
            // composer.g0(). The branch on composer.S then calls k with the constructor or calls
            // q0.
            val compositeKeyHash = composer.T.hashCode()
            val compositionLocalMap = composer.l()
            val materializedModifier = A0.a_2.c(helloButtonRow, composer)
            val constructor = Z0.i_2.b
            composer.g0()
            if(composer.S) {
                composer.k(constructor)
            } else {
                composer.q0()
            }

            n0.c_2.C(
                buttonColumnLayout,
                Z0.i_2.e,
                composer
            )

            n0.c_2.C(
                compositionLocalMap,
                Z0.i_2.d,
                composer
            )

            val setCompositeKeyHash = Z0.i_2.f
            // The hash is written through A5.e_2.x when composer.S is true or composer.P() holds a
            // different value.
            if(composer.S || composer.P() != compositeKeyHash) {
                A5.e_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            n0.c_2.C(
                materializedModifier,
                Z0.i_2.c,
                composer
            )

            val rowScope = O.a0_2.a
            val button1Modifier = O.a0_2.b(
                rowScope,
                A0.o_2.a,
                1.0f)
            val onClick = this.onClick
            val emptyValue = n0.m_2.a
            // Variant 0 draws with glide.e_2 and callback codes 22 and 23; any other value uses
            // glide.f_2 with codes 24 and 25.
            if(variant==0){
                val changedFirst = composer.f(onClick)
                var firstCallback = composer.P()
                // A new ConstantCallbackInvoker is built and passed to composer.n0 only when
                // composer.f(onClick) is true or P() returned the n0.m_2.a marker. The other three
                // callbacks follow the same rule.
                if(changedFirst || firstCallback === emptyValue) {
                    firstCallback = ConstantCallbackInvoker(22, onClick)
                    composer.n0(firstCallback)
                }
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.e_2.j(
                    button1Modifier,
                    firstCallback as Function0<Unit>,
                    composer,
                    0
                )
                // The second button's modifier uses 1.88f where the first uses 1.0f. It then goes
                // through d0 with 12f as its first number.
                val button2Modifier = y6.d_2.d0(
                    O.a0_2.b(
                        rowScope,
                        A0.o_2.a,
                        1.88f
                    ), 12f, 0.0f, 0.0f, 0.0f, 14
                )
                val changedSecond = composer.f(onClick)
                var secondCallback = composer.P()
                if(changedSecond || secondCallback === emptyValue) {
                    secondCallback = ConstantCallbackInvoker(23, onClick)
                    composer.n0(secondCallback)
                }
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.e_2.i(
                    button2Modifier,
                    secondCallback as Function0<Unit>,
                    composer,
                    0
                )
            }
            else{
                val changedFirst = composer.f(onClick)
                var firstCallback = composer.P()
                if(changedFirst || firstCallback === emptyValue) {
                    firstCallback = ConstantCallbackInvoker(24, onClick)
                    composer.n0(firstCallback)
                }
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.f_2.j(
                    button1Modifier,
                    firstCallback as Function0<Unit>,
                    composer,
                    0
                )
                val button2Modifier = y6.d_2.d0(
                    O.a0_2.b(
                        rowScope,
                        A0.o_2.a,
                        1.88f
                    ), 12f, 0.0f, 0.0f, 0.0f, 14
                )
                val changedSecond = composer.f(onClick)
                var secondCallback = composer.P()
                if(changedSecond || secondCallback === emptyValue) {
                    secondCallback = ConstantCallbackInvoker(25, onClick)
                    composer.n0(secondCallback)
                }
                @Suppress("UNCHECKED_CAST")
                com.bumptech.glide.f_2.i(
                    button2Modifier,
                    secondCallback as Function0<Unit>,
                    composer,
                    0
                )
            }
            composer.p(true)
        } else {
            // Taken when the check at the top found nothing that needs to run.
            composer.V()
        }
        return Unit
    }
}
