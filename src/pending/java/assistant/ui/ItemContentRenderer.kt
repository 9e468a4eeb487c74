/*
 * Draws one item of a selectable list, choosing its content by kind and sharing selectedState
 * across all items. Kind 0 emits a box whose content fades and slides in once selectedState passes
 * the item's index; every other kind emits a weighted, clickable box whose click action is a
 * SelectIndexAction bound to the index and selectedState, with text styled by whether the item is
 * the selected one. Each branch first merges per-argument change flags into effectiveChanged, then
 * asks the composer whether to emit the node or skip the whole group.
 */
package assistant.ui

import clicks.ClickModifiers

import colors.ColorValues

import content.ItemContentLambda

import functions.FiveArgFunction

import keys.KeyHashUpdater

import lambdas.ComposableLambdas

import layouts.BoxLayout
import layouts.ListItemScope
import layouts.RowItemScope

import ai.chat3.QuickOption

import nodes.NodeUpdaters

import offsets.IntTransform

import runtime.Composer
import runtime.ComposerDefaults
import app.core2.IntState
import runtime.RuntimeHelpers

import selection.SelectIndexAction

import styles.TextStyleSpec

import texts.TextViews

import theme.TextStyles

import transitions.ExitEffect
import transitions.Transitions

import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * selectedState is shared by every item drawn through this renderer; kind is fixed per instance
 * and picks the branch in invoke.
 */
class ItemContentRenderer(
    @JvmField val selectedState: IntState,
    @JvmField val kind: Int,
) : FiveArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any =
        when (kind) {
            // Kind 0: p1 must be a ListItemScope, p2 the Int index, p3 a QuickOption, p4 the
            // Composer and p5 the caller's flags; other types throw ClassCastException.
            0 -> {
                p1 as ListItemScope
                val index = p2 as Int
                val item = p3 as QuickOption
                val composer = p4 as Composer
                val changed = p5 as Int

                // Marks which arguments changed since the last composition
                var effectiveChanged =
                    if ((changed and 0x30) == 0) {
                        // When the caller left bits 0x30 clear, the index is checked here: 0x20
                        // marks it changed and 0x10 unchanged, so changed = 0 with the same index
                        // as before gives 0x10.
                        changed or (if (composer.changedInt(index)) 0x20 else 0x10)
                    } else {
                        changed
                    }
                if ((changed and 0x180) == 0) {
                    // Same rule for the item in bits 0x180: 0x100 when changed, 0x80 when not.
                    effectiveChanged = effectiveChanged or (if (composer.changed(item)) 0x100 else 0x80)
                }

                // The second argument is false only when the masked flags equal 0x490, that is
                // index unchanged (0x10), item unchanged (0x80), the caller's 0x400 bit set and
                // bit 0 clear; any other combination gives true.
                if (composer.shouldExecute(effectiveChanged and 1, (effectiveChanged and 0x491) != 0x490)) {
                    val modifier = androidx.compose.foundation.layout.d_2.f(ModifierRoot.INSTANCE, 42)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    // Emits the box layout node
                    composer.startReusableNode()
                    // A node is created only while inserting; on later passes the existing node is
                    // reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    RuntimeHelpers.updateNode(locals, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    // The key hash is written when the node is new or when the stored value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(materialized, NodeUpdaters.SET_MODIFIER, composer)
                    // Content shows only once selectedState exceeds the index, e.g. selectedState
                    // 3 shows items 0, 1 and 2 and hides item 3.
                    val visible = selectedState.intValue() > index
                    var enterOffset = composer.rememberedValue()
                    if (enterOffset === ComposerDefaults.EMPTY) {
                        // IntTransform(22) is created once and reused as the slide-in offset
                        // function on every later pass.
                        enterOffset = IntTransform(22)
                        composer.updateRememberedValue(enterOffset)
                    }
                    androidx.compose.animation.b.d(
                        visible,
                        null,
                        Transitions.slideIn(1, enterOffset as Function1<*, *>).plus(Transitions.fadeIn(null, 3)),
                        ExitEffect.NONE,
                        null,
                        ComposableLambdas.remember(650257722, ItemContentLambda(item, 11), composer),
                        composer,
                        196992,
                        18,
                    )
                    // Closes the node opened by startReusableNode above.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every kind other than 0 lands here; p1 is a RowItemScope and p3 the item's
                // String text.
                val scope = p1 as RowItemScope
                val index = p2 as Int
                val text = p3 as String
                val composer = p4 as Composer
                val changed = p5 as Int
                // Kind 1 passes 14 to f_2.M and uses no replace groups; any other kind here passes
                // 16 and splits the selected and unselected text into keyed replace groups.
                val isSelectedBranch = kind != 1

                var effectiveChanged = changed
                if ((changed and 6) == 0) {
                    // The scope adds a third flag pair in bits 0x6: 4 when changed, 2 when
                    // unchanged.
                    effectiveChanged = effectiveChanged or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x30) == 0) {
                    effectiveChanged = effectiveChanged or
                        if (composer.changedInt(index)) 0x20 else 0x10
                }
                if ((changed and 0x180) == 0) {
                    effectiveChanged = effectiveChanged or
                        if (composer.changed(text)) 0x100 else 0x80
                }

                // False only when the masked flags equal 0x492: scope unchanged (0x2), index
                // unchanged (0x10), text unchanged (0x80), 0x400 set and bit 0 clear.
                if (composer.shouldExecute(effectiveChanged and 1, (effectiveChanged and 0x493) != 0x492)) {
                    val modifier =
                        androidx.compose.foundation.layout.d_2.b(
                            RowItemScope.weight(scope, ModifierRoot.INSTANCE, 1f),
                            1f,
                        )

                    // True only when the index pair is 0x20 with 0x40 clear; 0x30 and 0x10 do not
                    // count, so the remembered click action is rebuilt only for a flagged index
                    // change or on first use.
                    val indexChanged = (effectiveChanged and 0x70) == 0x20
                    var onClick = composer.rememberedValue()
                    if (indexChanged || onClick === ComposerDefaults.EMPTY) {
                        onClick =
                            SelectIndexAction(
                                index,
                                selectedState,
                                if (isSelectedBranch) 1 else 0,
                            )
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = ClickModifiers.clickable(3, modifier, onClick as Function0<*>, false)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(clickableModifier, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    // Emits the box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.updateNode(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    RuntimeHelpers.updateNode(locals, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.updateNode(materialized, NodeUpdaters.SET_MODIFIER, composer)
                    // Kind 1 uses one call whose colour is full DEFAULT_COLOR for the selected
                    // index and half alpha otherwise, so only the style follows the selection.
                    if (!isSelectedBranch) {
                        val style = TextStyles.EMPHASIS
                        val fontSize = com.bumptech.glide.f_2.M(14)
                        // effectiveChanged shr 6 and 0xe moves the text flag pair from 0x180 down
                        // to 0x6, e.g. 0x100 becomes 0x4 and 0x80 becomes 0x2.
                        TextViews.text(
                            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(
                                style,
                                if (index == selectedState.intValue()) {
                                    ColorValues.DEFAULT_COLOR
                                } else {
                                    ColorValues.withAlpha(0.5f, ColorValues.DEFAULT_COLOR)
                                },
                                fontSize, null, 0L, null, 0, 0L, null, null, null, 16777212,
                            ),
                            composer, effectiveChanged shr 6 and 0xe, 0, 65534,
                        )
                    } else if (index == selectedState.intValue()) {
                        // The selected item uses EMPHASIS at full colour in its own replace group
                        // and unselected items use NORMAL at half alpha in another, so a change of
                        // selection swaps the group.
                        composer.startReplaceGroup(-1040151945)
                        val style = TextStyles.EMPHASIS
                        val fontSize = com.bumptech.glide.f_2.M(16)
                        TextViews.text(
                            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(
                                style, ColorValues.DEFAULT_COLOR, fontSize, null, 0L, null, 0, 0L, null, null, null,
                                16777212,
                            ),
                            composer, effectiveChanged shr 6 and 0xe, 0, 65534,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1039739986)
                        val style = TextStyles.NORMAL
                        val fontSize = com.bumptech.glide.f_2.M(16)
                        TextViews.text(
                            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleSpec.copy(
                                style, ColorValues.withAlpha(0.5f, ColorValues.DEFAULT_COLOR), fontSize, null, 0L,
                                null, 0, 0L, null, null, null, 16777212,
                            ),
                            composer, effectiveChanged shr 6 and 0xe, 0, 65534,
                        )
                        composer.endGroup(false)
                    }
                    // Closes the row box node opened by startReusableNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
