/*
 * Packs many content and event lambdas into one Function2 class and selects their behaviour by
 * variant. Its two captured values mean different things in each branch. Most branches treat p1 as
 * the composer and p2 as a changed bitmask; they render their captured content only when the
 * composer says the group must run, and otherwise skip to the group's end. Variant 0 handles a
 * habit selection toggle, 2 composes one lazy-list item by key, 4 derives popup menu data, 5
 * pauses video before navigating, and 9 emits a row layout node by hand. Every branch ends by
 * returning Unit.
 */
package alarm.habit.edit

import androidx.compose.foundation.layout.LayoutScopeImpl
import androidx.compose.foundation.layout.SizeModifiers
import animation.AnimatedScopeImpl
import app.ui5.UiHelpers
import app.util2.AppUtils
import bundles.BundleUtils
import composables.ContentLambda
import feedback.HapticFeedback
import functions.TriFunction
import habit.model.HabitItemData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import lambdas.ItemEffectLambda
import lambdas.SemanticsLambda
import layout.Arrangements
import layout.InteractionHolder
import layout.ModifierFactoryLambda
import layout.RowPolicies
import layout.RowScopeInstance
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.LazyItems
import lazylayout.LazyLayoutScopeImpl
import life.enerjoy.alarm.routine.data.configs.Video
import material.ComponentDefaults
import material.ContentScope
import material.MaterialLocals
import material.SlotValue
import media.ExoPlayerCore
import menu.MenuData
import menu.MenuSession
import menustate.MenuDataSource
import menuui.MenuPopups
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import navigation.NavigationController
import node.NodeSetters
import outline.Outlines
import owners.LifecycleOwnerHost
import references.MethodReference
import runtime.ComposeEffects
import runtime.Composers
import app.core2.CounterState
import runtime.StateValue
import runtime.UiComposer
import saveable.SaveableHolder
import semantics.SemanticsModifiers
import state.StateUtils
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierUtils
import video.VideoPlayerHost

/**
 * habitItemData and any hold whatever the chosen branch casts them to. For example, variant 1
 * treats them as a ContentLambda and a LayoutScopeImpl.
 */
class ComposableLambda(val variant: Int, val habitItemData: Any?, val any: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val item = p1 as HabitItemData
                val selected = p2 as Boolean
                val state = any as CounterState
                // A stored id other than -1 means some item is open, and this toggle then only
                // closes it by resetting to -1, without reaching the callback. With -1 stored,
                // selecting to true vibrates first, and the callback then gets the item and the
                // flag.
                if (state.getLong() != -1L) {
                    StateUtils.setLong(state, -1L)
                } else {
                    if (selected) {
                        HapticFeedback.instance.vibrate()
                    }
                    (habitItemData as Function2<Any?, Any?, Any?>).invoke(item, selected)
                }
            }
            1 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                // Bit 0 of changed and a check that its low two bits differ from 2 feed
                // shouldExecute. For changed = 2 the second argument is false; for 0, 1 or 3 it is
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (habitItemData as ContentLambda).render(any as LayoutScopeImpl, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val factory = habitItemData as ItemContentFactory
                val cached = any as CachedItemContent
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = cached.lastKnownIndex
                    val key = cached.key
                    // Re-resolve the index when the cached one no longer points at this key.
                    if (index >= provider.getItemCount() || provider.getKey(index) != key) {
                        index = provider.getIndex(key)
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    // Separate group keys keep the present-item and missing-item cases in
                    // different groups. The missing case emits an empty group.
                    if (index != -1) {
                        composer.startReplaceGroup(-1_664_741_271)
                        LazyItems.skippableItem(provider, factory.saveableStateHolder, index, cached.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1_664_505_826)
                        composer.end(false)
                    }
                    // The effect lambda is rebuilt when cached changes or the slot is still empty,
                    // and it is then handed to disposableEffect with the item key.
                    val invalid = composer.changed(cached)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composers.EMPTY) {
                        effect = ItemEffectLambda(cached, 3)
                        composer.updateRememberedValue(effect)
                    }
                    ComposeEffects.disposableEffect(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (habitItemData as ContentLambda).render(any as LazyLayoutScopeImpl, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The derived state is cached per MenuDataSource instance. A different
                    // instance or an empty slot builds a new derivedStateOf over its data
                    // accessor, and the menu content reads the current value through that state.
                    val invalid = composer.changedInstance(habitItemData as MenuDataSource)
                    val source = habitItemData as MenuDataSource
                    var derived = composer.rememberedValue()
                    if (invalid || derived === Composers.EMPTY) {
                        derived = ComposeEffects.derivedStateOf(
                            MethodReference(
                                0, source, MenuDataSource::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                8
                            )
                        )
                        composer.updateRememberedValue(derived)
                    }
                    val state = derived as StateValue
                    MenuPopups.content(any as MenuSession, state.getValue() as MenuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val id = p1 as String
                val video = p2 as Video
                // When both the holder and its player exist, the player gets checkThread and then
                // updatePlayWhenReady(1, false). A null holder or player goes straight to
                // navigation.
                val holder = (habitItemData as VideoPlayerHost).playerHolder
                if (holder != null) {
                    val player = holder.player as ExoPlayerCore?
                    if (player != null) {
                        player.checkThread()
                        player.updatePlayWhenReady(1, false)
                    }
                }
                // The bundle carries the Video under "video" and the id string under "videoId".
                UiHelpers.navigate(
                    any as NavigationController,
                    2131361974,
                    BundleUtils.bundleOf(Pair("video", video), Pair("videoId", id))
                )
            }
            6 -> {
                val composer = p1 as UiComposer
                // Variants 6 to 8 skip only when the low two bits equal 2 and the composer reports
                // it is skipping. Any other combination renders the content.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (habitItemData as DialogDestination).content.render(any as BackStackEntry, composer, 0)
                }
            }
            7 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    AppUtils.provideLocalOwners(habitItemData as SaveableHolder, any as ContentLambda, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                val entry = habitItemData as BackStackEntry
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val destination = entry.destination
                    (destination as ComposeDestination).content.call(any as AnimatedScopeImpl, entry, composer, 0)
                }
            }
            9 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The row modifier is built from the inside out. It starts with full width,
                    // adds the composed factory built from the InteractionHolder, then a default
                    // minimum height from ComponentDefaults with NaN for the width, and finally
                    // semantics.
                    val modifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                    val holder = habitItemData as InteractionHolder
                    val rowModifier = SemanticsModifiers.semantics(
                        SizeModifiers.defaultMinSize(
                            ModifierUtils.composed(modifier, ModifierFactoryLambda(holder, 1)),
                            Float.NaN, ComponentDefaults.minHeight
                        ),
                        false, SemanticsLambda(18)
                    )
                    val arrangement = Arrangements.start
                    val content = any as ContentLambda
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.centerVertically, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierUtils.materialize(rowModifier, composer)
                    val factory = NodeSetters.nodeConstructor
                    // Emit the row node and apply its properties.
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused and its properties are set again below.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeEffects.setNodeProperty(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposeEffects.setNodeProperty(localMap, NodeSetters.setLocalMap, composer)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion or when it differs from the remembered
                    // value, which avoids a repeat write when it is unchanged.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeEffects.setNodeProperty(materialized, NodeSetters.setModifier, composer)
                    // The content renders before end(true) closes the node, so what it emits is
                    // nested inside this row.
                    content.render(RowScopeInstance.INSTANCE, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                // The StateValue is read in this composition and its Number converted to Float
                // before rendering. A value that is not a Number fails the cast.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (habitItemData as ContentLambda)
                        .render(((any as StateValue).getValue() as Number).toFloat(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (habitItemData as TriFunction).call((any as SlotValue).value, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (habitItemData as ContentLambda).render(any as ContentScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Supplies the captured LifecycleOwnerHost through MaterialLocals.current to
                    // everything the content renders.
                    ComposeEffects.compositionLocalProvider(
                        MaterialLocals.current.provides(habitItemData as LifecycleOwnerHost),
                        any as ContentLambda, composer, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
