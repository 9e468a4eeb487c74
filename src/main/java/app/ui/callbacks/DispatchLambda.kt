/*
 * Routes a one-argument call to one of the private invoke overloads, chosen by the integer kind
 * fixed at construction. It casts the stored captured object and the call argument to the types
 * that overload expects. The handlers serve unrelated UI needs: pager and clamped scroll
 * consumption, border drawing with cached paths and bitmaps, list keys and sections, click
 * handling for settings and menus, event-bus registration, language switching and billing results.
 * The captured object is the only state an instance holds. Each handler reads or changes that
 * object or global singletons such as the preference store and the Crashlytics log.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.widget.Toast
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.actions.DetectorCallback
import app.billing.callback.BillingCallback
import app.border.Border
import app.border.BitmapBorderDraw
import app.border.ClickableBase
import app.border.ClampedScrollState
import app.border.OutlineCache
import app.border.RectBorderDraw
import app.border.RoundBorderDraw
import app.border.ScreenState
import app.checks.Checks
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.DialogHost
import app.core.EventBus
import app.datastore.SessionDetailsState
import app.datastore.SessionSerializer
import debug.DebugFlags
import app.drawing.ContentDrawLambda
import androidx.compose.runtime.DisposableEffectScope
import app.ui.callbacks.LottieViewHolder
import app.fonts.FontDelegate
import app.geometry.Offset
import app.geometry.RoundedBounds
import app.geometry.SizeMath
import app.gestures.OffsetResolver
import app.gestures.ScrollableContainerNode
import app.gestures.ViewportNode
import app.global.AppGlobals
import app.graphics.BitmapConfig
import app.graphics.ColorMath
import app.graphics.DrawElement
import app.graphics.ShapeHandle
import app.graphics.PathOutline
import app.graphics.RectOutline
import app.graphics.RoundedOutline
import app.graphics.ShapePath
import app.graphics.SolidFill
import app.graphics.TintFilter
import app.lazyholder.GuideSubscribeModel
import app.habit.detail.HabitItemViewModel
import app.header.HabitHeaderFormatter
import app.home.FooterRow
import app.home.HabitRow
import alarm.habit.edit.HomeSelection
import alarm.habit.edit.ToggleState
import app.locale.ItemValue
import app.locale.LanguageManager
import app.layout.MeasuredItem
import app.lazylist.IndexLookup
import app.lazylist.PagerSnapshot
import app.subscription.DisplayTiming
import events.ParamMaps
import app.navigation.NavActions
import app.node.TreeNode
import app.notify.NotificationScheduler
import app.observers.FinishCallback
import app.observers.FinishObserver
import app.paint.DrawTarget
import app.paint.FillStyle
import app.paint.OffscreenDrawScope
import app.paint.PaintStyle
import app.paint.StrokeStyle
import app.pointer.PageResponse
import app.pointer.PointerMath
import app.prefs.RoutinePrefs
import app.lambdas.PricingViewModel
import subscribe.SubscribeStateViewModel as UnlockViewModel
import app.promo.PromoViewModel
import app.lambdas.SkuInfoWrapper
import app.render.BundleUtils
import query.QueryResult
import app.res.AppStrings
import app.actions.DialogContentLambda
import app.routine.ListOption
import app.actions.RoutineItemFragment
import app.actions.ScreenshotDetector
import app.actions.ScreenshotFragment
import app.actions.RoutineSharingFragment
import app.routines.DisposeRegistration
import app.routines.HabitFinishListener
import app.routines.RoutineListViewModel
import app.list.MoveCompleteDownEvent as CompletedDownItem
import app.list.ListItem
import app.list.SortRuleEvent as SortItem
import app.list.WeekStartEvent as WeekStartItem
import app.shapes.RoundRectMath
import app.stats.StatsRefresher
import stats.StatTaskData
import app.stattasks.StatTaskUpdate
import app.stattasks.StatTaskViewModel
import app.discover.ScreenTitle
import app.tasks.ScopedTask
import app.coroutine.lambda.SuspendTask
import app.text.EventText
import app.toast.Logs
import app.toast.Toasts
import life.enerjoy.alarm.app.track.EventTracker
import app.transform.DrawTransform
import app.unit.DpMath
import app.drink.WeightUnit
import app.util.CommonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.NavUtils
import app.util.SizeUtils
import app.dispatch.WeightEditFragment
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.main.profile.help.HelpCenterDialog
import life.enerjoy.alarm.main.profile.language.ChooseLanguageFragment
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import app.border.BorderDrawScope
import androidx.compose.foundation.lazy.LazyListScope
import app.lazylist.PagerScrollState
import androidx.lifecycle.ViewModelLazy
import app.compose.item
import androidx.fragment.app.activityViewModels
import app.tracking.track
import app.results.value
import life.enerjoy.alarm.schedule.db.id
import life.enerjoy.alarm.R

/**
 * Single-argument function object; [kind] selects which behaviour runs on [captured].
 */
class DispatchLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * If the captured object or the argument has the wrong type for the selected kind, the cast
     * throws before any handler runs. Any kind not matched by 0 to 28, negatives included, falls
     * through to the session-corruption handler.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invoke(captured as ReflectionListFragment, p1 as DisplayTiming)
            1 -> invoke(captured as ViewModelLazy<*>, p1 as String)
            2 -> invoke(captured as Map<*, *>, p1 as LazyListScope)
            3 -> invoke(captured as WeightEditFragment, p1 as WeightUnit)
            4 -> invoke(captured as PromoViewModel, p1 as GuideSubscribeModel)
            5 -> invoke(captured as WorkoutDetailDialog, p1 as DisplayTiming)
            6 -> invoke(captured as HabitItemViewModel, p1 as Boolean)
            7 -> invoke(captured as ScreenshotDetector, p1 as DisposableEffectScope)
            8 -> invoke(captured as HomeSelection, p1 as ToggleState)
            9 -> invoke(captured as HabitHeaderFormatter, p1 as Int?)
            10 -> invoke(captured as Border, p1 as BorderDrawScope)
            11 -> invoke(captured as Ref.BooleanRef, p1 as TreeNode)
            12 -> invoke(captured as ScreenState, p1 as Offset)
            13 -> invoke(captured as ClampedScrollState, p1 as Float)
            14 -> invoke(captured as Job, p1 as Throwable?)
            15 -> invoke(captured as RoutineItemFragment, p1 as ListOption)
            16 -> invoke(captured as RoutineSettingsFragment, p1 as ListItem)
            17 -> invoke(captured as ScreenshotFragment, p1 as ScreenTitle)
            18 -> invoke(captured as ChooseLanguageFragment, p1 as ItemValue)
            19 -> invoke(captured as DialogContentLambda, p1 as PageResponse)
            20 -> invoke(captured as ViewportNode, p1 as MeasuredItem)
            21 -> invoke(captured as OffsetResolver, p1 as Offset)
            22 -> invoke(captured as ChooseStatTaskFragment, p1 as StatTaskData)
            23 -> invoke(captured as BillingCallback, p1 as QueryResult)
            24 -> invoke(captured as LottieViewHolder, p1 as Context)
            25 -> invoke(captured as PricingViewModel, p1 as SkuInfoWrapper)
            // Kind 26 never casts the captured object: the argument must still be an Int, but the
            // result is always the captured object itself.
            26 -> invoke(p1 as Int)
            27 -> invoke(captured as IndexLookup, p1 as Int)
            28 -> invoke(captured as PagerScrollState, p1 as Float)
            else -> invoke(captured as SessionSerializer, p1 as CorruptionException)
        }
    }

    /**
     * Consumes a pager drag delta. The delta is negated, and it is blocked completely when it
     * points toward an end that cannot scroll. Otherwise it is added to pendingScroll and applied
     * in whole units by shifting the current snapshot. The return value is the consumed amount in
     * the caller's sign.
     */
    private fun invoke(p: PagerScrollState, d: Float): Any {
        var delta = -d
        // For example, d = 10 gives delta = -10. If canScrollForward() is false, delta becomes 0
        // and the method returns 0.
        if ((delta < 0 && !p.canScrollForward()) || (delta > 0 && !p.canScrollBackward())) {
            delta = 0.0f
        } else {
            // A drag step must start with at most half a unit pending. A larger leftover means an
            // earlier step did not settle, and Checks.fail reports it.
            if (!(Math.abs(p.pendingScroll) <= 0.5f)) {
                Checks.fail("entered drag with non-zero pending scroll")
            }
            p.scrollInProgress = true
            p.pendingScroll = p.pendingScroll + delta
            // Only more than half a unit is applied. A pending 0.3 stays for the next call, while
            // a pending 2.6 is applied as c = 3.
            if (Math.abs(p.pendingScroll) > 0.5f) {
                val pending = p.pendingScroll
                val c = Math.round(pending)
                var t: PagerSnapshot? = null
                // shiftedBy tries to move the measured snapshot by c without a full remeasure; its
                // second argument is true only when there is no lookahead. A null result means the
                // shift cannot be done in place.
                val t1 = (p.snapshotState.value as PagerSnapshot).shiftedBy(c, !p.hasLookahead)
                if (t1 != null) {
                    val approach = p.approachSnapshot
                    // When an approach snapshot exists, it must shift as well, with the flag
                    // forced to true. If it cannot shift, t stays null and the fast path is
                    // dropped.
                    if (approach != null) {
                        val shifted = approach.shiftedBy(c, true)
                        if (shifted != null) {
                            p.approachSnapshot = shifted
                            t = t1
                        }
                    } else {
                        t = t1
                    }
                }
                // Fast path: apply the shifted snapshot, write Unit to placementInvalidator so
                // placement runs again, and report the difference between the pending value before
                // and after applying.
                if (t != null) {
                    p.applySnapshot(t, p.hasLookahead, true)
                    p.placementInvalidator.value = Unit
                    p.notifyScroll(pending - p.pendingScroll, t)
                } else {
                    // Slow path: request a full remeasure if a remeasurement handle is attached,
                    // and report against the unchanged snapshot.
                    p.remeasurement?.forceRemeasure()
                    p.notifyScroll(pending - p.pendingScroll, p.snapshot)
                }
            }
            // More than half a unit still pending was not consumed, so it is taken out of delta
            // and discarded. For example, delta -10 with -4 left pending becomes -6, and the
            // method returns 6.
            if (!(Math.abs(p.pendingScroll) <= 0.5f)) {
                delta -= p.pendingScroll
                p.pendingScroll = 0.0f
            }
        }
        return -delta
    }

    /**
     * Returns the entry stored at position p of the lookup's table.
     */
    private fun invoke(l: IndexLookup, p: Int): Any? {
        return l.table[p]
    }

    /**
     * The integer argument is ignored, so every call hands back the same captured object.
     */
    private fun invoke(p: Int): Any? {
        return captured
    }

    /**
     * Sets up font lookup for the animation view. A new FontDelegate gets one family, Roboto,
     * whose Bold and Black styles map to fixed integer values. The configured view is returned.
     */
    private fun invoke(supplier: LottieViewHolder, context: Context): Any {
        val view = supplier.animationView
        val delegate = FontDelegate(context)
        val styles = mapOf(Pair("Bold", 2131296262), Pair("Black", 2131296261))
        val fontMap = mapOf(Pair("Roboto", styles))
        val fonts = delegate.fonts
        // Clearing first leaves exactly these entries, whatever the delegate held when it was
        // built.
        fonts.clear()
        fonts.putAll(fontMap)
        view.setFontAssetDelegate(delegate)
        return view
    }

    /**
     * Starts ScopedTask variant 12 in the view model's scope. The SKU argument is not passed on,
     * so the task works only from the view model.
     */
    private fun invoke(v: PricingViewModel, c: SkuInfoWrapper) {
        v.viewModelScope.launch(block = ScopedTask(12, v, null))
    }

    /**
     * Recovery for a corrupt data store file. The session state is rebuilt from the serializer's
     * defaults with the other two fields null, and the exception is not rethrown.
     */
    private fun invoke(t: SessionSerializer, it: CorruptionException): Any {
        return SessionDetailsState(t.defaults.create(null), null, null)
    }

    /**
     * Starts SuspendTask variant 14 with the guide model and the view model. Because it runs in
     * viewModelScope, clearing the view model cancels it.
     */
    private fun invoke(c: PromoViewModel, p1: GuideSubscribeModel) {
        c.viewModelScope.launch(block = SuspendTask(p1, c, null, 14))
    }

    /**
     * Handles a pick on the statistics-task screen. It logs a breadcrumb with the task name, then
     * starts the update in the activity-scoped view model. Last, it pops this fragment off the
     * back stack.
     */
    private fun invoke(f: ChooseStatTaskFragment, item: StatTaskData) {
        val params = ParamMaps.singleParam("Name", item.name, "Task_StatisticSelectPage_Clicked", "name")
        val message = EventText.build(
            "Task_StatisticSelectPage_Clicked", "event: ",
            "Task_StatisticSelectPage_Clicked", "message", params
        )
        FirebaseCrashlytics.getInstance().log(message)
        // activityViewModels gives the view model shared with the host activity, so the launched
        // update is not tied to this fragment's own view models.
        val viewModel = f.activityViewModels<StatTaskViewModel>().value
        viewModel.viewModelScope.launch(block = StatTaskUpdate(viewModel, item, null, 0))
        NavUtils.navController(f).popBackStack()
    }

    /**
     * Resolves the packed offset against the resolver's anchor and limit, then wraps the packed
     * result back into an Offset.
     */
    private fun invoke(f: OffsetResolver, p: Offset): Offset {
        return Offset(f.resolve(f.anchor, p.packedValue, f.limit))
    }

    /**
     * Resolves the unlock view model through the fragment's lazy holder on first use. The cast
     * throws if that holder returns another type.
     */
    private fun invoke(config: ReflectionListFragment, timing: DisplayTiming) {
        // The received timing is ignored; this screen always unlocks reflection
        (config.unlockViewModelLazy.value as UnlockViewModel).enqueue(DisplayTiming.ReflectionLock)
    }

    /**
     * Forwards the answer text to SuspendTask variant 1 in the reflection view model's scope.
     */
    private fun invoke(lazy: ViewModelLazy<*>, answer: String) {
        val viewModel = lazy.value as ReflectionViewModel
        viewModel.viewModelScope.launch(block = SuspendTask(answer, viewModel, null, 1))
    }

    /**
     * Builds a sectioned lazy list. Each map entry adds one header item and then one item per
     * element of its value, in the map's iteration order. An empty value gives a header with no
     * rows. A value that is not Iterable throws at the cast.
     */
    private fun invoke(sections: Map<*, *>, scope: LazyListScope) {
        for (entry in sections.entries) {
            // composableLambdaInstance takes a fixed key and a tracked flag, so headers share one
            // key and rows share the other across recompositions.
            scope.item(content = composableLambdaInstance(1647343938, true, SectionHeaderContent(entry, 0)))
            @Suppress("UNCHECKED_CAST")
            for (item in entry.value as Iterable<SectionItem>) {
                scope.item(content = composableLambdaInstance(-2034202619, true, SectionItemContent(item, 0)))
            }
        }
    }

    private fun invoke(fragment: WeightEditFragment, unit: WeightUnit) {
        fragment.weightViewModel().selectUnit(unit)
    }

    /**
     * Unlike kind 0, the received timing is passed through unchanged.
     */
    private fun invoke(dialog: WorkoutDetailDialog, timing: DisplayTiming) {
        (dialog.unlockViewModelLazy.value as UnlockViewModel).enqueue(timing)
    }

    /**
     * true starts the item's view model; false stops it with the flag set to false.
     */
    private fun invoke(viewModel: HabitItemViewModel, active: Boolean) {
        if (active) {
            viewModel.start()
        } else {
            viewModel.stop(false)
        }
    }

    /**
     * Runs as a disposable-effect body. It registers four new listeners for HABIT_FINISH and gives
     * the detector a new callback. The returned registration object receives each listener and the
     * detector, and it is the value the effect scope gets back for its disposal step.
     */
    private fun invoke(detector: ScreenshotDetector, effectScope: DisposableEffectScope): Any {
        val listener = HabitFinishListener()
        val observer = FinishObserver(1)
        val callback = FinishCallback(1)
        val refresher = StatsRefresher()
        // Registration order is observer, listener, callback, then refresher.
        EventBus.register("HABIT_FINISH", observer)
        EventBus.register("HABIT_FINISH", listener)
        EventBus.register("HABIT_FINISH", callback)
        EventBus.register("HABIT_FINISH", refresher)
        detector.listener = DetectorCallback(7)
        return DisposeRegistration(observer, listener, callback, refresher, detector, 0)
    }

    /**
     * Builds a list key for a row. A habit row uses its habit id, with a "-gap" suffix when that
     * id equals the selection's gap item key. So id 42 with gapItemKey 42 gives "42-gap", and
     * otherwise "42". The footer uses one fixed numeric key, and any other state uses its
     * toString().
     */
    private fun invoke(selection: HomeSelection, state: ToggleState): Any {
        val key: String
        if (state is HabitRow) {
            val gapId = selection.gapItemKey
            val habit: RoomHabit = state.entry.habit
            val id = habit.id
            val habitId = habit.id
            key = if (gapId == null || gapId != id) habitId.toString() else "$habitId-gap"
        } else {
            key = if (state is FooterRow) 946707492L.toString() else state.toString()
        }
        return key
    }

    private fun invoke(formatter: HabitHeaderFormatter, position: Int?) {
        formatter.selectedPosition = position
    }

    /**
     * Builds the draw callback for a border. The pixel stroke width is rounded up, is 1 for a zero
     * width, and is capped at half the smaller side. The shape's outline then picks the route.
     * Path outlines are drawn through a bitmap cached on the border. Rounded rectangles are
     * stroked directly when the corners allow it and drawn as a combined path otherwise. Plain
     * rectangles are stroked or filled.
     */
    private fun invoke(border: Border, scope: BorderDrawScope): Any {
        val borderWidth = border.width
        val result: Any
        // Continues only when the pixel width is non-negative and both target sides are positive.
        // Otherwise only the content lambda is drawn.
        if (scope.density() * borderWidth >= 0.0f && SizeMath.minDimension(scope.target.size()) > 0.0f) {
            // A zero width gives a one-pixel hairline. Otherwise width × density is rounded up:
            // 1.5 dp at density 2 gives 3 px, and 1.2 dp at density 2 gives ceil(2.4) = 3 px.
            val strokePx: Float = if (DpMath.equal(border.width, 0.0f)) {
                1.0f
            } else {
                val width = border.width
                Math.ceil((scope.density() * width).toDouble()).toFloat()
            }
            val minDimension = SizeMath.minDimension(scope.target.size())
            val two = 2f
            // The cap is half the smaller side, rounded up. A 3 px stroke on a 40 × 5 target stays
            // ceil(2.5) = 3, while on 40 × 4 it drops to 2.
            val strokeWidth = Math.min(strokePx, Math.ceil((minDimension / two).toDouble()).toFloat())
            val halfStroke = strokeWidth / two
            // Offsets and sizes are packed as two 32-bit floats in one Long
            val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
            // Each side of the inset size loses one full stroke, half at each edge, so a centred
            // stroke stays inside the target. A 100 × 50 target with a 4 px stroke gives topLeft
            // (2, 2) and size 96 × 46.
            val insetWidth = Float.fromBits((scope.target.size() shr 32).toInt()) - strokeWidth
            val insetHeight = Float.fromBits((scope.target.size() and 0xffffffffL).toInt()) - strokeWidth
            val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
            val doubledStroke = strokeWidth * two
            // fillArea is true when two strokes exceed the smaller side; with 3 px on a 5 px side,
            // 6 > 5. The border then covers the whole shape, and each route fills it instead of
            // stroking.
            val fillArea = doubledStroke > SizeMath.minDimension(scope.target.size())
            val outline = border.shape.createOutline(scope.target.size(), scope.target.layoutDirection, scope)
            // Path outlines are filled directly when fillArea is true. Otherwise they are drawn
            // into an offscreen bitmap kept in the border's cache.
            if (outline is PathOutline) {
                val brush = border.brush
                val outlinePath = outline.path
                if (fillArea) {
                    result = scope.drawWith(DrawLambda(19, outline, brush))
                } else {
                    val tint: TintFilter?
                    val bitmapConfig: Int
                    // A solid brush draws into a bitmap of config 1 at full alpha, and a tint of
                    // its colour is passed to the bitmap draw. Any other brush uses config 0 and
                    // no tint.
                    if (brush is SolidFill) {
                        val color = ColorMath.withAlpha(1.0f, brush.color)
                        tint = TintFilter(5, color)
                        bitmapConfig = 1
                    } else {
                        bitmapConfig = 0
                        tint = null
                    }
                    val bounds = outlinePath.bounds()
                    val top = bounds.top
                    val left = bounds.left
                    // The cache is created lazily and kept on the border. Its path handle is
                    // reused between draws and reset each time.
                    if (border.cache == null) {
                        border.cache = OutlineCache()
                    }
                    val cache = border.cache!!
                    var borderPath = cache.path
                    if (borderPath == null) {
                        borderPath = ShapeHandle()
                        cache.path = borderPath
                    }
                    borderPath.reset()
                    val rectLeft = bounds.left
                    val rectBottom = bounds.bottom
                    val rectRight = bounds.right
                    val rectTop = bounds.top
                    // A NaN bound fails before the rectangle is set.
                    if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                        throw IllegalArgumentException("Invalid rectangle, make sure no value is NaN")
                    }
                    // The RectF is created once per handle and reused on later draws.
                    if (borderPath.rect == null) {
                        borderPath.rect = RectF()
                    }
                    val rect = borderPath.rect!!
                    rect.set(rectLeft, rectTop, rectRight, rectBottom)
                    // The handle becomes the outline's bounding rectangle combined with the
                    // outline path using operation 0. This combined path is drawn later, scaled
                    // about the centre.
                    borderPath.path.addRect(borderPath.rect!!, Path.Direction.CCW)
                    borderPath.combine(borderPath, outlinePath, 0)
                    val bitmapRef = Ref.ObjectRef<Any?>()
                    // The bitmap size is the bounds' width and height rounded up and packed as two
                    // ints. Bounds 0..10.2 by 0..5 give 11 × 5.
                    val bitmapSize = (Math.ceil((bounds.right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                        (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                    val bitmapCache = border.cache!!
                    var image = bitmapCache.bitmap
                    var canvas = bitmapCache.canvas
                    // configMatches is 1 when the cached bitmap's config value is 0 or equals the
                    // requested config. It is 0 when there is no cached bitmap or the configs
                    // differ.
                    val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                    val configMatches: Int
                    if (currentConfig == null || currentConfig.value != 0) {
                        val existingConfig = if (image != null) BitmapConfig(image.config()) else null
                        configMatches = if (existingConfig == null || bitmapConfig != existingConfig.value) 0 else 1
                    } else {
                        configMatches = 1
                    }
                    // Reuse the cached bitmap only if it is large enough and has a compatible config
                    val reusable = image != null && canvas != null &&
                        !(Float.fromBits((scope.target.size() shr 32).toInt()) > image.bitmap.width) &&
                        !(Float.fromBits((scope.target.size() and 0xffffffffL).toInt()) > image.bitmap.height) &&
                        configMatches != 0
                    // A new bitmap and canvas, sized from the outline bounds, replace the cached
                    // pair.
                    if (!reusable) {
                        image = DrawElement.createBitmap(
                            (bitmapSize shr 32).toInt(),
                            (bitmapSize and 0xffffffffL).toInt(),
                            bitmapConfig
                        )
                        bitmapCache.bitmap = image
                        canvas = DrawElement.createCanvas(image)
                        bitmapCache.canvas = canvas
                    }
                    // One offscreen draw scope is created per cache and reused. Its params are
                    // pointed at this bitmap's canvas for the draw. The old density, direction,
                    // canvas and size are saved first so they can be restored afterwards.
                    var drawScope = bitmapCache.drawScope
                    if (drawScope == null) {
                        drawScope = OffscreenDrawScope()
                        bitmapCache.drawScope = drawScope
                    }
                    val drawContext = drawScope.context
                    val params = drawScope.params
                    val drawSize = SizeUtils.toSize(bitmapSize)
                    val layoutDirection = scope.target.layoutDirection
                    val previousDensity = params.density
                    val target: DrawTarget = drawScope
                    val previousDirection = params.layoutDirection
                    val previousCanvas = params.canvas
                    val previousSize = params.size
                    params.density = scope
                    params.layoutDirection = layoutDirection
                    params.canvas = canvas
                    params.size = drawSize
                    canvas!!.save()
                    // Fills the whole bitmap area with ColorMath.fillColor before the border is
                    // drawn.
                    target.fillRect(ColorMath.fillColor, size = drawSize)
                    // Translating by the negative bounds origin moves the outline's top-left
                    // corner to the bitmap origin.
                    val dx = -left
                    val dy = -top
                    (drawContext.transform as DrawTransform).translate(dx, dy)
                    try {
                        // The outline is stroked at twice the stroke width. The inner finally
                        // block undoes the scale and size, and the outer one undoes the
                        // translation, even if a draw throws.
                        val stroke = StrokeStyle(doubledStroke)
                        target.drawOutlinePath(outline.path, brush, style = stroke)
                        val one = 1f
                        // Scale factors are (side + 1) / side, so a 100 px wide bitmap scales by
                        // 1.01 about its centre when the combined path is drawn.
                        val scaleX = (Float.fromBits((target.size() shr 32).toInt()) + one) /
                            Float.fromBits((target.size() shr 32).toInt())
                        val scaleY = (Float.fromBits((target.size() and 0xffffffffL).toInt()) + one) /
                            Float.fromBits((target.size() and 0xffffffffL).toInt())
                        val center = target.center()
                        val savedSize = drawContext.currentSize()
                        drawContext.canvas().save()
                        try {
                            (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                            target.drawOutlinePath(borderPath, brush)
                        } finally {
                            drawContext.canvas().restore()
                            drawContext.setSize(savedSize)
                        }
                    } finally {
                        (drawContext.transform as DrawTransform).translate(-dx, -dy)
                    }
                    // Restoring the canvas and each saved param leaves the shared offscreen scope
                    // as it was before this border drew.
                    canvas.restore()
                    params.density = previousDensity
                    params.layoutDirection = previousDirection
                    params.canvas = previousCanvas
                    params.size = previousSize
                    // prepareToDraw readies the bitmap before it is drawn. The ObjectRef carries
                    // the bitmap into the draw callback.
                    image!!.bitmap.prepareToDraw()
                    bitmapRef.element = image
                    result = scope.drawWith(BitmapBorderDraw(bounds, bitmapRef, bitmapSize, tint))
                }
            } else if (outline is RoundedOutline) {
                val brush = border.brush
                val roundRect = outline.roundRect
                // A simple rounded rectangle is stroked directly with its top-left radius, using
                // the precomputed half-stroke, top-left offset and inset size.
                if (RoundRectMath.isSimple(roundRect)) {
                    val cornerRadius = roundRect.topLeftRadius
                    val stroke = StrokeStyle(strokeWidth)
                    result = scope.drawWith(
                        RoundBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke)
                    )
                } else {
                    // Other rounded rectangles are built as a cached path. Unless fillArea is
                    // true, an inner rounded rectangle inset by the stroke width is combined into
                    // it with operation 0.
                    if (border.cache == null) {
                        border.cache = OutlineCache()
                    }
                    val cache = border.cache!!
                    var borderPath = cache.path
                    if (borderPath == null) {
                        borderPath = ShapeHandle()
                        cache.path = borderPath
                    }
                    borderPath.reset()
                    ShapePath.addRoundRect(borderPath, roundRect)
                    if (!fillArea) {
                        // The inner handle is created fresh on each draw and is not cached.
                        val inner = ShapeHandle()
                        // The inner rectangle runs from strokeWidth to side minus strokeWidth. A
                        // 100 × 60 rectangle with a 4 px stroke gives (4, 4, 96, 56).
                        val innerRight = roundRect.width() - strokeWidth
                        val innerBottom = roundRect.height() - strokeWidth
                        // Each corner's radius is reduced by shrinkRadius on its own, so unequal
                        // corners stay unequal.
                        val topLeftRadius = CommonUtils.shrinkRadius(strokeWidth, roundRect.topLeftRadius)
                        val topRightRadius = CommonUtils.shrinkRadius(strokeWidth, roundRect.topRightRadius)
                        val bottomLeftRadius = CommonUtils.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius)
                        val bottomRightRadius = CommonUtils.shrinkRadius(strokeWidth, roundRect.bottomRightRadius)
                        ShapePath.addRoundRect(
                            inner,
                            RoundedBounds(
                                strokeWidth, strokeWidth, innerRight, innerBottom,
                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                            )
                        )
                        borderPath.combine(borderPath, inner, 0)
                    }
                    result = scope.drawWith(DrawLambda(18, borderPath, brush))
                }
            } else {
                // An outline of any other kind throws NoWhenBranchMatchedException.
                if (outline !is RectOutline) {
                    throw NoWhenBranchMatchedException()
                }
                val brush = border.brush
                // Plain rectangle: with fillArea the whole target is filled from the origin.
                // Otherwise a strokeWidth stroke is drawn on the inset rectangle.
                val offset = if (fillArea) 0L else topLeft
                val size = if (fillArea) scope.target.size() else insetSize
                val style: PaintStyle = if (fillArea) FillStyle.instance else StrokeStyle(strokeWidth)
                result = scope.drawWith(RectBorderDraw(brush, offset, size, style))
            }
        } else {
            // Nothing to stroke, so only the content is drawn.
            result = scope.drawWith(ContentDrawLambda(17))
        }
        return result
    }

    /**
     * Tree visitor sharing a flag across nodes. The flag becomes true at the first enabled
     * ScrollableContainerNode and stays true after that. The method returns false once the flag is
     * set and true while nothing has been found. Nodes are cast only while the flag is false.
     */
    private fun invoke(found: Ref.BooleanRef, node: TreeNode): Any {
        var hit = false
        if (!found.element) {
            if ((node as ScrollableContainerNode).enabled) {
                hit = true
            }
        } else {
            hit = true
        }
        found.element = hit
        return !hit
    }

    /**
     * A click at any offset runs onClick only when the node is enabled; the offset is not used.
     */
    private fun invoke(state: ScreenState, offset: Offset) {
        val node: ClickableBase = state
        if (node.enabled) {
            node.onClick.invoke()
        }
    }

    /**
     * Applies a scroll delta to an integer value clamped to 0..max, carrying the fractional part
     * in accumulator. For value 10, accumulator 0.3 and delta 2.5: absolute is 12.8, consumed 2.8,
     * the value becomes 13 and the accumulator -0.2. The return is 2.5, the full delta, because no
     * clamping happened.
     */
    private fun invoke(scope: ClampedScrollState, delta: Float): Any {
        val valueState = scope.valueState
        val absolute = valueState.get() + delta + scope.accumulator
        val newValue = absolute.coerceIn(0.0f, scope.maxValueState.get().toFloat())
        // Clamping case: value 95, max 100, delta 10, accumulator 0 gives absolute 105, clamped to
        // 100. Consumed is 5, and 5 is returned instead of 10.
        val clamped = absolute != newValue
        val consumed = newValue - valueState.get()
        val rounded = Math.round(consumed)
        valueState.set(valueState.get() + rounded)
        // Keep the fractional part for the next scroll step
        scope.accumulator = consumed - rounded
        return if (clamped) consumed else delta
    }

    /**
     * Completion handler: the captured job is cancelled whatever the cause, including null.
     */
    private fun invoke(job: Job, cause: Throwable?) {
        job.cancel(null)
    }

    /**
     * The menu closes first, then the option's ordinal picks an action: routine settings, task
     * management, the help dialog, or sharing. Any other ordinal throws.
     */
    private fun invoke(fragment: RoutineItemFragment, option: ListOption) {
        fragment.close()
        when (option.ordinal) {
            0 -> NavActions.navigate(NavUtils.navController(fragment), R.id.routine_settings)
            1 -> NavActions.navigate(NavUtils.navController(fragment), R.id.manage_task)
            2 -> DialogHost.show(HelpCenterDialog())
            3 -> {
                val message = EventText.build(
                    "Share_My_Routine_Clicked", "event: ", "Share_My_Routine_Clicked",
                    "message", null
                )
                FirebaseCrashlytics.getInstance().log(message)
                // Reads the current routines from the shared view model. With an empty list, a
                // toast appears instead of the sharing dialog.
                val routines = (fragment.routineListViewModelLazy.value as RoutineListViewModel).routines.source.value
                if ((routines as List<*>).isEmpty()) {
                    Toast.makeText(AppGlobals.context(), R.string.share_routine_empty, 0).show()
                } else {
                    DialogHost.show(RoutineSharingFragment())
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The first two options log the value before the toggle, then flip the preference, show a
     * toast and close. Week start also reschedules notifications after the flip. Sort handles only
     * the switch from automatic to manual here. The other direction launches ScopedTask 5 in the
     * fragment's lifecycle scope and does not close. Other item types do nothing.
     */
    private fun invoke(fragment: RoutineSettingsFragment, option: ListItem) {
        if (option is CompletedDownItem) {
            EventTracker.track("setting_completeddown_clicked")
            val params = ParamMaps.singleParam(
                "result", if (RoutinePrefs.moveCompletedDown) "On" else "Off",
                "Setting_Completeddown_Clicked", "name"
            )
            val message = EventText.build(
                "Setting_Completeddown_Clicked", "event: ",
                "Setting_Completeddown_Clicked", "message", params
            )
            FirebaseCrashlytics.getInstance().log(message)
            val enabled = !RoutinePrefs.moveCompletedDown
            RoutinePrefs.moveCompletedDown = enabled
            Toasts.show(AppStrings.get(R.string.branching_suspend_lambda_text_02ff))
            fragment.close()
        } else if (option is WeekStartItem) {
            val params = ParamMaps.singleParam(
                "result", if (RoutinePrefs.weekStartsOnMonday) "Monday" else "Sunday",
                "Setting_Weekstart_Clicked", "name"
            )
            val message = EventText.build(
                "Setting_Weekstart_Clicked", "event: ", "Setting_Weekstart_Clicked",
                "message", params
            )
            FirebaseCrashlytics.getInstance().log(message)
            val mondayFirst = !RoutinePrefs.weekStartsOnMonday
            RoutinePrefs.weekStartsOnMonday = mondayFirst
            NotificationScheduler.reschedule(false)
            Toasts.show(AppStrings.get(R.string.branching_suspend_lambda_text_02ff))
            fragment.close()
        } else if (option is SortItem) {
            if (RoutinePrefs.autoSort) {
                RoutinePrefs.autoSort = false
                val params = ParamMaps.singleParam("result", "manual", "Sort_Changed", "name")
                val message = EventText.build("Sort_Changed", "event: ", "Sort_Changed", "message", params)
                FirebaseCrashlytics.getInstance().log(message)
                EventTracker.track("sort_changed")
                Toasts.show(AppStrings.get(R.string.branching_suspend_lambda_text_02ff))
                fragment.close()
            } else {
                fragment.lifecycleScope.launch(block = ScopedTask(5, fragment, null))
            }
        }
    }

    /**
     * Sends the chosen tag back through the activity's result manager under "changedTag", but only
     * while an activity is attached. The refresh is then debounced: any pending run is removed and
     * a new one is posted 300 ms later, so quick changes give one refresh.
     */
    private fun invoke(fragment: ScreenshotFragment, tag: ScreenTitle) {
        val activity = fragment.activity
        val refresh = fragment.refreshTask
        if (activity != null) {
            val manager = activity.resultManager()
            manager?.deliverResult(BundleUtils.bundleOf(Pair("changedTag", tag)), "changedTag")
        }
        val handler: Handler = AppGlobals.mainHandler
        handler.removeCallbacks(refresh)
        handler.postDelayed(refresh, 300L)
    }

    /**
     * Logs the choice and leaves the screen first. A restart happens only when the fragment still
     * has an activity and the choice differs from the current language.
     */
    private fun invoke(fragment: ChooseLanguageFragment, language: ItemValue) {
        val params = ParamMaps.singleParam("language", language.name, "Language_Save_Clicked", "name")
        val message = EventText.build("Language_Save_Clicked", "event: ", "Language_Save_Clicked", "message", params)
        FirebaseCrashlytics.getInstance().log(message)
        NavUtils.navController(fragment).popBackStack()
        val activity: Activity? = fragment.activity
        if (activity != null) {
            if (DebugFlags.enabled) {
                Logs.debug
                language.name
            }
            if (LanguageManager.getSelectedLanguage() != language) {
                val code = language.code
                LanguageManager.languageCode = code
                // Restart the app so the new locale is applied everywhere
                activity.finish()
                val intent = Intent(activity, MainActivity::class.java)
                intent.setFlags(268468224)
                activity.startActivity(intent)
                // Notifications are restarted after the relaunch has been requested.
                NotificationScheduler.restart()
            }
        }
    }

    /**
     * Passes the change and the low 32-bit component of its packed position delta to the callback.
     * The change is then consumed so later handlers see it as handled.
     */
    private fun invoke(callback: DialogContentLambda, change: PageResponse) {
        callback.invoke(change, Float.fromBits((PointerMath.positionDelta(change, false) and 0xffffffffL).toInt()))
        change.consume()
    }

    /**
     * Stores the latest layout coordinates. If a check was pending and the focused bounds now lie
     * outside the viewport, it marks a scroll as pending and starts one. The pending-check flag is
     * cleared in every case, so each request is checked at most once.
     */
    private fun invoke(node: ViewportNode, coordinates: MeasuredItem) {
        val viewport = node.viewport
        viewport.coordinates = coordinates
        if (viewport.checkPending) {
            val bounds = viewport.focusedBounds()
            if (bounds != null && !viewport.isVisible(bounds, viewport.viewportSize)) {
                viewport.scrollPending = true
                viewport.launchScroll()
            }
        }
        viewport.checkPending = false
    }

    /**
     * Passes the result's product list to the callback, or an empty list when the value is null,
     * so the callback never receives null.
     */
    private fun invoke(callback: BillingCallback, result: QueryResult) {
        val success = if (result is QueryResult) result else null
        val products = success?.value
        callback.invoke(products ?: emptyList<Any>())
    }
}
