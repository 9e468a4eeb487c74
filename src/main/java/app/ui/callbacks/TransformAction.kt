/*
 * Routes a one-argument callback by `kind` across unrelated transforms. Several kinds are plain
 * casts that return the argument or Unit and throw `ClassCastException` on a wrong type. Kind 5
 * rewrites a Glance node that carries an `ActionModifier` into an `EmittableBox` that holds the
 * action, the size and corner modifiers, and an optional image overlay; kinds 6 and 7 serve as its
 * element predicates. Other kinds read ReflectionRecord rows from SQLite, post a notification from
 * a map, dispatch a registered `VideoCache` callback, update an animation's seek state, and
 * convert between numbers, `Dp` and `AnimationVector1D`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.glance.layout.fillMaxSize
import java.time.LocalDate
import androidx.compose.animation.AnimatedContentTransitionScope
import app.anim.Transitions
import anim.core.DeferredAnimationKt
import app.animation2.ElementTimestamp
import androidx.compose.animation.core.AnimationVector1D
import app.animation2.MutableNode
import app.common.AppResources
import app.core.VideoCache
import androidx.glance.appwidget.EmittableSizeBox
import app.coroutine.LiveActivityDialog
import app.coroutine.ModifierPair
import app.coroutine.ParentSemantics
import androidx.glance.appwidget.CornerRadiusModifier
import androidx.sqlite.SQLiteConnection
import app.events.DataEventHolder
import app.holders.DimensionHelpers
import app.proto.ProtoBuilder
import app.proto.ProtoMessage
import app.proto.ProtoType
import app.random.RandomPicker
import app.support2.showNotification
import androidx.glance.action.Action
import androidx.glance.action.ActionModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.WidthModifier
import androidx.glance.EmittableImage
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.GlanceModifier
import androidx.glance.Emittable
import androidx.compose.ui.unit.Dp
import app.util4.IntentFactory
import app.zip.ZipPaths
import app.zip.ZipLocalHeader
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.R
import androidx.compose.animation.togetherWith

class TransformAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> x as Int
        1 -> { x as Long; Unit }
        2 -> x as LocalDate
        3 -> { x as GlanceModifier.Element; true }
        4 -> run {
            val builder = x as ProtoType
            val entry = ProtoBuilder.newBuilder().build() as ProtoBuilder
            // `copyOnWrite` runs before `entry` is assigned on `builder.instance`, so the write
            // lands on the instance as prepared by that call.
            builder.copyOnWrite()
            (builder.instance as ProtoMessage).entry = entry
            Unit
        }
        // Splits the node's modifiers and, if needed, wraps the node in a NodeBuilder
        5 -> run {
            var node = x as Emittable
            // Only nodes that are not already an `EmittableSizeBox` and hold an action modifier
            // are rewritten; every other node is returned unchanged.
            if (node !is EmittableSizeBox && node.modifier.any(TransformAction(6))) {
                val applied = ArrayList<GlanceModifier?>()
                val remaining = ArrayList<GlanceModifier?>()
                val original = node.modifier
                // A fold with `firstExtractor` gives a Pair of the extracted element and the
                // remaining modifiers; with no match, the whole chain counts as remaining.
                val hasFirst = original.any(ParentSemantics.firstMatch)
                var rest: GlanceModifier = GlanceModifier
                val firstPair = if (hasFirst) {
                    original.foldIn(Pair(null, rest), LiveActivityDialog.firstExtractor) as Pair<*, *>
                } else {
                    Pair(null, original)
                }
                if (firstPair.first != null) throw ClassCastException()
                val afterFirst = firstPair.second as GlanceModifier
                (afterFirst.foldIn(0, CombineAction(4)) as Number).toInt()
                // The action modifier is pulled out here and moved to the wrapping box, so the box
                // handles the click.
                val actionPair = if (afterFirst.any(ParentSemantics.actionMatch)) {
                    afterFirst.foldIn(Pair(null, rest), LiveActivityDialog.actionExtractor) as Pair<*, *>
                } else {
                    Pair(null, afterFirst)
                }
                val action = actionPair.first as ActionModifier?
                val afterAction = actionPair.second as GlanceModifier
                applied.add(action)
                // When an action exists, a full-size image from a fixed drawable resource is built
                // to overlay the node.
                val ripple = if (action != null) {
                    val icon = AndroidResourceImageProvider(2131231219)
                    EmittableImage().apply {
                        modifier = rest.fillMaxSize()
                        provider = icon
                    }
                } else {
                    null
                }
                // Width, height and corner-radius elements (kind 7) go to the box. The node keeps
                // the rest plus `fillMaxSize`, so it fills the box.
                val split = if (afterAction.any(TransformAction(7))) {
                    afterAction.foldIn(ModifierPair(null, 3), CombineAction(5)) as ModifierPair
                } else {
                    ModifierPair(afterAction, 1)
                }
                applied.add(split.extracted)
                remaining.add(split.remaining.fillMaxSize())
                val builder = EmittableBox()
                var combined: GlanceModifier = GlanceModifier
                // Null entries, such as a missing action, are skipped when the box modifier chain
                // is built.
                for (item in applied) {
                    if (item != null) {
                        combined = combined.then(item) ?: continue
                    }
                }
                builder.modifier = combined
                for (item in remaining) {
                    if (item != null) {
                        rest = rest.then(item) ?: continue
                    }
                }
                // `rest` is still the empty `GlanceModifier` at this point, so the node ends up
                // with only the remaining modifiers.
                node.modifier = rest
                val children = builder.children
                // The original node is added first and the overlay image after it, so the image is
                // stacked on top inside the box.
                children.add(node)
                if (ripple != null) children.add(ripple)
                node = builder
            }
            node
        }
        6 -> (x as GlanceModifier.Element) is ActionModifier
        7 -> run { val node = x as GlanceModifier.Element; node is WidthModifier || node is HeightModifier || node is CornerRadiusModifier }
        8 -> { x as GlanceModifier.Element; false }
        9 -> run {
            val store = x as SQLiteConnection
            // Rows come newest date first and, within one date, by ascending time.
            val statement = store.prepare("SELECT * FROM ReflectionRecord ORDER BY date DESC, time")
            try {
                // Column indices are resolved once before stepping; a missing column throws before
                // any row is read.
                val idIdx = getColumnIndexOrThrow(statement, "id")
                val contentIdIdx = getColumnIndexOrThrow(statement, "contentId")
                val contentIdx = getColumnIndexOrThrow(statement, "content")
                val dateIdx = getColumnIndexOrThrow(statement, "date")
                val timeIdx = getColumnIndexOrThrow(statement, "time")
                val versionIdx = getColumnIndexOrThrow(statement, "version")
                val list = ArrayList<ReflectionRecord>()
                while (statement.step()) {
                    // `date` and `version` are stored as Long in the database and narrowed to Int
                    // here.
                    list.add(ReflectionRecord(id = statement.getText(idIdx), contentId = statement.getText(contentIdIdx), content = statement.getText(contentIdx), date = statement.getLong(dateIdx).toInt(), timeInDay = statement.getLong(timeIdx), version = statement.getLong(versionIdx).toInt()))
                }
                list
            } finally {
                // The statement is closed even if reading a row throws; the connection itself
                // stays open.
                statement.close()
            }
        }
        10 -> x as Action
        11 -> ZipPaths.isClassFileEntry((x as ZipLocalHeader).path)
        12 -> x as Int
        13 -> { x as Boolean; Unit }
        14 -> run {
            x as AnimatedContentTransitionScope<*>
            // Pairs the enter and exit transitions built with argument 3 and ignores the scope.
            Transitions.enter(null, 3) togetherWith Transitions.exit(null, 3)
        }
        // `nextInt(2147418112)` gives 0 through 2147418111, so the result runs from 65536 up to
        // `Int.MAX_VALUE` and never overflows.
        15 -> RandomPicker.source.nextInt(2147418112) + 65536
        16 -> (x as Iterable<*>).iterator()
        17 -> x == null
        18 -> run {
            val data = x as Map<*, *>
            // A missing title falls back to the `go_get` string, while body and type fall back to
            // empty. A value that is not a String throws.
            val title = data["title"] as String? ?: AppResources.getStringRes(R.string.go_get)
            val body = data["body"] as String? ?: ""
            val notifyType = data["type"] as String? ?: ""
            // The id comes from the body's hash, so two maps with the same body produce the same
            // notification id.
            val id = body.hashCode()
            val intent = IntentFactory.create().apply {
                putExtra("from", "from_habit_notification")
                putExtra("type", notifyType)
                putExtra("notification_text", body)
            }
            showNotification(id, title, body, intent)
            Unit
        }
        19 -> run {
            val holder = x as DataEventHolder
            // The callback registered under `holder.key()` is removed and invoked once. If the key
            // has no callback, nothing runs, and a later event with the same key finds none.
            VideoCache.callbacks.remove(holder.key())?.invoke(holder)
            Unit
        }
        20 -> { x as String; Unit }
        21 -> { x as String; Unit }
        22 -> { x as ElementTimestamp; Unit }
        23 -> run {
            val state = x as MutableNode
            val previous = state.totalDuration
            // `totalDuration` is re-evaluated while reads are observed, so later changes to what
            // the update block reads trigger `onChanged`.
            DeferredAnimationKt.lazyDefault.value.observeReads(state, DeferredAnimationKt.onChanged, state.updateBlock)
            val target = state.totalDuration
            // Nothing happens unless the duration changed. Without a seek state, seeking starts
            // only for a non-zero duration. An offset past the new total resets the seek.
            if (previous != target) {
                val lifecycle = state.seekState
                if (lifecycle != null) {
                    if (lifecycle.offset > target) state.resetSeek()
                    else {
                        lifecycle.total = target
                        // Without a spec, the remaining time is rebuilt from the remaining
                        // fraction; fraction 0.25 over 1,000,000,000 ns leaves 750,000,000 ns.
                        if (lifecycle.spec == null) lifecycle.remainingNanos = DimensionHelpers.roundToLong((1.0 - lifecycle.fraction.get(0)) * state.totalDuration)
                    }
                } else if (target != 0L) {
                    state.startSeek()
                }
            }
            Unit
        }
        // The function's result is discarded.
        24 -> run { val ctx = x as () -> Any?; ctx.invoke(); Unit }
        25 -> AnimationVector1D(x as Float)
        26 -> AnimationVector1D((x as Int).toFloat())
        // `toInt` truncates, so 2.7 becomes 2.
        27 -> (x as AnimationVector1D).value.toInt()
        28 -> AnimationVector1D((x as Dp).value)
        else -> Dp((x as AnimationVector1D).value)
    }
}
