/*
 * Holds four composable or layout bodies, selected by kind; each casts its untyped arguments to
 * the types it expects. Kind 0 draws a column on the page background with two image rows, and each
 * row's label starts with a colored, semi-bold figure. Kind 1 draws a padded body-text label. Kind
 * 2 is a layout body that measures its child with a vertical offset and reports a shorter height.
 * Any other kind emits a SimpleBox when the composer does not skip. The scale field feeds
 * paddings, a pixel conversion or a box modifier, so its meaning depends on kind.
 */
package app.guide.beforeafter

import animation.SlideAnimationScope
import font.FontWeight
import functions.TriFunction
import graphics.ColorKit
import graphics.ColorValues
import helpers.ComposeHelpers
import layout.Arrangements
import layout.ColumnPolicies
import layout.SimpleBox
import material.PlaceWithOffset
import material.TextKit
import measure.LayoutScope
import measure.MeasurableNode
import node.NodeSetters
import runtime.Composer
import app.core2.Updater
import shapes.Shapes
import spacing.Paddings
import style.TextAlignment
import app.codec.AnnotatedStringBuilder
import app.codec.SpanStyle
import app.codec.TextStyle2
import theme.AppColors
import theme.AppTypography
import toolkit.StringResources
import ui.Alignments
import ui.ComposedModifiers
import A0.ModifierCompanion
import unit.ConstraintOps
import unit.Constraints

class ProgressStatsContent(
    @JvmField val scale: Float,
    @JvmField val kind: Int,
) : TriFunction {
    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val animatedVisibility = p1 as SlideAnimationScope
                val composer = p2 as Composer
                p3 as Int

                val modifier = ModifierCompanion.INSTANCE
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    AppColors.pageBackground,
                    ColorKit.defaultShape
                )
                // Emits the column node by hand: measure policy, locals, key hash and modifier.
                val columnPolicy =
                    ColumnPolicies.measurePolicy(Arrangements.vertical, Alignments.horizontal, composer, 0)
                val compositeHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                // The background modifier is materialized here instead of the bare companion, so
                // the background belongs to the column node itself.
                val materialized = ComposedModifiers.materialize(background, composer)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                Updater.set(locals, NodeSetters.setLocals, composer)
                val setHash = NodeSetters.setCompositeHash
                if (composer.inserting || composer.nextSlot() != compositeHash) {
                    ComposeHelpers.updateCompositeHash(compositeHash, composer, compositeHash, setHash)
                }
                Updater.set(materialized, NodeSetters.setModifier, composer)

                val streakLabel = StringResources.stringResource(2131951642, composer)
                val streakBuilder = AnnotatedStringBuilder()
                val fontSize = com.bumptech.glide.f_2.M(24)
                val streakColor = ColorKit.color(4280855939L)
                val semiBold = FontWeight.semiBold
                val fontFamily = AppTypography.fontFamily
                // pushStyle returns an index that pop needs. The try/finally pops it even if
                // append throws, so only "3X " gets the colored semi-bold span and the label
                // appended afterwards stays unstyled.
                val streakIndex = streakBuilder.pushStyle(
                    SpanStyle(
                        streakColor, fontSize, semiBold, null, null, fontFamily, null, 0L,
                        null, null, null, 0L, null, null, 65496
                    )
                )
                try {
                    streakBuilder.append("3X ")
                } finally {
                    streakBuilder.pop(streakIndex)
                }
                streakBuilder.append(streakLabel)
                val streakStr = streakBuilder.toAnnotatedString()
                // Each row's padding scales. With scale 0.5, this row's 33 becomes 16.5 and the
                // next row's 30 becomes 15.
                AppImage(
                    Paddings.padding(modifier, 0.0f, 33 * scale, 0.0f, 0.0f, 13),
                    2131231231,
                    streakStr,
                    composer,
                    48
                )

                val passRateLabel = StringResources.stringResource(2131951643, composer)
                val passRateBuilder = AnnotatedStringBuilder()
                // Same size, weight and family as the first figure; only the color differs.
                val passRateFontSize = com.bumptech.glide.f_2.M(24)
                val passRateColor = ColorKit.color(4284127231L)
                val passRateIndex = passRateBuilder.pushStyle(
                    SpanStyle(
                        passRateColor, passRateFontSize, semiBold, null, null, fontFamily, null, 0L,
                        null, null, null, 0L, null, null, 65496
                    )
                )
                try {
                    passRateBuilder.append("92% ")
                } finally {
                    passRateBuilder.pop(passRateIndex)
                }
                passRateBuilder.append(passRateLabel)
                val passRateStr = passRateBuilder.toAnnotatedString()
                AppImage(
                    Paddings.padding(modifier, 0.0f, 30 * scale, 0.0f, 0.0f, 13),
                    2131231232,
                    passRateStr,
                    composer,
                    48
                )
                // Closes the column opened by startNode; both image rows are its children.
                composer.endNode(true)
            }
            1 -> {
                val animatedVisibility = p1 as SlideAnimationScope
                val composer = p2 as Composer
                p3 as Int

                // The same 20 goes into the first and third padding slots, while the second slot
                // scales: with scale 1.25 it becomes 40.
                val horizontal = 20f
                val modifier = Paddings.padding(ModifierCompanion.INSTANCE, horizontal, 32 * scale, horizontal, 0.0f, 8)
                val label = StringResources.stringResource(2131951774, composer)
                val color = AppColors.textColor
                val style = TextStyle2.copy(
                    AppTypography.body, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                    com.bumptech.glide.f_2.M(20), null, null, null, 16646141
                )
                // Font size and line height stay at 16 and 20 whatever scale is, and this text
                // passes an explicit TextAlignment(3).
                TextKit.text(
                    label, modifier, color, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    style, composer, 384, 0, 65016
                )
            }
            2 -> {
                val scope = p1 as LayoutScope
                val measurable = p2 as MeasurableNode
                val constraints = p3 as Constraints
                // The layout scope converts scale, so dimen and every value derived from it are in
                // pixels.
                val dimen = scope.toPixels(scale)
                val value = constraints.value
                val doubled = dimen * 2
                // Measures with twice the padding as vertical offset and lays out that much shorter.
                val placeable = measurable.measure(ConstraintOps.offset(0, doubled, value))
                // Subtracting doubled cancels the offset added to the constraints. With dimen 8, a
                // child measured 100 tall gives a layout 84 tall, and PlaceWithOffset receives 8
                // with the placeable.
                val height = placeable.height - doubled
                return LayoutScope.layout(scope, placeable.width, height, PlaceWithOffset(dimen, 1, placeable))
            }
            else -> {
                val it = p1 as String

                val composer = p2 as Composer
                val intValue = p3 as Int
                // Bit 0 of the flags, and whether bits 0 and 4 together equal 16, decide
                // execution. Flags 16 give shouldExecute(0, false), while flags 1 give (1, true).
                // When it declines, skipToGroupEnd skips the group's content.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, scale)
                    SimpleBox.show(
                        com.bumptech.glide.c_2.n(
                            1.2f,
                            ColorValues.withAlpha(0.9f, ColorValues.shade),
                            modifier,
                            Shapes.standard
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Kinds 0 and 1 and the final kind reach this shared return of Unit; only kind 2 returns
        // the layout result.
        return Unit
    }
}
