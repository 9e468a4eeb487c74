/*
 * Renders one of several composable bodies from a single Lambda4 class. The integer case picks the
 * body, and receiver and argument hold the captured values, cast to the types that case expects.
 * The third invoke argument is the composer and the fourth the changed flags; scope is never read,
 * and value is read only by case 2. Cases 0, 1, 2 and the fallback run their body only when
 * composer.shouldRun agrees and otherwise skip the group, while cases 3 to 6 always run. Callbacks
 * handed down live in the composer's remembered slot and are rebuilt only when an input changed or
 * nothing is stored yet.
 */
package app.detail.compose

import actions.BoundAction
import androidx.compose.foundation.a_2
import callbacks.ForwardingCallback
import composeutil.CompositeHashUpdater
import functions.Lambda4
import graphics.Palette
import guide.GuideFragment
import guide.GuideScreens
import guidedata.GuideModel
import header.HeaderSection
import layout.BoxPolicies
import life.enerjoy.alarm.routine.data.configs.Workout
import nav.RouteController
import navactions.NavigateAction
import navigation.NavigationModel
import node.NodeOps
import options.OptionsSheet
import options.SheetOption
import player.PlaybackState
import routine.RoutineScreen
import runtime.ComposerDefaults
import runtime.GroupComposer
import runtime.NodeUpdater
import selection.SelectionItems
import selection.SelectionState
import session.SessionModel
import settings.SettingsScreen
import shape.Shapes
import tabs.TabRow
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierTools
import widgets.CommonWidgets

/** Composable content lambdas sharing one class; [case] selects the body. */
class ComposeContentLambda(
    @JvmField val case: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda4 {

    override fun invoke(scope: Any?, value: Any?, rawComposer: Any?, flags: Any?): Any? {
        // Value the remembered slot holds before anything was stored; compared by identity below.
        val empty = ComposerDefaults.empty
        when (case) {
            0 -> {
                val player = receiver as PlaybackState
                val workout = argument as Workout
                val composer = rawComposer as GroupComposer
                val changedFlags = flags as Int
                // The first argument is bit 1 of the flags; the second is true unless bits 0x81
                // taken together equal exactly 128.
                if (composer.shouldRun(changedFlags and 1, (changedFlags and 0x81) != 128)) {
                    HeaderSection.show(null, player, workout.resourceConfig, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
            1 -> {
                val content = (receiver as SelectionState).content
                val onIndexChanged = argument as Function1<*, *>
                val composer = rawComposer as GroupComposer
                val changedFlags = flags as Int
                if (composer.shouldRun(changedFlags and 1, (changedFlags and 0x81) != 128)) {
                    // Box node with a top-rounded background around the tab row.
                    val color = Palette.surface
                    val corner = 16f
                    // Rounds only the two top corners with radius 16 and leaves the bottom corners
                    // square.
                    val shape = Shapes.rounded(corner, corner, 0.0f, 0.0f, 12)
                    val vertical = 8f
                    // Wraps the background modifier in 8 of padding at top and bottom and none at
                    // the sides.
                    val modifier = CommonWidgets.padding(
                        a_2.b(EmptyModifier.instance, color, shape), 0.0f, vertical, 0.0f, vertical, 5
                    )
                    val policy = BoxPolicies.measurePolicy(Alignments.base, false)
                    val hash = composer.compoundKey.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierTools.materialize(modifier, composer)
                    val create = NodeOps.create
                    // Opens the node before it is created or reused; each NodeUpdater.set below
                    // writes into this node, and endGroup(true) closes it after the tab row is
                    // emitted.
                    composer.startNode()
                    // On insertion a new node is built with NodeOps.create; otherwise the existing
                    // node is reused, and only the setters below change it.
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(policy, NodeOps.setMeasurePolicy, composer)
                    NodeUpdater.set(locals, NodeOps.setLocalMap, composer)
                    val setHash = NodeOps.setCompositeHash
                    // Pushes the composite hash only on first insertion or when the remembered
                    // value differs from the compound-key hash, so an unchanged hash costs no
                    // update.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        CompositeHashUpdater.update(hash, composer, hash, setHash)
                    }
                    NodeUpdater.set(materialized, NodeOps.setModifier, composer)
                    val items = (content as SelectionItems).items
                    val callbackChanged = composer.changed(onIndexChanged)
                    // The click callback wraps onIndexChanged. It is rebuilt when onIndexChanged
                    // changed or nothing was remembered yet; otherwise TabRow keeps receiving the
                    // same instance.
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ForwardingCallback(8, onIndexChanged)
                        composer.updateRemembered(onClick)
                    }
                    TabRow.show(null, items, onClick as Function1<*, *>, content.selected, composer, 0, 1)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
            }
            2 -> {
                val sheet = receiver as OptionsSheet
                val onSelect = argument as Function1<*, *>
                val option = value as SheetOption
                val composer = rawComposer as GroupComposer
                var changedFlags = flags as Int
                // When bits 0x30 hold nothing yet, the option's ordinal is checked now: 32 if it
                // changed, 16 if not. Example: flags 0 with a changed ordinal become 32, so
                // optionFlags is 32 and the handler below is rebuilt.
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or (if (composer.changedInt(option.ordinal)) 32 else 16)
                }
                if (composer.shouldRun(changedFlags and 1, (changedFlags and 0x91) != 144)) {
                    val callbackChanged = composer.changed(onSelect)
                    // Only bits 0x70 go on to optionRow and into the invalidation check.
                    val optionFlags = changedFlags and 0x70
                    val invalid = callbackChanged or (optionFlags == 32)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        // Binds the chosen option to onSelect so optionRow gets a click action
                        // with no arguments.
                        onClick = BoundAction(onSelect, option, 20)
                        composer.updateRemembered(onClick)
                    }
                    sheet.optionRow(null, option, onClick as Function0<*>, composer, optionFlags)
                } else {
                    composer.skipGroup()
                }
            }
            3 -> {
                val guide = receiver as GuideModel
                val controller = argument as RouteController
                val composer = rawComposer as GroupComposer
                // changedInstance compares the controller object itself: a new controller yields a
                // new NavigateAction, otherwise the remembered one is reused.
                val controllerChanged = composer.changedInstance(controller)
                var action = composer.rememberedValue()
                if (controllerChanged || action === empty) {
                    action = NavigateAction(controller, 5)
                    composer.updateRemembered(action)
                }
                GuideScreens.screen(guide, null, action as Function0<*>, composer, 8)
            }
            4 -> {
                val fragment = receiver as GuideFragment
                val controller = argument as RouteController
                val composer = rawComposer as GroupComposer
                val controllerChanged = composer.changedInstance(controller)
                var action = composer.rememberedValue()
                if (controllerChanged || action === empty) {
                    // Same pattern as case 3, with 6 in place of 5 and the fragment's own content
                    // as the target.
                    action = NavigateAction(controller, 6)
                    composer.updateRemembered(action)
                }
                fragment.content(action as Function0<*>, composer, 0)
            }
            5 -> {
                val model = receiver as NavigationModel
                val session = argument as SessionModel
                val composer = rawComposer as GroupComposer
                // Cases 5 and 6 check no flags and never skip, so their screens compose on every
                // invocation.
                RoutineScreen.content(null, model, session, composer, 0)
            }
            6 -> {
                val controller = receiver as RouteController
                val onResult = argument as Function1<*, *>
                val composer = rawComposer as GroupComposer
                SettingsScreen.content(null, controller, onResult, null, composer, 0)
            }
            else -> {
                // Any case outside 0 to 6 lands here, negative values included. It matches case 0,
                // except that argument is a list passed straight to HeaderSection.
                val player = receiver as PlaybackState
                val list = argument as List<*>
                val composer = rawComposer as GroupComposer
                val changedFlags = flags as Int
                if (composer.shouldRun(changedFlags and 1, (changedFlags and 0x81) != 128)) {
                    HeaderSection.show(null, player, list, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
        }
        // Every case returns Unit; output comes only through the composer.
        return Unit
    }
}
