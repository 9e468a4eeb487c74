package discover

import A0.AlignmentConstants
import A0.ComposedModifiers
import A0.ModifierCompanion
import A5.Outlines
import O.Arrangements
import O.RowLayout
import O.RowScopeInstance
import O.SpacerComposable
import Z0.NodeSetters
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import items.DiscoverEntry
import app.core2.ComposerImpl
import app.core2.Updaters
import xb.ItemContent
import y6.Paddings

// Row of up to two discover entries; a missing right entry is replaced by a spacer of the same width.
class DiscoverRowComposable(
    val items: List<Pair<DiscoverEntry, DiscoverEntry?>>,
    val padding: Float,
    val onClick: (DiscoverEntry) -> Unit,
    val kind: Int
) : ItemContent {
    /**
     * Arguments arrive untyped and are cast here. The index must lie within items or the lookup
     * throws.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScope
        val itemIndex = (index as Number).toInt()
        val composerImpl = composer as ComposerImpl
        val changedFlags = (changed as Number).toInt()
        // Bits 0x6 of changed describe the scope and bits 0x30 the index. When the caller leaves
        // them unset, the composer decides: 4 or 32 means changed, 2 or 16 means the same.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(itemIndex)) 32 else 16)
        }
        // 146 is 0x92: scope unchanged (2), index unchanged (16) and bit 0x80 set. Only that
        // combination lets the body be skipped.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val (left, right) = items[itemIndex]
            // The group keys differ between the two variants.
            composerImpl.startReplaceGroup(if (kind == 0) -2011057961 else 1057099503)
            val modifier = ModifierCompanion
            val rowModifier = Paddings.padding(modifier, top = 7f)
            val measurePolicy = RowLayout.measurePolicy(Arrangements.start, AlignmentConstants.top, composerImpl, 0)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(rowModifier, composerImpl)
            val factory = NodeSetters.constructor
            // Paired with end(true) below. The outer replace group is closed by the final
            // end(false).
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(measurePolicy, NodeSetters.setMeasurePolicy, composerImpl)
            Updaters.set(localMap, NodeSetters.setCompositionLocals, composerImpl)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or its remembered hash differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                Outlines.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
            }
            Updaters.set(materialized, NodeSetters.setModifier, composerImpl)
            // Row order: 16 edge spacer, left card, 7 gap, right card or filler, 16 edge spacer.
            SpacerComposable.spacer(RowScopeInstance.spaceModifier(modifier, 16f), composerImpl)
            DiscoverItemCards.ImageItemContent(left, padding, onClick, composerImpl, 0)
            SpacerComposable.spacer(RowScopeInstance.spaceModifier(modifier, 7f), composerImpl)
            if (right != null) {
                // The card and the filler use separate groups, so a row that gains or loses its
                // right entry does not reuse the other slot's state.
                composerImpl.startReplaceGroup(if (kind == 0) -645552300 else -463827092)
                DiscoverItemCards.ImageItemContent(right, padding, onClick, composerImpl, 0)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(if (kind == 0) -645422286 else -463697078)
                // The filler's width is exactly padding, the same value passed to the cards.
                SpacerComposable.spacer(SizeModifiers.width(modifier, padding), composerImpl)
                composerImpl.end(false)
            }
            SpacerComposable.spacer(RowScopeInstance.spaceModifier(modifier, 16f), composerImpl)
            composerImpl.end(true)
            composerImpl.end(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
