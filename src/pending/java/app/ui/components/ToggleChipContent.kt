package app.ui.components

import constrainlambdas.ReferenceConstraintLambda
import contentlambdas.ChipContentLambda
import layoutlambdas.HelpersChangedLambda
import layoutlambdas.MeasurePolicyLambda
import layoutlambdas.SemanticsLambda

class ToggleChipContent(
    val refreshSignal: app.core2.Z_2,
    val constraints: C1.j_2,
    val onDispose: () -> Unit,
    val contentPadding: A0.r_2,
    val iconResId: Int?,
    val label: String,
    val selected: Boolean,
    val onClick: () -> Unit,
    val contentDescription: String,
    val testTag: String,
) : (n0.s_2, Int) -> Unit {
    override fun invoke(composer: n0.s_2, changed: Int) {
        // When the low two bits of changed are 2 and composer.E() is true, the whole body is
        // skipped through composer.V(); any other combination runs the full pass.
        if ((changed and 3) == 2 && composer.E()) {
            composer.V()
            return
        }

        // refreshSignal is written on every pass that is not skipped, before any layout work
        // starts.
        refreshSignal.setValue(Unit)

        val scope = constraints
        // scope.b is read before scope.e() runs, so the check at the end can tell whether this
        // pass changed it.
        val rootScopeId = scope.b
        scope.e()

        composer.c0(-271231522)
        val tagsScope = scope.d().b_3 as C1.j_2
        val refStart = tagsScope.c()
        val refEnd = tagsScope.c()

        val empty = n0.m_2.a
        val constrainStart = composer.P()
        // composer.P() returns the stored slot value, and n0.m_2.a marks an empty slot. Only then
        // is the shared START block stored with n0, so later passes reuse that same object.
        val startBlock = if (constrainStart == empty) {
            ConstraintBuilders.START.also { composer.n0(it) }
        } else {
            constrainStart
        }

        LoginScreenContent(
            androidx.compose.foundation.layout.d_2.d(
                C1.j_2.b(contentPadding, refStart, startBlock as (C1.c_2) -> Unit),
                1.0f,
            ),
            iconResId,
            label,
            selected,
            true,
            0,
            0L,
            onClick,
            null,
            composer,
            0,
            1408,
        )

        // Groups must balance on both paths. The selected path opens four groups and closes four.
        // The unselected path opens two, closed by the two p(false) calls below.
        if (selected) {
            composer.c0(-270766399)

            val changedRef = composer.f(refStart)
            val rememberedSpread = composer.P()
            val spreadBlock =
                if (changedRef || rememberedSpread == empty) {
                    ReferenceConstraintLambda(refStart, 20).also { composer.n0(it) }
                } else {
                    rememberedSpread
                }

            val endModifier = androidx.compose.foundation.layout.d_2.d(
                C1.j_2.b(A0.o_2.a, refEnd, spreadBlock as (C1.c_2) -> Unit),
                1.0f,
            )

            composer.c0(-1003410150)
            composer.c0(212064437)
            composer.p(false)
            val density = composer.j(a1.j0_2.h) as w1.c_2

            val measurerState = composer.P()
            val measurer = (if (measurerState == empty) W2.a_2.e(density, composer) else measurerState) as C1.s_2

            val holderState = composer.P()
            val manualStateHolder = (if (holderState == empty) W2.a_2.c(composer) else holderState) as C1.j_2

            val selectedState = composer.P()
            val selectedRef =
                (
                    if (selectedState == empty) {
                        n0.c_2.x(false).also { composer.n0(it) }
                    } else {
                        selectedState
                    }
                ) as app.core2.Z_2

            val constraintSetState = composer.P()
            val constraintSet =
                (if (constraintSetState == empty) W2.a_2.d(manualStateHolder, composer) else constraintSetState) as C1.m_2

            val trackerState = composer.P()
            val contentTracker =
                (if (trackerState == empty) W2.a_2.s(Unit, app.core2.V_2.c, composer) else trackerState) as app.core2.Z_2

            // The measure policy is rebuilt and re-stored when measurer changed or composer.d(257)
            // is true. Otherwise the stored policy is kept.
            val mustMakeLayout = composer.h(measurer) or composer.d(257)
            val rememberedLayout = composer.P()
            val measureLayout =
                if (mustMakeLayout || rememberedLayout == empty) {
                    MeasurePolicyLambda(contentTracker, measurer, constraintSet, selectedRef, 13)
                        .also { composer.n0(it) }
                } else {
                    rememberedLayout
                }

            val layout3 = measureLayout as X0.O_2

            val clickHandler = composer.P()
            val onClickCallback =
                (
                    if (clickHandler == empty) {
                        // Created only when its slot is empty, so it keeps the selectedRef and
                        // constraintSet it was first given.
                        HelpersChangedLambda(selectedRef, constraintSet, 13).also { composer.n0(it) }
                    } else {
                        clickHandler
                    }
                ) as () -> Unit

            val clickModifierState = composer.h(measurer)
            val clickModifierRef = composer.P()
            val semanticsBlock =
                (
                    if (clickModifierState || clickModifierRef == empty) {
                        // Rebuilt whenever measurer changes, so the semantics block never holds a
                        // stale measurer.
                        SemanticsLambda(measurer, 13).also { composer.n0(it) }
                    } else {
                        clickModifierRef
                    }
                ) as (Any?) -> Unit
            val finalClickModifier = h1.l_2.a(endModifier, false, semanticsBlock)

            X0.h0_2.a(
                finalClickModifier,
                v0.d_2.d(
                    1200550679,
                    ChipContentLambda(
                        contentTracker,
                        manualStateHolder,
                        onClickCallback,
                        contentDescription,
                        testTag,
                        3,
                    ),
                    composer,
                ),
                layout3,
                composer,
                48,
            )

            composer.p(false)
        } else {
            composer.c0(-272788777)
        }

        composer.p(false)
        composer.p(false)

        // Run the helpers callback when the scope's helper hash changed during this pass.
        if (scope.b != rootScopeId) {
            n0.c_2.j(onDispose, composer)
        }
    }
}
