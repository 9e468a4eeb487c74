package app.challenge

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.core2.MutableState
import app.core2.Progress
import app.brinotor.BrinoTor
import app.period.ChallengeState
import app.period.ChallengeType
import app.ui.box.BoxLayouts
import app.ui.common2.ActionButton
import app.ui.dimens.Dimens
import app.ui.modifier.ScaleModifiers
import app.ui.res.PainterResources

/**
 * Content lambda for one challenge card. It emits an outer box sized by `size` and then, inside
 * it, the type's image, a rounded bar at the bottom and the status text.
 */
class ChallengeCardContent(
    val size: Float, val detailScreen: ChallengeDetailFragment, val challengeType: ChallengeType,
    val spacing: Float, val density: Progress, val challengeState: MutableState<ChallengeState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the caller reports its arguments unchanged and skipping is allowed ((changed and 3)
        // == 2), the whole group is skipped and the nodes emitted earlier stay as they are.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier
            val boxModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.f(modifier, this.size),
                1.0f
            )
            val measurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // Emits the outer box layout node directly on the composer.
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the existing node is
            // reused, and the updaters below write only values that changed.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is set on insertion, or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                BrinoTor.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // This `when` must cover every ChallengeType, so a new type will not compile until it
            // has an image here.
            val resId: Int = when (this.challengeType) {
                ChallengeType.Streak -> 2131231003
                ChallengeType.Campus -> 2131230988
                ChallengeType.Green -> 2131230996
                ChallengeType.Bed -> 2131230986
                ChallengeType.Streak2026 -> 2131231001
            }
            val painter = PainterResources.painter(resId, 0, composer)
            val fillElement: FillElement = androidx.compose.foundation.layout.d_2.c
            // The same scale is used for both axes. The second float, (scale - 1) * spacing / 2,
            // is 0 at scale 1. For example, scale 1.2 and spacing 100 give 10.
            val scale: Float = density.floatValue
            ActionButton.invoke(
                painter, null,
                androidx.compose.foundation.layout.a_2.i(
                    ScaleModifiers.scaleModifier(
                        fillElement,
                        scale,
                        scale
                    ),
                    0.0f, (density.floatValue - 1) * spacing / 2, 1
                ),
                null, ContentScale.Crop, 0.0f, null, composer, 24624, 104
            )
            val bottomAlignment = Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.b.a
            val barModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.d_2.f(
                    boxScope.a(modifier, bottomAlignment),
                    Dimens.adaptive(22, 6, 1, composer)
                ),
                1.0f
            )
            val barColor = Color(247, 244, 255, 255)
            // Only the top corners are rounded, and both use the same adaptive radius. The bottom
            // corners stay square against the card edge.
            val topEnd: Float = Dimens.adaptive(20, 6, 1, composer)
            BoxLayouts.box(
                androidx.compose.foundation.a_2.b(
                    barModifier,
                    barColor,
                    RoundedCornerShape(topStart = Dp(Dimens.adaptive(20, 6, 1, composer)), topEnd = Dp(topEnd))
                ),
                composer,
                0
            )
            // The bar and the text are both aligned BottomCenter. The text is emitted after the
            // bar, so it is drawn on top of it.
            val statusModifier = boxScope.a(modifier, bottomAlignment)
            detailScreen.renderStatusText(
                this.challengeType,
                statusModifier,
                this.challengeState.value,
                composer,
                0
            )
            // This closes the node opened by startReusableNode. Every child above must stay
            // between these two calls.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
