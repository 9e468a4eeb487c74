package app.alarm.edit

import actions.FragmentAction
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.ComposeView
import base.BaseFragment
import app.delete.DrinkDeleteFragment
import app.delete.LaunchAction
import app.util.Helpers
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.SharedLambda
import A0.ComposeLayout
import ui.ModifierHelpers

/**
 * Each constructor fixes kind together with the owner and argument types that invoke() casts back.
 * Kind 0 pairs EditGoalUnitDialog with A0.r_2?, and kind 1 pairs DrinkDeleteFragment with
 * ComposeView.
 */
class HelperComposeContent : Function2<Any?, Any?, Any> {

        private var kind: Int = 0
        private var resId: Int = 0
        private var owner: BaseFragment? = null
        private var argument: Any? = null

        constructor(owner: EditGoalUnitDialog, resId: Int, modifier: A0.r_2?, flags: Int) {
            this.kind = 0
            this.owner = owner
            this.resId = resId
            this.argument = modifier
        }

        constructor(owner: DrinkDeleteFragment, resId: Int, view: ComposeView) {
            this.kind = 1
            this.owner = owner
            this.resId = resId
            this.argument = view
        }

        override fun invoke(p1: Any?, p2: Any?): Any {
            when (kind) {
                0 -> {
                    val composer = p1 as n0.s_2
                    (owner as EditGoalUnitDialog).Title(resId, n0.c_2.F(7), argument as A0.r_2?, composer)
                    return Unit
                }
                else -> {
                    val fragment = owner as DrinkDeleteFragment
                    val view = argument as ComposeView
                    val composer = p1 as n0.s_2
                    val flags = p2 as Int
                    if (composer.S( flags and 1, flags and 3 != 2)) {
                        var rememberedScope = composer.P()
                        // The scope and openState are created only when the sentinel n0.m_2.a
                        // comes back, so both survive later passes. openState starts as false.
                        if (rememberedScope === n0.m_2.a) {
                            rememberedScope = n0.c_2.o(EmptyCoroutineContext, composer)
                            composer.n0(rememberedScope)
                        }
                        val scope = rememberedScope as Ib.D_2
                        var rememberedOpen = composer.P()
                        if (rememberedOpen === n0.m_2.a) {
                            rememberedOpen = n0.c_2.x(false)
                            composer.n0(rememberedOpen)
                        }
                        val openState = rememberedOpen as app.core2.Z_2
                        // `or` is used instead of `||`, so all four checks always run whatever the
                        // earlier ones return. The click action is rebuilt if any of scope, resId,
                        // view or fragment changed.
                        val clickChanged = composer.h(scope) or
                            composer.d(resId) or
                            composer.h(view) or
                            composer.h(fragment)
                        var onClick = composer.P()
                        if (clickChanged || onClick === n0.m_2.a) {
                            onClick = LaunchAction(scope, resId, fragment, openState, view)
                            composer.n0(onClick)
                        }
                        // The dismiss action depends only on the fragment.
                        val dismissChanged = composer.h(fragment)
                        var onDismiss = composer.P()
                        if (dismissChanged || onDismiss === n0.m_2.a) {
                            onDismiss = FragmentAction(fragment, 18)
                            composer.n0(onDismiss)
                        }
                        // The dialog receives the current open flag, and LaunchAction holds the
                        // same openState it can change.
                        fragment.deleteDialog(
                            null,
                            onClick as Function0<Unit>,
                            onDismiss as Function0<Unit>,
                            (openState.value as Boolean),
                            composer,
                            0
                        )
                        // The loading overlay is added only while openState is true. Each branch
                        // passes its own constant to composer.c0, and both end with the
                        // composer.p(false) below.
                        if (openState.value as Boolean) {
                            composer.c0(79207675)
                            val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                            var onBoxClick = composer.P()
                            if (onBoxClick === n0.m_2.a) {
                                // The box click action is made once and then reused, because no
                                // key is checked.
                                onBoxClick = SharedLambda(24)
                                composer.n0(onBoxClick)
                            }
                            val clickableModifier = ModifierHelpers.clickableWithDefaults(3, fillModifier, onBoxClick as Function0<Unit>, false)
                            val boxMeasure = O.p_2.d(A0.d_2.a, false)
                            // nodeKey is the hash of the Long composer.T.
                            val nodeKey = java.lang.Long.hashCode(composer.T)
                            val currentComposition = composer.l()
                            val modifiedBox = A0.a_2.c(clickableModifier, composer)
                            val self = Z0.i_2.b
                            composer.g0()
                            if (composer.S) {
                                composer.k(self)
                            } else {
                                composer.q0()
                            }
                            n0.c_2.C(boxMeasure, Z0.i_2.e, composer)
                            n0.c_2.C(currentComposition, Z0.i_2.d, composer)
                            val setBlock = Z0.i_2.f
                            // nodeKey is written when composer.S is true or the stored value
                            // differs from it, which skips rewriting an unchanged key.
                            if (composer.S || !((composer.P() == (nodeKey as Any)))) {
                                Helpers.writeValue(nodeKey, composer, nodeKey, setBlock)
                            }
                            n0.c_2.C(modifiedBox, Z0.i_2.c, composer)
                            var loadingClick = composer.P()
                            if (loadingClick === n0.m_2.a) {
                                loadingClick = SharedLambda(25)
                                composer.n0(loadingClick)
                            }
                            // The loading click action, like the box one, is created once and then
                            // reused.
                            ComposeLayout.Loading(48, 1, loadingClick as Function0<Unit>, composer, false)
                            composer.p(true)
                        } else {
                            composer.c0(74248140)
                        }
                        composer.p(false)
                    } else {
                        composer.V()
                    }
                    return Unit
                }
            }
        }
    }
