/*
 * Draws a challenge's header card as a Box built directly on the composer: it opens one layout
 * node, sets its measure policy, composition locals, key hash and modifier, and then composes
 * three children before closing the node. The children are the header image chosen by
 * challengeType, a rounded bar pinned to the bottom, and the detail screen's HeaderContent drawn
 * over that bar. The image's zoom and vertical shift follow the shared density float. The
 * file-wide Suppress lets the code reach Compose members such as shouldExecute,
 * maybeCachedBoxMeasurePolicy and materialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import app.compose.compose
import app.ui.dimens.scaledDp
import app.period.ChallengeState
import app.period.ChallengeType
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset

class ChallengeCardContent(
    val size: Float, val detailScreen: ChallengeDetailFragment, val challengeType: ChallengeType,
    val spacing: Float, val density: MutableFloatState, val challengeState: State<ChallengeState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The low two bits of changed equal 2 when the caller reports no change, and the composer
        // may then skip the whole group and keep the nodes from the last pass.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier
            val boxModifier = modifier.height(this.size.dp).fillMaxWidth()
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            // Emits the outer box layout node directly on the composer.
            composer.startReusableNode()
            // A node is created only on the first composition. Later passes reuse it, and the
            // Updater setters below apply a value only when it differs from the stored one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table and pushed to the node only when it is new
            // or differs from the stored hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // This when is an exhaustive expression over ChallengeType, so a new type will not
            // compile until it gets a header drawable.
            val resId: Int = when (this.challengeType) {
                ChallengeType.Streak -> R.drawable.challenge_header_streak
                ChallengeType.CampusGlowup -> R.drawable.challenge_header_campus_glowup
                ChallengeType.GreenPrescription -> R.drawable.challenge_header_green_prescription
                ChallengeType.PrivaTro -> R.drawable.challenge_header_bed_making
                ChallengeType.Streak2026 -> R.drawable.challenge_header_apex_streak
            }
            val painter = composer.compose { painterResource(resId) }
            val fillElement = Modifier.fillMaxSize()
            val scale: Float = density.floatValue
            // The image fills the box and is cropped, scaled by density on both axes and moved
            // down by (density - 1) * spacing / 2 dp. For density 1.2 and spacing 100 that is 10
            // dp; density 1 leaves it unmoved.
            composer.compose { Image(
                painter, null,
                fillElement.scale(
                        scale,
                        scale
                    ).offset(y = ((density.floatValue - 1) * spacing / 2).dp),
                Alignment.Center, ContentScale.Crop, 1.0f, null
            ) }
            val bottomAlignment = Alignment.BottomCenter
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            val barModifier = with(boxScope) { modifier.align(bottomAlignment) }.height((composer.compose { scaledDp(22) }.value).dp).fillMaxWidth()
            val barColor = Color(247, 244, 255, 255)
            val topEnd: Float = composer.compose { scaledDp(20) }.value
            // The bar is 22 scaled dp tall and full width, with only its top corners rounded by 20
            // scaled dp. It is composed before the header content, so it is drawn beneath it.
            composer.compose { Box(
                barModifier.background(
                    barColor, RoundedCornerShape(topStart = Dp(composer.compose { scaledDp(20) }.value), topEnd = Dp(topEnd))
                )
            ) }
            val statusModifier = with(boxScope) { modifier.align(bottomAlignment) }
            composer.compose { detailScreen.HeaderContent(
                this.challengeType,
                statusModifier,
                this.challengeState.value
            ) }
            // This closes the node opened by startReusableNode, and every child composed since
            // then belongs to this box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
