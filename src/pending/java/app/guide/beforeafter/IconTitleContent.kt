/*
 * Composes a column holding an image with a title below it; the title's font size and line height
 * scale with size. Invoke gets the animated-visibility scope, the composer and the flags as
 * untyped arguments and casts them. It then emits the column node directly on the composer, emits
 * the children and closes the node.
 */
package app.guide.beforeafter

import animation.SlideAnimationScope
import functions.TriFunction
import helpers.ComposeHelpers
import image.Images
import layout.Arrangements
import layout.ColumnPolicies
import material.TextKit
import node.NodeSetters
import painting.Painters
import runtime.Composer
import app.core2.Updater
import spacing.Paddings
import app.codec.TextStyle2
import theme.AppColors
import theme.AppTypography
import toolkit.StringResources
import ui.Alignments
import ui.ComposedModifiers
import A0.ModifierCompanion

class IconTitleContent(
    @JvmField val size: Float,
) : TriFunction {
    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?,
    ): Any? {

        val animatedVisibility = p1 as SlideAnimationScope
        val composer = p2 as Composer
        (p3 as Number).toInt()

        // Emits the column node by hand: measure policy, locals, key hash and modifier.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, composer, 0)
        val compositeHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val modifier = ModifierCompanion.INSTANCE
        val materialized = ComposedModifiers.materialize(modifier, composer)
        val factory = NodeSetters.factory
        composer.startNode()
        // A first composition creates the node from the factory, and a recomposition reuses the
        // existing node. The setters below run in both cases.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
        Updater.set(locals, NodeSetters.setLocals, composer)
        val setHash = NodeSetters.setCompositeHash
        // The composite hash is written only when inserting or when the stored slot differs from
        // the current hash, so an unchanged node skips the update on recomposition.
        if (composer.inserting || composer.nextSlot() != compositeHash) {
            ComposeHelpers.updateCompositeHash(compositeHash, composer, compositeHash, setHash)
        }
        Updater.set(materialized, NodeSetters.setModifier, composer)

        Images.image(
            Painters.painterResource(2131231302, 6, composer),
            null, null, null, null, 0.0f, null, composer, 48, 124
        )

        val textModifier = androidx.compose.foundation.layout.d_2.d(
            Paddings.padding(modifier, 0.0f, 16f, 0.0f, 0.0f, 13),
            1.0f
        )
        val title = StringResources.stringResource(2131951749, composer)
        val color = AppColors.textColor
        val headline = AppTypography.headline
        // Font size and line height both multiply by size. With size 1.5, the bases 32 and 38
        // become 48 and 57.
        val scale = size
        TextKit.text(
            title, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextStyle2.copy(
                headline, 0L, com.bumptech.glide.f_2.P(32 * scale, 4294967296L), null, 0L, null, 0,
                com.bumptech.glide.f_2.P(38 * scale, 4294967296L), null, null, null, 16646141
            ),
            composer, 384, 0, 65528
        )
        // Closes the node opened by startNode above; the image and text emitted in between become
        // its children.
        composer.endNode(true)
        return Unit
    }
}
