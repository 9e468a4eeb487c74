/*
 * Draws one small box node whose centred text is the last two digits of the date derived from
 * value, styled by variant. Every branch runs the same fixed sequence on the composer: start a
 * reusable node, create or reuse it, set the measure policy, locals, key hash and modifier, render
 * the text, then end the node. These calls must stay paired and in that order. Branches differ
 * only in background modifier, base text style and text alpha. When shouldExecute declines, the
 * group is skipped and nothing is emitted.
 */
package app.ui.compose

import com.bumptech.glide.f_2
import graphics.Color2
import graphics.ColorFactory
import helpers.CompositionHelpers
import layout.BoxMeasurePolicy
import app.ui.lambdas.TextComposable
import measure.MeasureLayout
import node.ComposeNodeConstants
import node.ComposeNodeFactory
import node.ComposeNodeSetter
import runtime.Composer
import app.core2.CompositionLocalMap
import app.core2.Updater
import shape.CornerRadius
import app.codec.TextStyle2
import theme.TextStyles
import app.util3.DateUtils
import ui.Alignments
import ui.Modifier2
import A0.ModifierCompanion
import ui.ModifierMaterializer

/**
 * value feeds only DateUtils.dayIndexToYmd, and variant only selects the branch.
 */
public class BadgeLabelContent(public val value: Int, public val variant: Int) : Function2<Any?, Any?, Any?> {

    // variant 0 draws a bordered cell, 1 and any other value a filled one
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val value = this.value
        val modifier = ModifierCompanion
        when (variant) {
            0 -> {
                // Both casts throw if the caller passes other types, and p2 as Int also throws
                // when p2 is null.
                val composer: Composer = p1 as Composer
                val intValue: Int = p2 as Int
                // The low bits of the flags decide the arguments: p2 = 1 gives shouldExecute(1,
                // true), while p2 = 2 or 6 gives shouldExecute(0, false).
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val sized: Modifier2 = androidx.compose.foundation.layout.d_2.o(modifier, 32)
                    // Only this branch builds its modifier through c_2.n, with a 1 and a colour
                    // from fromArgb; the other two branches use a_2.b.
                    val mod_1: Modifier2 = com.bumptech.glide.c_2.n(
                        1,
                        ColorFactory.fromArgb(203494450),
                        sized,
                        CornerRadius.shape
                    )
                    val boxMeasurePolicy: MeasureLayout =
                        BoxMeasurePolicy.measure(Alignments.center, false)
                    // Long.hashCode folds the 64-bit key into 32 bits as high xor low, so
                    // 0x100000001 becomes 1 xor 1 = 0.
                    val hash_0: Int = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val compositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    // The materialised mod_2, not mod_1, is what the node receives further down.
                    val mod_2: Modifier2 = ModifierMaterializer.materialize(mod_1, composer)
                    val factory: ComposeNodeFactory = ComposeNodeConstants.factory
                    // Opens the node that endNode(true) closes; a new node is created only while
                    // the composer is inserting, and otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(boxMeasurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    Updater.set(compositionLocalMap, ComposeNodeConstants.setCompositionLocals, composer)
                    var function2: ComposeNodeSetter = ComposeNodeConstants.setKeyHash
                    // The key hash is written on first insertion or when the remembered value no
                    // longer equals hash_0, so an unchanged key causes no update.
                    if (composer.inserting || composer.rememberedValue() != hash_0) {
                        CompositionHelpers.applyKeyHash(hash_0, composer, hash_0, function2)
                    }
                    Updater.set(mod_2, ComposeNodeConstants.setModifier, composer)
                    // day of month from the yyyyMMdd value
                    val str: String = java.lang.String.valueOf(DateUtils.dayIndexToYmd(value) % 100)
                    // Variant 0 starts from TextStyles.emphasis, while variant 1 and the rest
                    // start from TextStyles.regular with the same f_2.M(14) argument.
                    var style: TextStyle2 = TextStyle2.copy(TextStyles.emphasis, 0L, f_2.M(14), null, 0L, null, 0, 0L, null, null, null, 0xFFFFFD)
                    // Text alpha by variant: 0.4 here, full Color2.base for variant 1, and 0.2 for
                    // any other variant.
                    var color: Long = Color2.withAlpha(0.4f, Color2.base)
                    TextComposable.render(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 0xFFFA)
                    // Balances startReusableNode on every executing path.
                    composer.endNode(true)
                } else {
                    // Moves past this group without emitting the box or its text.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same node sequence as variant 0; only the background, style and text colour differ.
            1 -> {
                val composer2: Composer = p1 as Composer
                val intValue2: Int = p2 as Int
                if (composer2.shouldExecute(intValue2 and 1, (intValue2 and 3) != 2)) {
                    // Background comes from a_2.b with a colour from fromLong, instead of the
                    // c_2.n call used by variant 0.
                    val mod_3: Modifier2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.o(modifier, 32),
                        ColorFactory.fromLong(4294241534L),
                        CornerRadius.shape
                    )
                    val boxMeasurePolicy2: MeasureLayout =
                        BoxMeasurePolicy.measure(Alignments.center, false)
                    val hash_2: Int = java.lang.Long.hashCode(composer2.compoundKeyHash)
                    val compositionLocalMap2: CompositionLocalMap = composer2.getCurrentCompositionLocalMap()
                    val mod_4: Modifier2 = ModifierMaterializer.materialize(mod_3, composer2)
                    val factory2: ComposeNodeFactory = ComposeNodeConstants.factory
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory2)
                    } else {
                        composer2.useNode()
                    }
                    Updater.set(boxMeasurePolicy2, ComposeNodeConstants.setMeasurePolicy, composer2)
                    Updater.set(compositionLocalMap2, ComposeNodeConstants.setCompositionLocals, composer2)
                    var function22: ComposeNodeSetter = ComposeNodeConstants.setKeyHash
                    if (composer2.inserting || composer2.rememberedValue() != hash_2) {
                        CompositionHelpers.applyKeyHash(hash_2, composer2, hash_2, function22)
                    }
                    Updater.set(mod_4, ComposeNodeConstants.setModifier, composer2)
                    // String.valueOf drops a leading zero, so a date value ending in 05 shows "5".
                    val str_2: String = java.lang.String.valueOf(DateUtils.dayIndexToYmd(value) % 100)
                    var style2: TextStyle2 = TextStyle2.copy(TextStyles.regular, 0L, f_2.M(14), null, 0L, null, 0, 0L, null, null, null, 0xFFFFFD)
                    var color2: Long = Color2.base
                    TextComposable.render(str_2, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style2, composer2, 384, 0, 0xFFFA)
                    composer2.endNode(true)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 or 1, such as 2 or -1, lands here and renders like
                // variant 1 apart from its colours.
                val composer3: Composer = p1 as Composer
                val intValue3: Int = p2 as Int
                if (composer3.shouldExecute(intValue3 and 1, (intValue3 and 3) != 2)) {
                    // The colour is given as four separate components, not as the single number
                    // used by the other branches.
                    val mod_5: Modifier2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.o(modifier, 32),
                        ColorFactory.fromRgba(244, 236, 254, 255),
                        CornerRadius.shape
                    )
                    val boxMeasurePolicy3: MeasureLayout =
                        BoxMeasurePolicy.measure(Alignments.center, false)
                    val hash_4: Int = java.lang.Long.hashCode(composer3.compoundKeyHash)
                    val compositionLocalMap3: CompositionLocalMap = composer3.getCurrentCompositionLocalMap()
                    val mod_6: Modifier2 = ModifierMaterializer.materialize(mod_5, composer3)
                    val factory3: ComposeNodeFactory = ComposeNodeConstants.factory
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(factory3)
                    } else {
                        composer3.useNode()
                    }
                    Updater.set(boxMeasurePolicy3, ComposeNodeConstants.setMeasurePolicy, composer3)
                    Updater.set(compositionLocalMap3, ComposeNodeConstants.setCompositionLocals, composer3)
                    var function23: ComposeNodeSetter = ComposeNodeConstants.setKeyHash
                    if (composer3.inserting || composer3.rememberedValue() != hash_4) {
                        CompositionHelpers.applyKeyHash(hash_4, composer3, hash_4, function23)
                    }
                    Updater.set(mod_6, ComposeNodeConstants.setModifier, composer3)
                    val str_3: String = java.lang.String.valueOf(DateUtils.dayIndexToYmd(value) % 100)
                    var style3: TextStyle2 = TextStyle2.copy(TextStyles.regular, 0L, f_2.M(14), null, 0L, null, 0, 0L, null, null, null, 0xFFFFFD)
                    // 0.2 alpha gives the faintest text of the three variants.
                    var color3: Long = Color2.withAlpha(0.2f, Color2.base)
                    TextComposable.render(str_3, null, color3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style3, composer3, 384, 0, 0xFFFA)
                    composer3.endNode(true)
                } else {
                    composer3.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
