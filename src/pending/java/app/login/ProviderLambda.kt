/*
 * Packs many small zero-argument callbacks into one class: kind picks the behaviour, and value
 * holds the one captured object. Some kinds just cast value to a fragment or dialog type and
 * return it. Others expect value to be another ProviderLambda, invoke it and cast the result to
 * ViewModelStoreOwner. The rest act on slot, UI node and modifier state and return Unit, except
 * kind 12, which returns a LevelEntry or null.
 */
package app.login

import androidx.lifecycle.ViewModelStoreOwner
import app.common.OwnerProducer
import app.coroutines.CoroutineBuilders
import app.levels.LevelEntry
import app.levels.LevelEntryMapper
import app.levels.LevelSelector
import app.modifier.ModifierEntry
import app.modifierupdate.ModifierUpdater
import app.modifierupdate.UpdateKind
import app.pages.PageFragment
import app.panels.ItemDetailFragment
import app.panels.ItemListFragment
import app.scope.ScopeHolder
import app.sheets.SheetFragment
import app.subcompose.SlotState
import app.subcompose.SubcomposeHost
import app.uinode.LayerCoordinator
import app.uinode.ModifierElementNode
import app.uinode.UiNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.routine.discover.DiscoverSearchDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog

class ProviderLambda(
    val value: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> value as LoginFragment
            // Kinds 1, 3, 14, 16, 18, 20, 22, 24, 26 and the else branch all behave this way. The
            // inner lambda must return a ViewModelStoreOwner, or the cast fails.
            1 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            2 -> value as AlarmScheduler
            3 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            4 -> {
                val b1 = value as SlotState
                // The cast requires active to hold a Boolean. An inactive slot has its composition
                // deactivated, and a slot without a composition is left as it is.
                if (!(b1.active.value as Boolean)) {
                    val c1 = b1.composition
                    if (c1 != null) {
                        c1.deactivate()
                    }
                }
                Unit
            }
            5 -> {
                val k_ = (value as SubcomposeHost).getState()
                val a2 = k_.root
                val c1 = a2.getChildren().vector.size
                // Nothing happens while the recorded child count still matches the root's current
                // children. knownChildCount itself is not updated here.
                if (k_.knownChildCount != c1) {
                    val f = k_.slotStates
                    val c2 = f.elements
                    val a3 = f.metadata
                    // i is the index of the last metadata word to scan. With fewer than two words,
                    // i is negative and the scan is skipped.
                    val i = a3.size - 2
                    // Walks the occupied entries of the packed set and flags each slot
                    if (0 <= i) {
                        var i1 = 0
                        while (true) {
                            var l = a3[i1]
                            if ((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                // Gives 8 slots for every word before the last and 7 for the last.
                                // When i1 < i, i1 - i is negative, its inverse is non-negative and
                                // the shift gives 0. When i1 == i, the inverse is -1 and the shift
                                // gives 1.
                                val i2 = 8 - (i1 - i).inv().ushr(31)
                                for (i3 in 0 until i2) {
                                    // A slot is flagged when its low byte is below 128. Its
                                    // element sits at index i1 * 8 + i3, so word 2, byte 5 gives
                                    // element 21.
                                    if (l and 255L < 128L) {
                                        (c2[(i1 shl 3) + i3] as SlotState).forceRecompose = true
                                    }
                                    l = l shr 8
                                }
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i1 == i) {
                                break
                            }
                            i1++
                        }
                    }
                    // A lookahead remeasure is requested when the root has a lookahead root, and a
                    // normal remeasure otherwise. Each is skipped when that pass is already
                    // pending.
                    if (a2.lookaheadRoot != null) {
                        if (!a2.measureState.lookaheadMeasurePending) {
                            UiNode.requestLookaheadRemeasure(a2, false, 7)
                        }
                    } else if (!a2.isMeasurePending()) {
                        UiNode.requestRemeasure(a2, false, 7)
                    }
                }
                Unit
            }
            6 -> {
                val b1 = value as ModifierUpdater
                val c1 = b1.modifierKinds
                val b2 = b1.modifierNodes
                val e = b1.layoutKinds
                var i = 0
                // The flag is reset and every queue is cleared before any node is refreshed, so
                // entries added during refresh stay queued for a later pass. The set makes sure
                // each node is refreshed once.
                b1.scheduled = false
                val set = HashSet<ModifierElementNode>()
                val d = b1.layoutNodes
                val a2 = d.content
                val c2 = d.size
                for (i1 in 0 until c2) {
                    val j_ = a2[i1] as UiNode
                    // layoutKinds is read at the same index as layoutNodes, so the two lists must
                    // keep the same length and order. The same holds for modifierNodes and
                    // modifierKinds.
                    val g_ = e.content[i1] as UpdateKind
                    val g = j_.nodes.head as ModifierEntry
                    if (g.attached) {
                        ModifierUpdater.collect(g, g_, set)
                    }
                }
                d.clear()
                e.clear()
                val a3 = b2.content
                val c3 = b2.size
                while (i < c3) {
                    val q_: ModifierEntry = a3[i] as ModifierElementNode
                    val g_ = c1.content[i] as UpdateKind
                    if (q_.attached) {
                        ModifierUpdater.collect(q_, g_, set)
                    }
                    ++i
                }
                b2.clear()
                c1.clear()
                for (c_ in set) {
                    c_.refresh()
                }
                Unit
            }
            7 -> {
                val n_ = (value as UiNode).measureState
                n_.measurePass.placementRequested = true
                val q1 = n_.lookaheadPass
                if (q1 != null) {
                    q1.placementRequested = true
                }
                Unit
            }
            8 -> {
                val b1 = value as (Any?) -> Any?
                val a0 = LayerCoordinator.sharedLayerScope
                b1.invoke(a0)
                // The outline is rebuilt after the block runs, so it reflects any shape, size,
                // direction or density the block set on the shared scope.
                a0.outline = a0.shape.createOutline(a0.size, a0.layoutDirection, a0.density)
                Unit
            }
            9 -> {
                CoroutineBuilders.cancel((value as ScopeHolder).scope, null)
                Unit
            }
            10 -> Unit
            11 -> {
                val ref = value as Ref.ObjectRef<() -> Unit>
                // The function is read from the ref when this runs, so reassigning ref.element
                // beforehand changes what gets called.
                val a0 = ref.element
                a0.invoke()
                Unit
            }
            12 -> {
                val b1 = value as LevelSelector
                var modifyAlarmUseCase: LevelEntry? = null
                val r_ = b1.source.getSnapshot().items.asSequence().map(LevelEntryMapper)
                val iterator = r_.iterator()
                // Keeps the last entry whose level does not exceed the threshold
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val filterAlarms = iterator.next()
                    // The threshold is computed again for each entry. Example: levels 1, 5 and 3
                    // with a threshold of 4 keep 1, skip 5, then keep 3, so the level-3 entry is
                    // returned. With no qualifying entry, the result is null.
                    if (filterAlarms.info.level <= (b1.threshold.invoke(b1, filterAlarms) as Number).toInt()) {
                        modifyAlarmUseCase = filterAlarms
                    }
                }
                modifyAlarmUseCase
            }
            13 -> value as AccountSettingsFragment
            14 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            15 -> value as DiscoverDetailDialog
            16 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            17 -> value as PageFragment
            18 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            19 -> value as DiscoverSearchDialog
            20 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            21 -> value as ItemListFragment
            22 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            23 -> value as ItemDetailFragment
            24 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            25 -> value as DiscoverGroupSearchDialog
            26 -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
            27 -> (value as OwnerProducer).invoke() as ViewModelStoreOwner
            28 -> value as SheetFragment
            else -> (value as ProviderLambda).invoke() as ViewModelStoreOwner
        }
    }
}
