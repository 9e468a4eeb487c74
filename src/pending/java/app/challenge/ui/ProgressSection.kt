/*
 * Draws a progress indicator in one of two ways, picked by kind. With kind 0 it builds an outer
 * box holding a clipped light-grey row track. Inside that track it places a full-width box filled
 * with color and slid left by an amount taken from progress and the incoming scope. With kind 1 it
 * passes color and progress straight to Helpers.progressBar. Both paths honour the change bitmask
 * and skip their group when it says so.
 */
package app.challenge.ui

import clip.Clipping
import functions.ComposeLambda
import graphics.ColorUtils
import keys.CompositeKeys
import layouts.Arrangements
import layouts.BoxLayout
import layouts.BoxPolicies
import layouts.RowPolicies
import node.ComposeNodeConstants
import runtime.NodeUpdater
import runtime.UiComposer
import shapes.RoundedShapes
import spacing.Paddings
import A0.AlignmentConstants
import ui.ComposedModifiers
import ui.ModifierRoot

/**
 * There is no primary constructor. The two constructors take the same types in opposite order, and
 * that order alone sets kind: (Float, Long) gives 0 and (Long, Float) gives 1.
 */
class ProgressSection : ComposeLambda {
    @JvmField val kind: Int
    @JvmField val progress: Float
    @JvmField val color: Long

    constructor(progress: Float, color: Long) {
        kind = 0
        this.progress = progress
        this.color = color
    }

    constructor(color: Long, progress: Float) {
        kind = 1
        this.color = color
        this.progress = progress
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val boxScope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as UiComposer
                var bitmask = p3 as Int
                // Bits 2 and 4 are added only when the caller set neither: 0 becomes 4 if boxScope
                // changed and 2 otherwise. The test below then compares the masked value against
                // 18.
                if ((bitmask and 6) == 0) {
                    bitmask = bitmask or if (composer.changed(boxScope)) 4 else 2
                }

                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x13) != 18)) {
                    val modifierRoot = ModifierRoot.instance
                    val outer = Paddings.padding(androidx.compose.foundation.layout.d_2.d(modifierRoot, 1.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13)
                    val boxPolicy = BoxPolicies.boxPolicy(AlignmentConstants.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val outerModifier = ComposedModifiers.materialize(outer, composer)
                    val factory = ComposeNodeConstants.nodeFactory
                    // The outer box node is created once on insertion and reused later, with its
                    // measure policy, locals, key hash and modifier pushed in that order.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setter references and the node factory are read once and reused for the
                    // inner row node below.
                    val setMeasurePolicy = ComposeNodeConstants.setMeasurePolicy
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = ComposeNodeConstants.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeConstants.setModifier
                    NodeUpdater.set(outerModifier, setModifier, composer)
                    val track = androidx.compose.foundation.layout.d_2.d(modifierRoot, 1.0f)
                    val center = AlignmentConstants.center
                    // The track clips to a roundedDp(100) shape and is painted rgba(242, 242,
                    // 242); the moving fill below is composed inside this row.
                    val trackModifier = androidx.compose.foundation.a_2.b(
                        Clipping.clip(
                            androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.b.a.a(track, center), 12f),
                            RoundedShapes.roundedDp(100f)
                        ),
                        ColorUtils.rgba(242, 242, 242, 255), ColorUtils.rectangleShape
                    )
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, AlignmentConstants.centerVertically, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ComposedModifiers.materialize(trackModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(rowLocals, setLocals, composer)
                    // As with the outer node, the row's key hash is pushed only when the node is
                    // new or the stored value differs.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(rowModifier, setModifier, composer)
                    val fill = androidx.compose.foundation.layout.d_2.b(modifierRoot, 1.0f)
                    // Shift the full-width fill left so only the progress part stays visible
                    val offsetFactor = progress - 1.0f
                    // The offset is boxScope.c() * (progress - 1). With c() = 200 and progress
                    // 0.25 that gives -150, while progress 1 gives 0 and progress 0 gives -200.
                    // progress is not clamped, so 1.5 would give +100.
                    val offsetFill = androidx.compose.foundation.layout.a_2.i(fill, boxScope.c() * offsetFactor, 0.0f, 2)
                    val fillShape = RoundedShapes.roundedValue(100.0f)
                    BoxLayout.box(
                        Clipping.clip(androidx.compose.foundation.a_2.b(offsetFill, color, fillShape), RoundedShapes.roundedValue(100.0f)),
                        null, Helpers.progressFillContent, composer, 3072, 6
                    )
                    // The first endGroup closes the row node and the second closes the outer box.
                    // They must stay in this order to match the two startNode calls.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as UiComposer
                val bitmask = p3 as Int

                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // Kind 1 needs only the scope type check; color and progress go straight to
                    // the shared progress bar helper.
                    Helpers.progressBar(color, progress, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
