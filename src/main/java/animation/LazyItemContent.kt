/*
 * Renders one of several Compose item bodies, chosen by kind, from a single shared MutableState
 * whose value is cast to whatever that kind expects: a Boolean, String, List of FocusedTaskData,
 * Number or IconItem. Each instance is called as a three-argument lambda that receives a receiver
 * scope, the Composer and an Int of change flags. Most branches pass those flags to shouldExecute
 * and call skipToGroupEnd instead of drawing when it returns false. The list branches also emit a
 * layout node themselves, so their startNode/endNode and replace-group calls must stay paired.
 */
package animation

import androidx.compose.foundation.background
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import material.TextComposables
import androidx.compose.runtime.MutableState
import typography.TextAppearance
import androidx.compose.runtime.Composer
import focus.FocusedTaskData
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.aspectRatio

// kind selects which item content is rendered from the observed state.
class LazyItemContent(
    val kind: Int,
    val state: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always returns Unit. A null or wrongly typed state value for the current kind makes its cast
     * throw.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        var a2 = ui.EmptyModifier.instance
        val state = this.state
        // Kind 2 and every value outside 0..4 run the same list body and differ only in their
        // replace-group keys.
        when (kind) {
            0 -> {
                val s = o1 as androidx.compose.foundation.layout.BoxScope
                val composer = o2 as Composer
                var intValue = o3 as Int
                val k1 = DrinkDetailFragment.SCREEN_STABILITY
                val composeModifier = androidx.compose.ui.Alignment.Center
                // When bits 1 and 2 are both clear, the flags say nothing yet about s, so
                // composer.changed(s) decides: 4 is or-ed in if the scope differs from last time,
                // 2 if it does not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changed(s)) 4 else 2)
                }
                // shouldExecute gets false as its first argument only when intValue and 19 is
                // exactly 18, with bit 0 passed second. For example, flags of 2 give 2 and draw,
                // and when shouldExecute returns false the whole group is skipped.
                if (!composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else if (state.value as Boolean) {
                    // Separate replace-group keys keep the spinner and image as distinct groups,
                    // so flipping the Boolean swaps one for the other.
                    composer.startReplaceGroup(1584278469)
                    progress.Indicators.spinner(with(s) { a2.size(15.dp).align(composeModifier) }, colors.Colors.background, composer, 48, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1584655832)
                    // aspectRatio 1.25 on a 15dp width gives a 12dp height (15 / 1.25).
                    images.Images.image(resources.ResourceUi.painter(2131231082, 6, composer), null, with(s) { a2.width(15.dp).aspectRatio(1.25f).align(composeModifier) }, null, null, 0.0f, null, composer, 48, 120)
                    composer.endReplaceGroup()
                }
                return kotlin.Unit
            }

            1 -> {
                val a = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = o3 as Int
                onboarding.IntroFragment.SCREEN_STABILITY
                // Item-scope branches use mask 17 against 16 rather than 19 against 18, so only
                // bit 0 and one 3-bit field take part.
                if (!composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    if (debug.DebugFlags.enabled) {
                        logging.Logger.javaClass
                    }
                    // The state value must be a String, which is passed to an animation laid out
                    // 200dp high.
                    media.Animations.animation(a2.height(200.dp), state.value as String, 0.0f, composer, 6, 4)
                }
                return kotlin.Unit
            }

            2 -> {
                val a = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = o3 as Int
                if (!composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // This builds a full-width card with 16dp horizontal padding, the background
                    // colour and a rounded(20) shape, and it becomes the modifier of the column
                    // node emitted below.
                    val density = spacing.Paddings.paddingSymmetric(a2.fillMaxWidth(), 16f, 0.0f, 2).background(colors.Colors.background, shapes.Shapes.rounded(20))
                    val composeModifier = arrange.Columns.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // Long.hashCode folds the 64-bit composite key into an Int by xor-ing its high
                    // and low halves. That Int is the value compared with the remembered one
                    // before the key hash is written.
                    val long = composer.compositeKeyHashCode
                    val intHashCode = java.lang.Long.hashCode(long)
                    val hashTagProvider = composer.currentCompositionLocalMap
                    val composeModifier2 = ui.Modifiers.materialize(density, composer)
                    nodes.UiNode.companion.javaClass
                    val emitterBaseline = nodes.NodeSetters.constructor
                    // A node is created only while the composer is inserting. On recomposition the
                    // existing node is reused, and the endNode after the list must close this
                    // startNode.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(emitterBaseline)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeSupport.set(composeModifier, nodes.NodeSetters.setMeasurePolicy, composer)
                    runtime.ComposeSupport.set(hashTagProvider, nodes.NodeSetters.setLocalMap, composer)
                    val cc = nodes.NodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or the remembered value no
                    // longer matches, so recompositions with an unchanged key skip the write.
                    if (composer.inserting || composer.rememberedValue() != intHashCode) {
                        composeutil.NodeUpdates.applyKeyHash(intHashCode, composer, intHashCode, cc)
                    }
                    // The modifier is set last, after the measure policy, local map and key hash.
                    runtime.ComposeSupport.set(composeModifier2, nodes.NodeSetters.setModifier, composer)
                    composer.startReplaceGroup(-1783709664)
                    (state.value as List<*>).forEachIndexed { b, item ->
                        tips.TipRows.tipRow(item as FocusedTaskData, null, composer, 0)
                        // A divider follows every item but the last. A 3-item list gets dividers
                        // after items 0 and 1, and an empty list emits the node with no rows.
                        if (b < (state.value as List<*>).size - 1) {
                            composer.startReplaceGroup(592137620)
                            resources.ResourceUi.divider(spacing.Paddings.paddingSymmetric(a2.fillMaxWidth(), 16f, 0.0f, 2), colors.Colors.withAlpha(0.05f, colors.Colors.foreground), 1, 0.0f, composer, 432, 8)
                        } else {
                            // An empty group on the last item keeps exactly one replace group per
                            // item, so the endReplaceGroup below always has a match.
                            composer.startReplaceGroup(582930682)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return kotlin.Unit
            }

            3 -> {
                val a = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = o3 as Int
                history.HistoryFragment.LIST_STABILITY
                if (!composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // toInt truncates fractions, so a value of 2.7 is shown as 2 before it is
                    // formatted with the unit label.
                    val quantity = (state.value as Number).toInt()
                    units.Units.instance.javaClass
                    val string = strings.Texts.quantityText(quantity, common.Formatting.resolve(units.Units.label))
                    val spanStyle = TextAppearance.create(fonts.Fonts.main, colors.Colors.foreground, 26.sp, null, 0L, null, 0, 0L, null, null, null, 16777212)
                    // The text uses the main font at 26sp with the 20dp padding argument, and the
                    // style built above is passed in as spanStyle.
                    TextComposables.text(string, spacing.Paddings.padding(a2, 20.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, spanStyle, composer, 0, 0, 65532)
                }
                return kotlin.Unit
            }

            4 -> {
                val z2 = o1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = o2 as Composer
                (o3 as Int).javaClass
                // This kind has no shouldExecute check, so the image composes on every call. The
                // state must hold an IconItem, whose iconRes is loaded as the painter.
                images.Images.image(resources.ResourceUi.painter((state.value as icons.IconItem).iconRes, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                return kotlin.Unit
            }

            else -> {
                val a = o1 as LazyItemScope
                val composer = o2 as Composer
                val intValue = o3 as Int
                val ch = tips.TipsFragment.STABILITY
                if (!composer.shouldExecute(intValue and 17 != 16, intValue and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the same body as kind 2 apart from its replace-group keys, so an
                    // edit to one list layout needs the same edit here.
                    val density = spacing.Paddings.paddingSymmetric(a2.fillMaxWidth(), 16f, 0.0f, 2).background(colors.Colors.background, shapes.Shapes.rounded(20))
                    val composeModifier = arrange.Columns.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val long = composer.compositeKeyHashCode
                    val intHashCode = java.lang.Long.hashCode(long)
                    val hashTagProvider = composer.currentCompositionLocalMap
                    val composeModifier2 = ui.Modifiers.materialize(density, composer)
                    nodes.UiNode.companion.javaClass
                    val emitterBaseline = nodes.NodeSetters.constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(emitterBaseline)
                    } else {
                        composer.useNode()
                    }
                    runtime.ComposeSupport.set(composeModifier, nodes.NodeSetters.setMeasurePolicy, composer)
                    runtime.ComposeSupport.set(hashTagProvider, nodes.NodeSetters.setLocalMap, composer)
                    val cc = nodes.NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != intHashCode) {
                        composeutil.NodeUpdates.applyKeyHash(intHashCode, composer, intHashCode, cc)
                    }
                    runtime.ComposeSupport.set(composeModifier2, nodes.NodeSetters.setModifier, composer)
                    composer.startReplaceGroup(-2104183066)
                    (state.value as List<*>).forEachIndexed { b, item ->
                        tips.TipRows.tipRow(item as FocusedTaskData, null, composer, 0)
                        if (b < (state.value as List<*>).size - 1) {
                            composer.startReplaceGroup(1551996096)
                            resources.ResourceUi.divider(spacing.Paddings.paddingSymmetric(a2.fillMaxWidth(), 16f, 0.0f, 2), colors.Colors.withAlpha(0.05f, colors.Colors.foreground), 1, 0.0f, composer, 432, 8)
                        } else {
                            composer.startReplaceGroup(1518269894)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return kotlin.Unit
            }
        }
    }
}
