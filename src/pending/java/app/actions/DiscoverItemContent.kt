/*
 * Supplies the per-row composable body for lazy lists; it is called with the item scope, the row
 * index, the Composer and the caller's changed flags. Every branch first folds change checks for
 * the scope and the index into a dirty mask and skips the row when shouldExecute returns false.
 * Kinds 0 and 1 differ only in their group key: both wrap a HabitItemData card in a box node with
 * a background, a shape and padding that depends on position. Any other kind draws a card through
 * cardContent and follows it with a spacer unless the row is the last.
 */
package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import app.cards.CardComposables
import app.core2.ComposeRuntime
import app.core2.Composer
import app.graphics.Color2
import app.graphics.ColorUtils
import habit.model.HabitItemData
import app.helpers.NodeKeys
import app.lambdas.IndexedComposeLambda
import app.node.UiNodeSetters
import app.spacing.Paddings
import A0.AlignmentConstants
import A0.ModifierCompanion
import app.util.ModifierMaterializer
import app.widgets.BoxPolicies
import app.widgets.Spacers

/**
 * items supplies the row data by index, while allItems only decides which row counts as last;
 * DiscoverListBuilder passes the same list for both, so the last-row treatment lands on the final
 * element.
 */
class DiscoverItemContent(
    val items: ArrayList<*>,
    val allItems: ArrayList<*>,
    val kind: Int
) : IndexedComposeLambda {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        return when (kind) {
            0 -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // The caller's flags are used as they are when their scope bits are set; otherwise
                // the composer is asked, and 4 (changed) or 2 (same) is merged in. The index is
                // handled the same way in the 0x30 bits with 32 or 16. Example: changed = 0 with
                // neither value changed gives dirty = 2 or 16 = 18, and 18 and 0x93 is 18, so the
                // second shouldExecute argument is true.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(it)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The cast assumes items holds HabitItemData for kinds 0 and 1; any other
                    // element type throws ClassCastException here.
                    val item = items[index] as HabitItemData
                    composer.startReplaceGroup(672480696)
                    val color = Color2.itemBackground
                    val shape = ColorUtils.itemShape
                    // Edge padding follows the row position. With three rows, index 0 gets 18 and
                    // 0, index 1 gets 11 and 0, and index 2 gets 11 and 24. A single row gets 18
                    // and 24 at index 0. The background and shape are applied before the symmetric
                    // padding of 16.
                    val configuration = Paddings.paddingEdges(
                        Paddings.paddingSymmetric(
                            androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, color, shape),
                            16f,
                            0.0f,
                            2
                        ),
                        0.0f,
                        if (index == 0) 18f else 11f,
                        0.0f,
                        if (index == allItems.lastIndex) 24.0f else 0.0f,
                        5
                    )

                    // emits a box node that holds the item card
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.contentAlignment, false)
                    // The node is set up in a fixed order: startNode, then create on insertion or
                    // reuse otherwise, then the setters, then the child card. The setters write to
                    // whichever node is current, so they cannot move ahead of createNode or
                    // useNode.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(configuration, composer)
                    val factory = UiNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateValue(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeRuntime.updateValue(locals, UiNodeSetters.setLocals, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged compound key costs no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.updateValue(materialized, UiNodeSetters.setModifier, composer)
                    HabitComposables.itemCard(null, item, composer, 0)
                    // end(true) closes the node opened by startNode and end(false) closes the
                    // replace group; each must stay paired with its start or the composer's groups
                    // are left unbalanced.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Identical to kind 0 apart from the key passed to startReplaceGroup.
            1 -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(it)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as HabitItemData
                    composer.startReplaceGroup(855666020)
                    val color = Color2.itemBackground
                    val shape = ColorUtils.itemShape
                    val configuration = Paddings.paddingEdges(
                        Paddings.paddingSymmetric(
                            androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, color, shape),
                            16f,
                            0.0f,
                            2
                        ),
                        0.0f,
                        if (index == 0) 18f else 11f,
                        0.0f,
                        if (index == allItems.lastIndex) 24.0f else 0.0f,
                        5
                    )

                    // emits a box node that holds the item card
                    val measurePolicy = BoxPolicies.measurePolicy(AlignmentConstants.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(configuration, composer)
                    val factory = UiNodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.updateValue(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeRuntime.updateValue(locals, UiNodeSetters.setLocals, composer)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.updateValue(materialized, UiNodeSetters.setModifier, composer)
                    HabitComposables.itemCard(null, item, composer, 0)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val it = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(it)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // No cast is needed here because cardContent takes the element as it is, so
                    // this branch accepts any item type.
                    val item = items[index]
                    composer.startReplaceGroup(930930626)
                    CardComposables.cardContent.invoke(item, composer, 0)

                    // a spacer between entries, none after the last one
                    if (index != allItems.size - 1) {
                        // This key differs from the one opened on the last row, so a row that
                        // becomes or stops being last swaps groups instead of reusing slots that
                        // do not match. The first end(false) below closes whichever group was
                        // opened, and the second closes the outer one.
                        composer.startReplaceGroup(930986363)
                        Spacers.spacer(androidx.compose.foundation.layout.d_2.r(ModifierCompanion.INSTANCE, 20.0f), composer)
                    } else {
                        composer.startReplaceGroup(929674102)
                    }
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }

    }
}
