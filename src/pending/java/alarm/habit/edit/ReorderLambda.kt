/*
 * Packs the arguments of one of several Compose calls, or of a drag reorder, into seven untyped
 * slots plus enabled and index. invoke unpacks them according to kind. The general constructor
 * takes kind from the caller and serves kinds 1 and 2. The others fix kind 5 (confirm dialog), 4
 * (alpha video player), 3 (tuning panel) and 0 (reorder). For kinds 1 to 5, p1 is the composer and
 * p2 must be an Int; kind 0 instead takes two list positions, moves a habit and rebuilds the
 * grouped items.
 */
package alarm.habit.edit

import app.ui.callbacks.StateUpdateAction
import alphavideo.AlphaVideoConfig
import alphavideo.AlphaVideoHolder
import alphavideo.AlphaVideoScreen
import debug.DebugFlags
import dialog.ConfirmDialog
import grouping.HabitGroupBuilder
import habitlist.HabitListUtils
import app.util3.Logger2
import panel.PanelContent
import panel.RoutineTuningPanel
import app.discover.ScreenTitle

/**
 * Two-argument callback shared by several screens; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ReorderLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Kinds 0 to 4 have their own branch, and every other value,
     * including the 5 set by the dialog constructor, falls into the last one.
     */
    val kind: Int
    /**
     * What each slot holds depends on the constructor, so each invoke branch must cast the slots
     * in the order the matching constructor filled them.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val enabled: Boolean
    val seventh: Any?
    val index: Int

    /**
     * Serves kinds 1 and 2. arrangement and alignment are stored untyped because kind 1 casts them
     * to O.j_2 and A0.g_2, while kind 2 casts them to O.h_2 and A0.h_2.
     */
    constructor(
        modifier: A0.r_2,
        state: Q.x_2,
        contentPadding: O.S_2,
        arrangement: Any?,
        alignment: Any?,
        flingBehavior: K.O_2,
        enabled: Boolean,
        content: Function1<*, *>,
        index: Int,
        kind: Int
    ) {
        this.kind = kind
        first = modifier
        second = state
        third = contentPadding
        fourth = arrangement
        fifth = alignment
        sixth = flingBehavior
        this.enabled = enabled
        seventh = content
        this.index = index
    }

    constructor(
        modifier: A0.r_2,
        title: String,
        message: String,
        confirmText: String,
        dismissText: String,
        onConfirm: Function0<*>,
        onDismiss: Function0<*>,
        enabled: Boolean,
        index: Int
    ) {
        kind = 5
        first = modifier
        second = title
        third = message
        fourth = confirmText
        fifth = dismissText
        sixth = onConfirm
        seventh = onDismiss
        this.enabled = enabled
        this.index = index
    }

    constructor(
        modifier: A0.r_2,
        path: String,
        config: AlphaVideoConfig,
        holder: AlphaVideoHolder,
        enabled: Boolean,
        onStart: Function0<*>,
        onEnd: Function0<*>,
        onClose: Function0<*>,
        index: Int
    ) {
        kind = 4
        first = modifier
        second = path
        third = config
        fourth = holder
        this.enabled = enabled
        fifth = onStart
        sixth = onEnd
        seventh = onClose
        this.index = index
    }

    /**
     * Puts onClick in first and modifier in second, the reverse of the other constructors; branch
     * 3 reads them back in that order.
     */
    constructor(
        onClick: Function0<*>,
        modifier: A0.r_2,
        enabled: Boolean,
        colors: app.ui.lambdas.G_2,
        shape: H0.O_2,
        elevation: app.ui.lambdas.C_2,
        contentPadding: O.S_2,
        content: PanelContent,
        flags: Int,
        index: Int
    ) {
        kind = 3
        first = onClick
        second = modifier
        this.enabled = enabled
        third = colors
        fourth = shape
        fifth = elevation
        sixth = contentPadding
        seventh = content
        this.index = index
    }

    /**
     * The Z_2 holders are read and written by the reorder branch. enabled and index are passed on
     * unchanged to the group builder.
     */
    constructor(
        habits: app.core2.Z_2<*>,
        enabled: Boolean,
        records: app.core2.Z_2<*>,
        screenTitle: app.core2.Z_2<*>,
        index: Int,
        items: app.core2.Z_2<*>,
        addMode: app.core2.Z_2<*>,
        filter: app.core2.Z_2<*>,
        alarmEnabled: app.core2.Z_2<*>
    ) {
        kind = 0
        first = habits
        this.enabled = enabled
        second = records
        third = screenTitle
        this.index = index
        fourth = items
        fifth = addMode
        sixth = filter
        seventh = alarmEnabled
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val habits = first as app.core2.Z_2<Any?>
                val records = second as app.core2.Z_2<Any?>
                val screenTitle = third as app.core2.Z_2<Any?>
                val items = fourth as app.core2.Z_2<Any?>
                val addMode = fifth as app.core2.Z_2<Any?>
                val filter = sixth as app.core2.Z_2<Any?>
                val alarmEnabled = seventh as app.core2.Z_2<Any?>
                val from = p1 as ah.c_2
                val to = p2 as ah.c_2
                // from.a and to.a are positions in the displayed items. If either position does
                // not hold a HabitItem, the call returns without changing anything.
                val fromItem = HabitListUtils.itemAt(from.a, items.value as List<*>) as? HabitItem ?: return Unit
                val toItem = HabitListUtils.itemAt(to.a, items.value as List<*>) as? HabitItem ?: return Unit
                try {
                    // The insert index is evaluated before removeAt, so the dragged-to habit moves
                    // into the original slot of the dragged-from one. With [A, B, C, D], from A
                    // and to C: C is removed, leaving [A, B, D], then inserted at 0, giving [C, A,
                    // B, D]. A habit missing from habits makes indexOf return -1, and the
                    // resulting exception is swallowed before habits is written.
                    val reordered = (habits.value as Collection<Any?>).toMutableList()
                    reordered.add(
                        (habits.value as List<*>).indexOf(fromItem.habit),
                        reordered.removeAt((habits.value as List<*>).indexOf(toItem.habit))
                    )
                    // habits is written before the rebuild because the grouping call reads
                    // habits.value.
                    habits.value = reordered
                    items.value = HabitGroupBuilder.buildHealthItemGroups(
                        addMode.value as Boolean?,
                        filter.value as ScreenTitle?,
                        enabled,
                        habits.value as List<*>,
                        records.value as List<*>,
                        screenTitle.value as ScreenTitle?,
                        alarmEnabled.value as Boolean?,
                        StateUpdateAction(24, alarmEnabled),
                        index
                    )
                    if (DebugFlags.verbose) {
                        // only touches the logger instance
                        Logger2
                    }
                } catch (e: Exception) {
                }
                Unit
            }
            1 -> {
                val modifier = first as A0.r_2
                val state = second as Q.x_2
                val contentPadding = third as O.S_2
                val arrangement = fourth as O.j_2
                val alignment = fifth as A0.g_2
                val flingBehavior = sixth as K.O_2
                val content = seventh as Function1<Q.h_2, Unit>
                val composer = p1 as n0.s_2
                p2 as Int
                // index with its lowest bit set goes through n0.c_2.F as the last argument; kinds
                // 2, 4 and 5 do the same.
                X2.b.G(modifier, state, contentPadding, arrangement, alignment, flingBehavior, enabled, content, composer, n0.c_2.F(index or 1))
                Unit
            }
            2 -> {
                val modifier = first as A0.r_2
                val state = second as Q.x_2
                val contentPadding = third as O.S_2
                val arrangement = fourth as O.h_2
                val alignment = fifth as A0.h_2
                val flingBehavior = sixth as K.O_2
                val content = seventh as Function1<Q.h_2, Unit>
                val composer = p1 as n0.s_2
                p2 as Int
                X2.b.I(modifier, state, contentPadding, arrangement, alignment, flingBehavior, enabled, content, composer, n0.c_2.F(index or 1))
                Unit
            }
            3 -> {
                val onClick = first as Function0<Unit>
                val modifier = second as A0.r_2
                val colors = third as app.ui.lambdas.G_2
                val shape = fourth as H0.O_2
                val elevation = fifth as app.ui.lambdas.C_2
                val contentPadding = sixth as O.S_2
                val content = seventh as PanelContent
                val composer = p1 as n0.s_2
                p2 as Int
                // Unlike the other composable branches, a fixed value goes through n0.c_2.F and
                // index is passed unchanged after it.
                RoutineTuningPanel.renderPanel(onClick, modifier, enabled, colors, shape, elevation, contentPadding, content, composer, n0.c_2.F(805306369), index)
                Unit
            }
            4 -> {
                val modifier = first as A0.r_2
                val path = second as String
                val config = third as AlphaVideoConfig
                val holder = fourth as AlphaVideoHolder
                val onStart = fifth as Function0<Unit>
                val onEnd = sixth as Function0<Unit>
                val onClose = seventh as Function0<Unit>
                val composer = p1 as n0.s_2
                p2 as Int
                AlphaVideoScreen.AlphaVideoPlayer(modifier, path, config, holder, enabled, onStart, onEnd, onClose, composer, n0.c_2.F(index or 1))
                Unit
            }
            else -> {
                val modifier = first as A0.r_2
                val title = second as String
                val message = third as String
                val confirmText = fourth as String
                val dismissText = fifth as String
                val onConfirm = sixth as Function0<Unit>
                val onDismiss = seventh as Function0<Unit>
                val composer = p1 as n0.s_2
                p2 as Int
                ConfirmDialog.show(modifier, title, message, confirmText, dismissText, onConfirm, onDismiss, enabled, composer, n0.c_2.F(index or 1))
                Unit
            }
        }
    }
}
