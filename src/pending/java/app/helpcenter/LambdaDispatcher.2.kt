// More of class app.helpcenter.LambdaDispatcher (src/main/java/app/helpcenter/LambdaDispatcher.kt): the kinds whose
// callers all wait in src/pending/java and whose names are not in the build yet. Move each branch back into the
// class's when (kind) with its callers.
package app.helpcenter

import box.BoxMeasurePolicy
import contextstate.ThreadState
import coroutines.ThreadLocalElement
import app.dispatch3.CardSize
import graphics.Color2
import graphics.Colors
import gridspan.ComposeHelpers
import habit.model.HabitItemData
import app.util.Helpers
import app.drink.statistics.HistoryData
import layout.MeasurePolicy2
import lazygrid.GridItemScope
import lazygrid.GridSpan
import R.LayoutHolder
import pager.PagerState
import loading.LoadingIndicator
import app.ui.lambdas.TextComposable
import app.navigation.NavContext
import node.ComposeNodeConstants
import node.ComposeNodeFactory
import node.ComposeNodeSetter
import pager.PageState
import app.charrange.MathUtils
import app.widget.compose.ComposeWidgetUtils
import app.core2.Composer
import app.core2.CompositionLocalMap
import runtime.FloatStateHolder
import runtime.NodeUpdater
import saveable.StateSaverScope
import saveablestate.SettingsScreenComposable
import scrollbar.ShortBreakDialog
import app.streak.StreakRange
import theme.TextStyles
import app.codec.TextStyle2
import A0.Alignment
import A0.AlignmentConstants
import A0.ComposeLayout
import A0.Modifier2
import A0.ModifierCompanion
import unit.LayoutDir
import app.alarm.vip.AlarmVipManager
import kotlin.coroutines.CoroutineContext
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import life.enerjoy.alarm.routine.data.configs.PopularSearch

/**
 * Holds further kinds of the same dispatcher. Unlike the main when, this one has no else branch,
 * so a kind it does not list skips every cast and returns Unit.
 */
class LambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Draws one line of text from a string resource, using the caption style with a size
            // built from 16 and a height built from 20, in white at 50% alpha, with the same
            // shouldExecute check as the other composable kinds.
            3 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                    val modifier: Modifier2 = androidx.compose.foundation.layout.d_2.d(ModifierCompanion.instance, 1f)
                    TextComposable.text(
                        ComposeWidgetUtils.stringResource(2131953474, p1),
                        modifier,
                        Color2.withAlpha(0.5f, Color2.White),
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.caption, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(20), null, null, null, 16646141,
                        ),
                        p1, 432, 0, 65528,
                    )
                } else p1.skipToGroupEnd()
            }
            // Draws a fixed literal string in a copy of the body style, coloured black at 10%
            // alpha, with no modifier.
            6 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                    val style = TextStyles.body
                    val fontSize = com.bumptech.glide.f_2.M(20)
                    TextComposable.text(
                        "XXXX  XXXX  XXXX",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            style, Color2.withAlpha(0.1f, Color2.Black), fontSize, null, 0L, null, 0, 0L,
                            null, null, null, 16777212,
                        ),
                        p1, 6, 0, 65534,
                    )
                } else p1.skipToGroupEnd()
            }
            11 -> {
                // Counts thread-context elements, or returns the single one found
                p2 as CoroutineContext.Element?
                if (p2 is ThreadLocalElement) return ((p1 as? Int) ?: 1).let { if (it == 0) p2 else it + 1 }
                // An element that is not a ThreadLocalElement, or a null one, leaves the
                // accumulated value unchanged.
                return p1
            }
            // Keeps the first ThreadLocalElement met. Once p1 holds one it is returned as is;
            // otherwise p2 is returned if it is one, and null if it is not.
            12 -> {
                p2 as CoroutineContext.Element?
                return (p1 as ThreadLocalElement?) ?: (p2 as? ThreadLocalElement)
            }
            // The slot index is read before it is advanced, so values[i] and elements[i] always
            // describe the same element; index must stay within the size of both stores, or the
            // writes fail.
            13 -> {
                // Applies each thread-context element and remembers its previous value
                val state = p1 as ThreadState
                p2 as CoroutineContext.Element?
                if (p2 is ThreadLocalElement) {
                    val oldValue = p2.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = oldValue
                    val elements = state.elements
                    state.index = index + 1
                    elements[index] = p2
                }
                return state
            }
            // Saves the pager's first-item index and its offset as a two-item list, in that order;
            // the scope argument is not read.
            16 -> {
                p1 as StateSaverScope?
                val state = p2 as PagerState
                return listOf(
                    state.scrollPosition.indexState.intValue(),
                    state.scrollPosition.offsetState.intValue(),
                )
            }
            // Gives every grid item a span of 1, whatever the scope and the item index are.
            17 -> {
                p1 as GridItemScope?
                p2 as Int
                val span = ComposeHelpers.spanOf(1)
                return GridSpan(span)
            }
            // Saves the same index-then-offset pair as kind 16, read here from a LayoutHolder.
            18 -> {
                p1 as StateSaverScope?
                val holder = p2 as LayoutHolder
                return listOf(
                    holder.scrollPosition.indexState.intValue(),
                    holder.scrollPosition.offsetState.intValue(),
                )
            }
            // Returns null rather than an empty map, so a screen with nothing to save produces no
            // saved entry.
            19 -> {
                p1 as StateSaverScope?
                val map = (p2 as SettingsScreenComposable).performSave()
                return if (map.isEmpty()) null else map
            }
            // Saves three items in order: the current page, the offset fraction clamped to the
            // range -0.5 to 0.5 (so 0.7 is stored as 0.5), and the page count.
            20 -> {
                p1 as StateSaverScope?
                val state = p2 as PageState
                return listOf(
                    state.currentPage(),
                    MathUtils.coerceIn(
                        (state.scrollPosition.offsetFractionState as FloatStateHolder).floatValue(),
                        -0.5f,
                        0.5f,
                    ),
                    state.pageCount(),
                )
            }
            // Emits a layout node filled with black at 50% alpha over a rectangle shape, holding a
            // white loading indicator centred inside it.
            21 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                    val modifier: Modifier2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.c,
                        Color2.withAlpha(0.5f, Color2.Black),
                        Colors.rectangleShape,
                    )
                    // The measure policy, the compound key hash, the composition locals and the
                    // materialized modifier are all gathered before the node is started.
                    val measurePolicy: MeasurePolicy2 = BoxMeasurePolicy.measurePolicyFor(AlignmentConstants.topStart, false)
                    val hashCode = p1.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = p1.currentCompositionLocalMap()
                    val materialized: Modifier2 = ComposeLayout.materialize(modifier, p1)
                    val factory: ComposeNodeFactory = ComposeNodeConstants.constructor
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    // The measure policy, the locals and the modifier are set on every pass, but
                    // the key hash is written only when inserting or when it differs from the
                    // remembered value.
                    NodeUpdater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, p1)
                    NodeUpdater.set(localMap, ComposeNodeConstants.setCompositionLocalMap, p1)
                    val setHash: ComposeNodeSetter = ComposeNodeConstants.setCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != hashCode) {
                        Helpers.updateCompositeKeyHash(hashCode, p1, hashCode, setHash)
                    }
                    NodeUpdater.set(materialized, ComposeNodeConstants.setModifier, p1)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val center: Alignment = AlignmentConstants.center
                    // The indicator is the node's only child, so it must be emitted after the
                    // setters and before end(true), which closes the node opened by
                    // startReusableNode.
                    LoadingIndicator.indicator(boxScope.a(ModifierCompanion.instance, center), Color2.White, p1, 48, 0)
                    p1.end(true)
                } else p1.skipToGroupEnd()
            }
            // Draws the text from a string resource in the body style, with size and line height
            // built from 16 and 22, in rgba(14, 22, 24, 255) at 20% alpha.
            22 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                    val text = ComposeWidgetUtils.stringResource(2131952942, p1)
                    val style = TextStyles.body
                    TextComposable.text(
                        text,
                        null,
                        Color2.withAlpha(0.2f, Colors.rgba(14, 22, 24, 255)),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            style, 0L, com.bumptech.glide.f_2.M(16), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(22), null, null, null, 16646141,
                        ),
                        p1, 384, 0, 65530,
                    )
                } else p1.skipToGroupEnd()
            }
            // Saves the dialog's offset and whether its orientation is Vertical; a null
            // orientation is stored as false.
            23 -> {
                p1 as StateSaverScope?
                val dialog = p2 as ShortBreakDialog
                return listOf(
                    dialog.offsetState.intValue(),
                    (dialog.orientationState.value as CardSize?) == CardSize.Vertical,
                )
            }
            // Builds the same kind of node as kind 21, but its modifier comes from the companion
            // with 1f, and its child is a centred headline text in black at 10% alpha.
            24 -> {
                p1 as Composer; p2 as Int
                if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                    val companion = ModifierCompanion.instance
                    val modifier: Modifier2 = androidx.compose.foundation.layout.d_2.d(companion, 1f)
                    val measurePolicy: MeasurePolicy2 = BoxMeasurePolicy.measurePolicyFor(AlignmentConstants.topStart, false)
                    val hashCode = p1.compoundKeyHash.hashCode()
                    val localMap: CompositionLocalMap = p1.currentCompositionLocalMap()
                    val materialized: Modifier2 = ComposeLayout.materialize(modifier, p1)
                    val factory: ComposeNodeFactory = ComposeNodeConstants.constructor
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    NodeUpdater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, p1)
                    NodeUpdater.set(localMap, ComposeNodeConstants.setCompositionLocalMap, p1)
                    val setHash: ComposeNodeSetter = ComposeNodeConstants.setCompositeKeyHash
                    if (p1.inserting || p1.rememberedValue() != hashCode) {
                        Helpers.updateCompositeKeyHash(hashCode, p1, hashCode, setHash)
                    }
                    NodeUpdater.set(materialized, ComposeNodeConstants.setModifier, p1)
                    // The alignment modifier is built after the node's own setters, so it affects
                    // only the child text.
                    val mod: Modifier2 = androidx.compose.foundation.layout.b.a.a(companion, AlignmentConstants.center)
                    TextComposable.text(
                        ComposeWidgetUtils.stringResource(2131951820, p1),
                        mod,
                        Color2.withAlpha(0.1f, Color2.Black),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.headline, 0L, com.bumptech.glide.f_2.M(24), null, 0L, null, 0,
                            com.bumptech.glide.f_2.M(28), null, null, null, 16646141,
                        ),
                        p1, 384, 0, 65528,
                    )
                    // Closes the node opened by startReusableNode; leaving it out would leave that
                    // node open for the composable calls that follow.
                    p1.end(true)
                } else p1.skipToGroupEnd()
            }
            // Hands saving to the navigation context's own saveState; the scope argument is not
            // read.
            28 -> {
                p1 as StateSaverScope?
                return (p2 as NavContext).saveState()
            }
        }
        // Composable kinds and any kind not listed above reach this line and return Unit.
        return Unit
    }
}
