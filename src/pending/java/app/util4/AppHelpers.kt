// More of app/util4/AppHelpers.kt (an R8 bag): the app's own members (availability-mode label, lowered
// composables LoadingOverlay/PlanDetailScreen/DimOverlay/CircleIconButton, awaitValue,
// loadBitmapWithAlpha; getInstance, the weak per-name cache, and VideoCard/VideoRow stand in src/main/java/app/util4/AppHelpers.1.kt).
// Nothing in the build calls them and they need classes absent from the first commit; moved verbatim, to go back
// with their callers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util4

import access.AccessManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animatables.Animatables
import animatables.FloatAnimatable
import appres.AppStrings
import blur.BlurSpec
import brushes.GradientBackgrounds
import buttons.ButtonRestart
import callbacks.CallbackWrapper
import cancellation.CancelHandler
import checks.Preconditions
import clipping.Clips
import common.CommonUtils
import compat.ContextDrawables
import composehelpers.ComposeHelpers
import continuations.BaseContinuation
import conversions.Conversions
import coroutines.SuspendedCall
import coroutines.TaskScope
import dims.ScaledDimens
import graphics.ColorFactory
import graphics.ColorValue
import graphics.TintFilter
import imagepainters.ImagePainters
import imagerequests.ImageRequestBuilder
import imaging.ImageComposables
import interaction.InteractionTracker
import intrinsicsupport.Interception
import joins.StringJoins
import launchers.LaunchBlock
import layerblocks.LayerBlock
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.RowPolicies
import layout.Spacers
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.Video
import livedata.LiveDataHolder
import loading.LoadingRestart
import matchers.ValueMatcher
import material.TextComposables
import measure.ContentScales
import membership.MembershipState
import modes.AvailabilityMode
import modes.PrimaryMode
import modes.SecondaryMode
import nodes.UiNodeSetters
import observers.AwaitObserver
import overlaycontent.DimContent
import overlays.OverlayRestart
import owners.LifecycleHolder
import painterres.PainterResources
import plans.BookmarkToggle
import plans.PlanAction
import plans.PlanBookmarks
import prefs.FilePreferences
import progress.Spinners
import pulse.PulseLoop
import restarts.PlanRestart
import runtime.ComposerMarkers
import runtime.GroupComposer
import runtime.MutableStateValue
import runtime.RuntimeHelpers
import shapes.RoundedShapes
import shared.ColorParsing
import spacing.Paddings
import states.StateCollectors
import stringres.StringResources
import tasks.TaskEffect
import textstyles.TextStyleSpec
import transitions.EnterTransitions
import transitions.ExitTransitions
import typography.TextStyles
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import videos.VideoClick
import videos.VideoItemRestart
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.width
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import androidx.compose.foundation.ScrollingLayoutElement
import appres.InitialValueFactory
import bundlecompat.BundleApi34
import drawables.DrawableManager
import frames.FrameSpan
import gestures.Axis
import gradients.ColorStops
import interaction.PressCollector
import jsonreaders.JsonSource
import jsonreaders.JsonSourceReader
import keyframes.KeyframeValue
import keyframes.ScaledKeyframeValue
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import params.InputParameter
import params.SelectionMode
import parsers.GradientStopsParser
import parsers.KeyframesParser
import parsers.ValueParsers
import requests.RequestFactory
import results.Failure
import saving.SaveableState
import scenes.AnimationScene
import scroll.ScrollPosition
import sdk.AccessCredential
import sdk.ApiRequest
import sdk.RequestCallbacks
import sdk.SdkState
import segments.SegmentIterator
import shared.DeviceSession
import tasks.TaskStatus
import time.TimeSpan
import units.DisplayUnits
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Locale

/**
 * Abstract segment iterator: subclasses supply previousBoundary and nextBoundary, which return -1
 * when there is no boundary in that direction, and the four SegmentIterator methods are answered
 * from those two. Its companion gathers unrelated static helpers: composables for the app's
 * screens, a coroutine wait on LiveData, a bitmap alpha loader, and Bundle, file, JSON, keyframe,
 * scroll and resource utilities.
 */
abstract class AppHelpers : SegmentIterator {

    // Only returns the previous boundary when another one precedes it.
    override fun precedingIfValid(offset: Int): Int {
        // With boundaries at 0, 5 and 9, precedingIfValid(9) finds 5 and returns it because 0 lies
        // before 5; precedingIfValid(5) finds 0, nothing lies before 0, so it returns -1.
        val previous = previousBoundary(offset)
        if (previous == -1) {
            return -1
        }
        if (previousBoundary(previous) == -1) {
            return -1
        }
        return previous
    }

    // Only returns the next boundary when another one follows it.
    override fun followingIfValid(offset: Int): Int {
        // With boundaries at 0, 5 and 9, followingIfValid(0) returns 5 because 9 follows it, while
        // followingIfValid(5) finds 9, which has nothing after it, so it returns -1.
        val next = nextBoundary(offset)
        if (next == -1) {
            return -1
        }
        if (nextBoundary(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * following and preceding are the plain lookups without the second check, so they may return a
     * boundary at either end.
     */
    override fun following(offset: Int): Int {
        return nextBoundary(offset)
    }

    override fun preceding(offset: Int): Int {
        return previousBoundary(offset)
    }

    /**
     * Contract relied on above: -1 means there is no boundary; any other result is an offset that
     * can be passed back in.
     */
    abstract fun previousBoundary(offset: Int): Int

    /**
     * Same contract in the forward direction; a subclass must return -1, not another negative
     * value, at the end.
     */
    abstract fun nextBoundary(offset: Int): Int

    companion object {
        /**
         * Maps each of the two availability modes to its label string. A mode that is neither
         * PrimaryMode nor SecondaryMode throws NoWhenBranchMatchedException, so any further mode
         * needs its own branch here.
         */
        @JvmStatic
        fun AvailabilityMode.getTypeLabel(): String {
            if (this == PrimaryMode) {
                return AppStrings.text(2131951919)
            }
            if (this != SecondaryMode) {
                throw NoWhenBranchMatchedException()
            }
            return AppStrings.text(2131951917)
        }

        /**
         * While visible, shows a full-size box with a centered 60 dp rounded panel holding a
         * spinner; when not visible it emits only an empty replace group, so nothing is drawn.
         */
        @JvmStatic
        fun LoadingOverlay(modifier: UiModifier, visible: Boolean, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1883378776)
            // The modifier slot is forced to 6, so only visible's flag (32 changed, 16 unchanged)
            // and the caller's bits count. The body is skipped only when dirty masked with 0x13
            // equals 18: visible unchanged and bit 0 clear.
            val dirty = changed or 6 or (if (composer.changedBoolean(visible)) 32 else 16)
            val appliedModifier: UiModifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // On the run path the content is laid out on ModifierRoot.base, and that base is
                // what the restart block later records; the skip path records the modifier it was
                // given.
                appliedModifier = ModifierRoot.base
                if (visible) {
                    // Different replace-group keys for the two branches keep their slots apart
                    // when visible flips.
                    composer.startReplaceGroup(1715779343)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val topStart = Alignments.topStart
                    val outerPolicy = BoxLayouts.measurePolicy(topStart, false)
                    val outerHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentLocals()
                    val outerModifier = ModifierMaterializer.materialize(fillMaxSize, composer)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    RuntimeHelpers.setNodeValue(outerPolicy, setMeasurePolicy, composer)
                    val setLocals = UiNodeSetters.setLocals
                    RuntimeHelpers.setNodeValue(outerLocals, setLocals, composer)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        ComposeHelpers.updateKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    RuntimeHelpers.setNodeValue(outerModifier, setModifier, composer)
                    val center = Alignments.center
                    val boxScope = BoxScopeInstance
                    // The panel is centered in the full-size box, 60 dp square, RGB(14, 13, 17) at
                    // 0.6 alpha with corners of 5.
                    val panel = boxScope.a(appliedModifier, center).size(60.dp).background(ColorValue.copyAlpha(0.6f, ColorFactory.rgba(14, 13, 17, 255)), RoundedShapes.rounded(5f))
                    val panelPolicy = BoxLayouts.measurePolicy(topStart, false)
                    val panelHash = composer.compoundKeyHash.hashCode()
                    val panelLocals = composer.currentLocals()
                    val panelModifier = ModifierMaterializer.materialize(panel, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.setNodeValue(panelPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.setNodeValue(panelLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != panelHash) {
                        ComposeHelpers.updateKeyHash(panelHash, composer, panelHash, setKeyHash)
                    }
                    RuntimeHelpers.setNodeValue(panelModifier, setModifier, composer)
                    // The spinner is aligned to the center as well, so it sits in the middle of
                    // the panel.
                    Spinners.spinner(boxScope.a(appliedModifier, center), null, true, 0L, null, composer, 384, 26)
                    ComposeHelpers.endNodes(composer, true, true, false)
                } else {
                    // The hidden branch opens and closes its own group right away, so the slot
                    // table holds a group in both states.
                    composer.startReplaceGroup(1715080634)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
                appliedModifier = modifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // Recomposition calls back through LoadingRestart with the recorded modifier,
                // visible and the caller's original flags.
                restartScope.updateBlock = LoadingRestart(appliedModifier, visible, changed, 1)
            }
        }

        /**
         * Full-screen plan detail: a blurred plan cover behind a dark scrim and a bottom gradient,
         * a top bar with close and bookmark controls, title and subtitle, the cover image, a start
         * button and a pulsing hint, with a 62 dp black strip under it all. The remembered values
         * are read by position, so their order must stay fixed: busy, bookmarked, the collected
         * bookmarks, the scope, the scale, the three effects, then the click actions.
         */
        @JvmStatic
        fun PlanDetailScreen(plan: ImageTextData, onClose: () -> Unit, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(657759517)
            // plan owns slot 0 (4 changed, 2 unchanged) and onClose slot 1 (32 and 16); both are
            // compared by instance.
            val dirty = changed or (if (composer.changedInstance(plan)) 4 else 2) or (if (composer.changedInstance(onClose)) 32 else 16)
            // The screen is skipped only when both slots report unchanged and bit 0 is clear, that
            // is when dirty masked with 0x13 equals 18.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                var busyValue = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                // ComposerMarkers.empty marks a slot never written, so busy is created as false
                // once and then kept across recompositions.
                if (busyValue === empty) {
                    busyValue = RuntimeHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(busyValue)
                }
                val busy = busyValue as MutableStateValue
                var bookmarkedValue = composer.rememberedValue()
                // bookmarked is seeded from PlanBookmarks.isBookmarked(plan.id) only when its slot
                // is first written; after that it is handed only to the sync effect and the
                // bookmark toggle.
                if (bookmarkedValue === empty) {
                    val id = plan.id
                    bookmarkedValue = RuntimeHelpers.mutableStateOf(PlanBookmarks.isBookmarked(id))
                    composer.updateRememberedValue(bookmarkedValue)
                }
                val bookmarked = bookmarkedValue as MutableStateValue
                // The collected bookmarks state is read below as the key of the sync effect.
                val bookmarks = StateCollectors.collect(PlanBookmarks.bookmarks, composer)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    // The scope is created once and kept in its slot, so the bookmark toggle gets
                    // the same scope on every run.
                    scopeValue = RuntimeHelpers.createScope(kotlin.coroutines.g_2.a, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as TaskScope
                var scaleValue = composer.rememberedValue()
                if (scaleValue === empty) {
                    // The scale animatable starts at 1.0; the pulse effect, the layer block and
                    // the hint's alpha all use it.
                    scaleValue = Animatables.create(1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as FloatAnimatable
                // The current bookmarks value becomes the key passed to launchEffect for the sync
                // effect.
                val value = bookmarks.getValue() as Boolean?
                val syncChanged = composer.changed(bookmarks) or composer.changedInstance(plan)
                var syncEffect = composer.rememberedValue()
                if (syncChanged || syncEffect === empty) {
                    syncEffect = TaskEffect(plan, bookmarks, bookmarked, null, 25)
                    composer.updateRememberedValue(syncEffect)
                }
                RuntimeHelpers.launchEffect(value, syncEffect as Function2<*, *, *>, composer)
                // Unit is used as a constant key for the pulse and start effects, so their keys
                // never change between runs.
                val unit = Unit
                val scaleChanged = composer.changedInstance(scale)
                var pulseEffect = composer.rememberedValue()
                if (scaleChanged || pulseEffect === empty) {
                    pulseEffect = PulseLoop(scale, null)
                    composer.updateRememberedValue(pulseEffect)
                }
                // The pulse effect is rebuilt only when a different scale instance appears.
                RuntimeHelpers.launchEffect(unit, pulseEffect as Function2<*, *, *>, composer)
                var startEffect = composer.rememberedValue()
                if (startEffect === empty) {
                    // The start effect is created once, with no inputs from this screen.
                    startEffect = LaunchBlock(2, 26, null)
                    composer.updateRememberedValue(startEffect)
                }
                RuntimeHelpers.launchEffect(unit, startEffect as Function2<*, *, *>, composer)
                // The same fillMaxSize modifier backs the root, the column, the blurred
                // background, the scrim and the inner column, so all of them cover the whole
                // screen.
                val fillMaxSize = Modifier.fillMaxSize()
                val white = ColorValue.white
                val rectangle = ColorFactory.rectangleShape
                val rootModifier = fillMaxSize.background(white, rectangle)
                val topStart = Alignments.topStart
                val rootPolicy = BoxLayouts.measurePolicy(topStart, false)
                val rootHash = composer.compoundKeyHash.hashCode()
                val rootLocals = composer.currentLocals()
                val rootMaterialized = ModifierMaterializer.materialize(rootModifier, composer)
                val nodeFactory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeValue(rootPolicy, setMeasurePolicy, composer)
                val setLocals = UiNodeSetters.setLocals
                RuntimeHelpers.setNodeValue(rootLocals, setLocals, composer)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rootHash) {
                    ComposeHelpers.updateKeyHash(rootHash, composer, rootHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                RuntimeHelpers.setNodeValue(rootMaterialized, setModifier, composer)
                val top = Arrangements.top
                val columnPolicy = ColumnPolicies.columnPolicy(top, Alignments.start, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ModifierMaterializer.materialize(fillMaxSize, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(columnPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(columnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(columnMaterialized, setModifier, composer)
                val base = ModifierRoot.base
                // The content box takes all column height left after the 62 dp strip at the
                // bottom, through weight 1 at full width.
                val weighted = ColumnWeights.weight(base.fillMaxWidth(1.0f), 1.0f)
                val contentPolicy = BoxLayouts.measurePolicy(topStart, false)
                val contentHash = composer.compoundKeyHash.hashCode()
                val contentLocals = composer.currentLocals()
                val contentMaterialized = ModifierMaterializer.materialize(weighted, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(contentPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(contentLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != contentHash) {
                    ComposeHelpers.updateKeyHash(contentHash, composer, contentHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(contentMaterialized, setModifier, composer)
                // 16 serves as both blur radii below and later as the title's padding.
                val baseSize = 16f
                val zero = 0f
                if (baseSize.compareTo(zero) > 0) {
                    baseSize.compareTo(zero)
                }
                // Blurred cover image as the screen background.
                val blurred = androidx.compose.ui.graphics.a_2.a(fillMaxSize, BlurSpec(baseSize, baseSize, 0, true))
                // The background uses the same plan.coverUrl as the cover image further down,
                // drawn blurred across the full size.
                val backgroundRequest = ImageRequestBuilder(context)
                backgroundRequest.data = plan.coverUrl
                ImageComposables.image(
                    ImagePainters.rememberPainter(backgroundRequest.build(), composer), null, blurred, null, null, 0.0f,
                    null, composer, 432, 120
                )
                val colors = arrayOfNulls<ColorValue>(2)
                val black = ColorValue.black
                // A black scrim at 0.5 alpha over the whole blurred image darkens it under the
                // text.
                BoxLayouts.emptyBox(fillMaxSize.background(ColorValue.copyAlpha(0.5f, black), rectangle), composer, 6)
                val fullWidth = base.fillMaxWidth(1.0f)
                val bottomCenter = Alignments.bottomCenter
                val boxScope = BoxScopeInstance
                // The gradient spans the full width, 160 dp tall and anchored to the bottom, going
                // from transparent at its top to black at its bottom edge.
                val gradientArea = boxScope.a(fullWidth, bottomCenter).height(160.dp)
                val transparent = ColorValue.transparent
                colors[0] = ColorValue(transparent)
                colors[1] = ColorValue(black)
                BoxLayouts.emptyBox(GradientBackgrounds.verticalGradient(colors, gradientArea, null, 6), composer, 0)
                val innerColumnModifier = Spacers.insetsPadding(fillMaxSize)
                // The foreground column centers its children horizontally and starts at the top.
                val innerColumnPolicy = ColumnPolicies.columnPolicy(top, Alignments.centerHorizontally, composer, 48)
                val innerColumnHash = composer.compoundKeyHash.hashCode()
                val innerColumnLocals = composer.currentLocals()
                val innerColumnMaterialized = ModifierMaterializer.materialize(innerColumnModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(innerColumnPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(innerColumnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != innerColumnHash) {
                    ComposeHelpers.updateKeyHash(innerColumnHash, composer, innerColumnHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(innerColumnMaterialized, setModifier, composer)
                val topBarModifier = Spacers.insetsPadding(base)
                val centerVertically = Alignments.centerVertically
                val start = Arrangements.start
                val topBarPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val topBarHash = composer.compoundKeyHash.hashCode()
                val topBarLocals = composer.currentLocals()
                val topBarMaterialized = ModifierMaterializer.materialize(topBarModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(topBarPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(topBarLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != topBarHash) {
                    ComposeHelpers.updateKeyHash(topBarHash, composer, topBarHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(topBarMaterialized, setModifier, composer)
                // The close icon sits 14 in from the start edge of the top bar.
                val closePadding = Paddings.padding(base, 14f, 0.0f, 0.0f, 0.0f, 14)
                // onClose's slot reads changed when dirty masked with 0x70 equals 32; only then,
                // or on first composition, is the wrapper around onClose rebuilt.
                val onCloseChanged = (dirty and 0x70) == 32
                var closeAction = composer.rememberedValue()
                if (onCloseChanged || closeAction === empty) {
                    closeAction = CallbackWrapper(19, onClose)
                    composer.updateRememberedValue(closeAction)
                }
                val closeClickable = CommonUtils.clickableNoIndication(3, closePadding, closeAction as () -> Unit, false)
                val iconSize = 40f
                // A 40 dp close icon at full alpha, tinted with the white content colour.
                val closeModifier = StateCollectors.withAlpha(closeClickable.size(iconSize.dp), 1.0f)
                val contentColor = white
                ImageComposables.image(
                    PainterResources.painter(2131230873, 6, composer), null, closeModifier, null, null, 0.0f,
                    TintFilter(5, contentColor), composer, 1572912, 56
                )
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // The weight-1 spacer pushes the bookmark control to the end of the top bar.
                Spacers.spacer(LayoutWeightElement(1.0f, true), composer)
                // While busy is true a loading indicator takes the bookmark's place with the same
                // 40 dp size and end padding of 2, so the top bar keeps its layout.
                if (busy.getValue() as Boolean) {
                    composer.startReplaceGroup(-788726714)
                    CommonUtils.LoadingIndicator(
                        Paddings.paddingAll(
                            Paddings.padding(base, 0.0f, 0.0f, 2f, 0.0f, 11).size(iconSize.dp),
                            5f
                        ), 0L, composer, 0, 2
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-788373066)
                    // One of two drawables is picked by bookmarked, and only the non-bookmarked
                    // one gets the white tint.
                    val bookmarkIcon = PainterResources.painter(if (bookmarked.getValue() as Boolean) 2131231380 else 2131231379, 0, composer)
                    val bookmarkModifier = Paddings.padding(base, 0.0f, 0.0f, 2f, 0.0f, 11).size(iconSize.dp)
                    // The toggle is rebuilt when the scope or the plan instance changes; it
                    // receives busy and bookmarked, the two states that switch this slot between
                    // indicator and icon.
                    val toggleChanged = composer.changedInstance(scope) or composer.changedInstance(plan)
                    var toggleAction = composer.rememberedValue()
                    if (toggleChanged || toggleAction === empty) {
                        toggleAction = BookmarkToggle(scope, plan, busy, bookmarked, 1)
                        composer.updateRememberedValue(toggleAction)
                    }
                    ImageComposables.image(
                        bookmarkIcon, null,
                        CommonUtils.clickableNoIndication(3, bookmarkModifier, toggleAction as () -> Unit, false), null, null,
                        0.0f, if (bookmarked.getValue() as Boolean) null else TintFilter(5, contentColor), composer, 48, 56
                    )
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // Spacer weights 31, 30, 35, 35 and 28 share the leftover column height in
                // proportion to their 159 total: with 318 dp left, this first one gets 62 and each
                // weight-35 spacer 70.
                Spacers.spacer(ColumnWeights.weight(base, 31.0f), composer)
                // The title has padding of 16 on all sides and uses the headline style in white at
                // 20 sp.
                val title = StringResources.string(2131953794, composer)
                val titleModifier = Paddings.paddingAll(base, baseSize)
                val headline = TextStyles.headline
                TextComposables.text(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(headline, contentColor, 20.sp, null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer, 0, 0, 65532
                )
                // The subtitle uses the body style, 14 sp on 20 sp lines, white at 0.56 alpha.
                val subtitle = StringResources.string(2131953792, composer)
                val body = TextStyles.body
                TextComposables.text(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleSpec.copyWith(
                        body, ColorValue.copyAlpha(0.56f, contentColor), 14.sp, null, 0L, null, 0,
                        20.sp, null, null, null, 16646140
                    ), composer, 0, 0, 65534
                )
                Spacers.spacer(ColumnWeights.weight(base, 30.0f), composer)
                val coverRequest = ImageRequestBuilder(context)
                coverRequest.data = plan.coverUrl
                // The cover takes 70% of the width at a width-to-height ratio of about 0.695: 252
                // dp wide gives about 363 dp tall, with corners of 20.
                ImageComposables.image(
                    ImagePainters.rememberPainter(coverRequest.build(), composer), null,
                    Clips.clip(
                        base.fillMaxWidth(0.7f).aspectRatio(0.69473684f),
                        RoundedShapes.rounded(20f)
                    ), null, null, 0.0f, null, composer, 48, 120
                )
                Spacers.spacer(ColumnWeights.weight(base, 35.0f), composer)
                // The button takes 53.3% of the width at a ratio of about 3.571, so 192 dp wide
                // gives 53.8 dp tall; its white background with corners of 100 forms a pill.
                val buttonSize = base.fillMaxWidth(0.53333336f).aspectRatio(3.5714285f)
                val planChanged = composer.changedInstance(plan)
                var startAction = composer.rememberedValue()
                // The start action is rebuilt only for a new plan instance.
                if (planChanged || startAction === empty) {
                    startAction = PlanAction(plan, 2)
                    composer.updateRememberedValue(startAction)
                }
                val buttonModifier = CommonUtils.clickableNoIndication(3, buttonSize, startAction as () -> Unit, false).background(contentColor, RoundedShapes.rounded(100f))
                val buttonPolicy = BoxLayouts.measurePolicy(topStart, false)
                val buttonHash = composer.compoundKeyHash.hashCode()
                val buttonLocals = composer.currentLocals()
                val buttonMaterialized = ModifierMaterializer.materialize(buttonModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(buttonPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(buttonLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != buttonHash) {
                    ComposeHelpers.updateKeyHash(buttonHash, composer, buttonHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(buttonMaterialized, setModifier, composer)
                val buttonLabel = StringResources.string(2131953790, composer)
                val buttonStyle = TextStyleSpec.copyWith(
                    headline, black, 16.sp, null, 0L, null, 0, 0L, null, null, null, 16777212
                )
                // The button label is centered in its box, headline style in black at 16 sp.
                TextComposables.text(
                    buttonLabel, boxScope.a(base, Alignments.center), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, buttonStyle, composer, 0, 0, 65532
                )
                composer.endGroup(true)
                Spacers.spacer(ColumnWeights.weight(base, 35.0f), composer)
                // The layer block is rebuilt when a different scale instance appears and is
                // applied as a graphics layer on the hint row.
                val layerChanged = composer.changedInstance(scale)
                var layerBlock = composer.rememberedValue()
                if (layerChanged || layerBlock === empty) {
                    layerBlock = LayerBlock(scale, 25)
                    composer.updateRememberedValue(layerBlock)
                }
                // Alpha follows the pulse animation between 0.2 and 0.5.
                val hintModifier = StateCollectors.withAlpha(
                    androidx.compose.ui.graphics.a_2.a(base, layerBlock as Function1<*, *>),
                    (1 - (scale.currentValue() as Number).toFloat()) * 0.3f + 0.2f
                )
                // For the hint alpha above, a scale of 0.5 gives (1 − 0.5) × 0.3 + 0.2 = 0.35; the
                // value is read from scale each time this part runs.
                val hintPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val hintHash = composer.compoundKeyHash.hashCode()
                val hintLocals = composer.currentLocals()
                val hintMaterialized = ModifierMaterializer.materialize(hintModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(hintPolicy, setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(hintLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != hintHash) {
                    ComposeHelpers.updateKeyHash(hintHash, composer, hintHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(hintMaterialized, setModifier, composer)
                // The hint icon is 18 dp wide at a ratio of about 1.091, so about 16.5 dp tall,
                // with 6 before the text.
                val hintIconModifier = Paddings.padding(base, 0.0f, 0.0f, 6f, 0.0f, 11).width(18.dp).aspectRatio(1.0909091f)
                ImageComposables.image(PainterResources.painter(2131231502, 6, composer), null, hintIconModifier, null, null, 0.0f, null, composer, 48, 120)
                TextComposables.text(
                    StringResources.string(2131953793, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0,
                    TextStyleSpec.copyWith(
                        body, ColorValue.copyAlpha(0.5f, contentColor), 14.sp, null, 0L, null, 0,
                        20.sp, null, null, null, 16646140
                    ), composer, 0, 0, 65534
                )
                // Closes the hint row; the last spacer of weight 28 follows it.
                composer.endGroup(true)
                Spacers.spacer(ColumnWeights.weight(base, 28.0f), composer)
                // Closes the inner column, then the content box.
                composer.endGroup(true)
                composer.endGroup(true)
                // A 62 dp black strip at full width fills the bottom of the outer column, below
                // the weighted content box.
                BoxLayouts.emptyBox(
                    base.fillMaxWidth(1.0f).height(62.dp).background(black, rectangle), composer, 6
                )
                // Closes the outer column, then the root box.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // PlanRestart records plan, the caller's original flags and onClose for
                // recomposition.
                restartScope.updateBlock = PlanRestart(plan, changed, 24, onClose)
            }
        }

        /**
         * Builds DimContent from modifier and black at 0.1 alpha, wraps it in a composable lambda,
         * and passes it with true and the basic enter and exit transitions to
         * androidx.compose.animation.b.d.
         */
        @JvmStatic
        fun DimOverlay(modifier: UiModifier, visible: Boolean, color: Long, composer: GroupComposer, changed: Int) {
            var currentVisible = visible
            var currentColor = color
            composer.startRestartGroup(-11819968)
            // Only modifier is compared; 0x1b0 sets the unchanged bits of the visible (48) and
            // color (384) slots, so the skip test, dirty masked with 0x93 equal to 146, depends
            // only on modifier's flag and bit 0.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or 0x1b0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                currentColor = ColorValue.copyAlpha(0.1f, ColorValue.black)
                androidx.compose.animation.b.d(
                    true, null, EnterTransitions.basic, ExitTransitions.basic, null,
                    ComposableLambdas.lambda(-1939287960, DimContent(modifier, currentColor, 0), composer), composer, 196614, 18
                )
                currentVisible = true
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart records the values of the last run, so a restart replays them.
                restartScope.updateBlock = OverlayRestart(modifier, currentVisible, currentColor, changed)
            }
        }

        /**
         * A 32 dp box holding a centered clickable icon, tinted black at 0.9 alpha when
         * highlighted and white at 0.9 otherwise. Bit 2 of defaultMask means selected was not
         * given, which makes it false.
         */
        @JvmStatic
        fun CircleIconButton(changed: Int, defaultMask: Int, modifier: UiModifier, onClick: () -> Unit, composer: GroupComposer, selected: Boolean) {
            var highlighted = selected
            composer.startRestartGroup(-1154807263)
            var dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            // With defaultMask 2 the selected slot is marked unchanged (0x30) and highlighted
            // becomes false; with defaultMask 0 and no caller bits in 0x30, selected is compared
            // through the composer (32 changed, 16 unchanged).
            val selectedDefault = defaultMask and 2
            if (selectedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(highlighted)) 32 else 16)
            }
            // onClick owns slot 2, giving 256 when a new instance arrives and 128 otherwise.
            val dirtyAll = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            // The button is skipped only when modifier, selected and onClick all report unchanged
            // (dirty masked with 0x93 equals 146) and bit 0 is clear.
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
                if (selectedDefault != 0) {
                    highlighted = false
                }
                val sized = modifier.size(32.dp)
                val policy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(sized, composer)
                val nodeFactory = UiNodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeValue(policy, UiNodeSetters.setMeasurePolicy, composer)
                RuntimeHelpers.setNodeValue(locals, UiNodeSetters.setLocals, composer)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeValue(materialized, UiNodeSetters.setModifier, composer)
                val icon = PainterResources.painter(2131231832, 6, composer)
                val tint: TintFilter
                if (highlighted) {
                    val tintColor = ColorValue.copyAlpha(0.9f, ColorValue.black)
                    tint = TintFilter(5, tintColor)
                } else {
                    val tintColor = ColorValue.copyAlpha(0.9f, ColorValue.white)
                    tint = TintFilter(5, tintColor)
                }
                val base = ModifierRoot.base
                val center = Alignments.center
                val aligned = with(BoxScopeInstance) { base.align(center) }
                // The next slot holds either an existing interaction tracker or the empty marker;
                // on empty a tracker comes from InteractionSources.create.
                val interactionSource = composer.rememberedValue()
                ImageComposables.image(
                    icon, null,
                    androidx.compose.foundation.a_2.d(
                        aligned,
                        (if (interactionSource === ComposerMarkers.empty) InteractionSources.create(composer) else interactionSource) as InteractionTracker,
                        null, false, onClick, 28
                    ), null, null, 0.0f, tint, composer, 48, 56
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart records highlighted as resolved on this run, together with the
                // caller's flags and defaultMask.
                restartScope.updateBlock = ButtonRestart(changed, defaultMask, modifier, onClick, highlighted)
            }
        }

        // Observes the holder's data until the matcher completes the call; a failing action resumes with its exception.
        @JvmStatic
        fun awaitValue(
            holder: LiveDataHolder, owner: LifecycleHolder, matcher: ValueMatcher, action: () -> Unit,
            continuation: BaseContinuation
        ): Any? {
            // The call wraps the intercepted continuation; its result is what the suspending
            // caller gets.
            val call = SuspendedCall(1, Interception.intercepted(continuation))
            call.initCancellability()
            // armed starts false and observerRef starts empty; the observer and the cancel handler
            // share both.
            val armed = kotlin.jvm.internal.D_2(0)
            val observerRef = kotlin.jvm.internal.H_2(0)
            val observer = AwaitObserver(armed, matcher, holder, observerRef, call)
            // observerRef can be filled only once the observer exists, which the cancel handler
            // and the failure path below depend on.
            observerRef.a = observer
            holder.liveData.e(owner, observer)
            // On cancellation the handler gets the holder and the observer reference.
            call.invokeOnCancel(CancelHandler(8, holder, observerRef))
            // armed becomes true only after the observer and the cancel handler are in place, and
            // before action runs.
            armed.a = true
            try {
                // action runs only once observation is set up.
                action.invoke()
            } catch (e: Throwable) {
                val liveData = holder.liveData
                // observerRef.a was set above, so this check only upholds the lateinit contract.
                if (observerRef.a == null) {
                    throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                }
                // A failed action detaches the observer from the LiveData before the call is
                // resumed.
                liveData.j(observerRef.a as androidx.lifecycle.K_2)
                // isActive keeps a call that has already completed or been cancelled from being
                // resumed a second time.
                if (call.isActive()) {
                    call.resumeWith(createFailure(e))
                }
            }
            // call.result() is returned to the suspending caller.
            return call.result()
        }

        /**
         * Renders a drawable resource to a bitmap at its intrinsic size with alpha applied; a
         * missing resource throws IllegalArgumentException with the id in the message.
         */
        @JvmStatic
        fun Context.loadBitmapWithAlpha(resourceId: Int, alpha: Float): Bitmap {
            val drawable = ContextDrawables.getDrawable(this, resourceId)
                ?: throw IllegalArgumentException(StringJoins.prefixInt(resourceId, "Drawable resource not found for ID: "))
            val bitmapFromDrawable = Conversions.toBitmap(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight, 4)
            // Alpha is clamped to 0..1: 1.2 returns the bitmap as it came from the drawable, and
            // -0.3 becomes 0, a fully transparent copy.
            val clampedAlpha = alpha.coerceIn(0.0f, 1.0f)
            if (clampedAlpha >= 1.0f) {
                return bitmapFromDrawable
            }
            val config = bitmapFromDrawable.config
            // The mutable copy keeps the source config, or ARGB_8888 when there is none, which has
            // an alpha channel.
            val bitmapCopy = bitmapFromDrawable.copy(config ?: Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmapCopy)
            // Clearing the copy first makes the redraw below replace its pixels rather than blend
            // over the opaque original.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            val paint = Paint()
            // 0.5 gives 127.5, rounded to 128.
            paint.alpha = (clampedAlpha * 255).roundToInt()
            paint.isAntiAlias = true
            canvas.drawBitmap(bitmapFromDrawable, 0.0f, 0.0f, paint)
            return bitmapCopy
        }


// app/util4/AppHelpers.kt (an R8 bag) without its app members (those are above): obfuscated copies
// of library code, moved here verbatim so that the build uses the real libraries: the class itself is Compose's
// accessibility text-segment iterator, whose head and own members stand at the top; the companion holds
// androidx.savedstate/core Bundle readers, androidx.core
// TypefaceCompatUtil (createTempFontFile, requireUri/mmap, copyRawResourceToFile), Compose scroll state and
// modifiers, interaction pressed-state, Media3 duration bucket, Play Services status, Glide MediaStore uri
// check and closeQuietly, Facebook SDK input parameters, app-indexing request and persisted events, Lottie
// keyframe parsers, Kotlin Result throwOnFailure/createFailure, Room appendPlaceholders, Dagger provides
// null check, Glance widget key, AppCompat drawable manager and colour-state-list helpers. The start closure's
// callers use the real APIs (androidx.room.util.appendPlaceholders, kotlin.Result, androidx.core TypefaceCompatUtil
// or java.io temp files) and app.prefs.PreferenceStore.
        private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

        /**
         * Reads key as a list of parcelables. From API 34 the typed getter receives Bundle's Java
         * class; below that the untyped getter is used. A null list goes to
         * BundleErrors.missingKey.
         */
        @JvmStatic
        fun Bundle.bundleParcelableArrayListOrThrow(key: String): ArrayList<*> {
            val parcelableClass = Bundle::class
            val javaClass = parcelableClass.java
            val list = if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelableArrayList(this, key, javaClass)
            } else {
                getParcelableArrayList<Bundle>(key)
            }
            return list ?: BundleErrors.missingKey(key)
        }

        // Creates a uniquely named empty file in the cache directory, trying up to 100 names.
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            // Without a cache directory the result is null at once.
            val cacheDir = context.cacheDir ?: return null
            // Names carry the process and thread ids: pid 1234 and tid 1240 give .font1234-1240-0,
            // then -1 and so on up to -99.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name is taken; that and an IOException
                    // both move on to the next index, and null comes back after all 100 fail.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Bit 2 of mask becomes enabled: mask 2 gives an enabled horizontal scroll and mask 0 a
         * disabled one.
         */
        @JvmStatic
        fun horizontalScrollModifier(modifier: UiModifier, state: ScrollPosition, mask: Int): UiModifier {
            return scrollModifier(modifier, state, (mask and 2) != 0, false)
        }

        /**
         * Every negative duration maps to TimeSpan.negativeInfinite; 0 and every positive value
         * map to TimeSpan.infinite.
         */
        @JvmStatic
        fun pickDurationBucket(originalDurationMicros: Long): Long {
            if (originalDurationMicros < 0L) {
                return TimeSpan.negativeInfinite
            }
            return TimeSpan.infinite
        }

        /**
         * True for codes below -1: -2 and Int.MIN_VALUE count, -1 and 0 do not.
         */
        @JvmStatic
        fun hasNegativeStatusCode(status: TaskStatus): Boolean {
            val code = status.code
            return Int.MIN_VALUE <= code && code < -1
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * True only when the key is present and maps to null; an absent key gives false.
         */
        @JvmStatic
        fun Bundle.hasNullValue(key: String): Boolean {
            return hasKey(key) && get(key) == null
        }

        /**
         * Parses one JSON entry into an InputParameter, or null when the entry, its mode or its
         * inputs are missing or the mode is unknown.
         */
        @JvmStatic
        fun parseInputParameter(key: String, json: JSONObject?): InputParameter? {
            if (json == null) {
                return null
            }
            val selection = CommonUtils.optString("selection", json)
            // The selection field maps single and multiple to their modes; any other value, or
            // none, gives SelectionMode.NONE.
            val selectItemMode = if (selection == "single") {
                SelectionMode.SINGLE
            } else if (selection == "multiple") {
                SelectionMode.MULTIPLE
            } else {
                SelectionMode.NONE
            }
            // mode and inputs are both required, and either one missing returns null.
            val mode = CommonUtils.optString("mode", json) ?: return null
            val inputs = CommonUtils.toList(CommonUtils.optArray("inputs", json)) ?: return null
            val objectsOnly = ArrayList<JSONObject>()
            // Array entries that are not JSON objects are dropped before any value is read.
            for (item in inputs) {
                val inputObject = item as? JSONObject
                if (inputObject != null) {
                    objectsOnly.add(inputObject)
                }
            }
            val values = ArrayList<Any>()
            when (mode) {
                "double" -> {
                    for (inputObject in objectsOnly) {
                        // A non-numeric input throws; its stack trace is printed and the entry
                        // skipped, so inputs 1.5 and x give [1.5].
                        val value: Double? = try {
                            inputObject.getDouble("input")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                "string" -> {
                    for (inputObject in objectsOnly) {
                        // String and boolean entries whose input is absent are skipped the same
                        // way.
                        val value = CommonUtils.optString("input", inputObject)
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                "boolean" -> {
                    for (inputObject in objectsOnly) {
                        val value = CommonUtils.optBoolean("input", inputObject)
                        if (value != null) {
                            values.add(value)
                        }
                    }
                }
                else -> return null
            }
            // Values keep the order of the inputs array after the skipped entries are removed.
            return InputParameter(key, values, selectItemMode)
        }

        /**
         * Builds one parameter per key whose value is an object that parses; other keys are
         * skipped, so the list can be shorter than keys().
         */
        @JvmStatic
        fun JSONObject.parseInputParameters(): ArrayList<InputParameter> {
            val arrayList = ArrayList<InputParameter>()
            val keys = keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val inputObject = CommonUtils.optObject(key, this)
                if (inputObject != null) {
                    val parameter = parseInputParameter(key, inputObject)
                    if (parameter != null) {
                        arrayList.add(parameter)
                    }
                }
            }
            return arrayList
        }

        // Memory-maps the content behind the uri read-only; null when it cannot be opened.
        @JvmStatic
        fun requireUri(context: Context, uri: Uri): MappedByteBuffer? {
            // A mapped buffer stays valid after use closes its channel and descriptor, so the
            // result outlives this call.
            val contentResolver = context.contentResolver
            return try {
                // A null descriptor also yields null; FileNotFoundException is an IOException and
                // ends in the catch.
                contentResolver.openFileDescriptor(uri, "r", null)?.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // The whole content is mapped, from 0 to the channel size.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        /**
         * Color keyframes are parsed at scale 1.0 and wrapped with 0 as the first KeyframeValue
         * argument.
         */
        @JvmStatic
        fun parseColorValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            return KeyframeValue(0, KeyframesParser.parse(reader, scene, 1.0f, ValueParsers.color, false))
        }

        /**
         * With isDp the values are scaled by DisplayUnits.dpScale(); otherwise they are read at
         * scale 1.0.
         */
        @JvmStatic
        fun parseFloatValue(reader: JsonSourceReader, scene: AnimationScene, isDp: Boolean): ScaledKeyframeValue {
            return ScaledKeyframeValue(
                KeyframesParser.parse(reader, scene, if (isDp) DisplayUnits.dpScale() else 1.0f, ValueParsers.floats, false),
                12
            )
        }

        // Gives start and end stops of every frame the same positions so they can be interpolated.
        @JvmStatic
        fun parseGradientValue(reader: JsonSource, scene: AnimationScene, colorCount: Int): KeyframeValue {
            val parser = GradientStopsParser()
            parser.colorCount = colorCount
            val list = KeyframesParser.parse(reader, scene, 1.0f, parser, false)
            // Frames with a missing side, or with equal stop counts on both sides, are written
            // back unchanged.
            for (i in 0 until list.size) {
                var frame = list[i] as FrameSpan
                val start = frame.startValue as ColorStops?
                val end = frame.endValue as ColorStops?
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val length = startPositions.size
                    val endPositions = end.positions
                    if (length != endPositions.size) {
                        // Positions [0, 0.5, 1] and [0, 1] merge and sort to [0, 0, 0.5, 1, 1],
                        // which compacts to [0, 0.5, 1].
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // last starts at NaN, which equals no float, so the first sorted value is
                        // always kept; repeated values after it are packed in place.
                        var last = Float.NaN
                        var count = 0
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        // Both sides are resampled at the shared positions so each frame
                        // interpolates stop by stop.
                        val startStops = start.resampled(positions)
                        val endStops = end.resampled(positions)
                        frame = FrameSpan(startStops, endStops)
                    }
                }
                list[i] = frame
            }
            return KeyframeValue(1, list)
        }

        @JvmStatic
        fun parseIntegerValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            return KeyframeValue(2, KeyframesParser.parse(reader, scene, 1.0f, ValueParsers.integer, false))
        }

        /**
         * Shapes are scaled by DisplayUnits.dpScale() and passed true as the last parser argument.
         */
        @JvmStatic
        fun parseShapeValue(reader: JsonSource, scene: AnimationScene): KeyframeValue {
            return KeyframeValue(3, KeyframesParser.parse(reader, scene, DisplayUnits.dpScale(), ValueParsers.shape, true))
        }

        // Reads the persisted events and deletes the file afterwards, whatever the outcome.
        @JvmStatic
        @Synchronized
        fun readAndClearPersistedEvents(): PersistedEvents {
            // @Synchronized keeps two reads on this object from running at once.
            val context = SdkState.applicationContext()
            var persistedEvents: PersistedEvents? = null
            try {
                context.openFileInput(PERSISTED_EVENTS_FILENAME).use { fileStream ->
                    CompatObjectInputStream(BufferedInputStream(fileStream)).use { stream ->
                        persistedEvents = stream.readObject() as PersistedEvents
                    }
                }
            } catch (e: FileNotFoundException) {
            } catch (e: IOException) {
            } catch (e: ClassNotFoundException) {
            } finally {
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                }
            }
            // When nothing could be read, an empty PersistedEvents is returned in place of null.
            return persistedEvents ?: PersistedEvents()
        }

        @JvmStatic
        fun rememberScrollPosition(composer: GroupComposer): ScrollPosition {
            // An empty key array means the saved value is found by position alone.
            val keys = arrayOfNulls<Any>(0)
            val changed = composer.changedInt(0)
            var initializer = composer.rememberedValue()
            if (changed || initializer === ComposerMarkers.empty) {
                initializer = InitialValueFactory(27)
                composer.updateRememberedValue(initializer)
            }
            // ScrollPosition.saver lets the position be saved and restored; the remembered
            // initializer creates one only when nothing is restored.
            return SaveableState.rememberSaveable(keys, ScrollPosition.saver, initializer as Function0<*>, composer, 0) as ScrollPosition
        }

        /**
         * Writes the events over PERSISTED_EVENTS_FILENAME, replacing its content; a failed write
         * deletes the file so a later read does not meet a partial object.
         */
        @JvmStatic
        fun saveEventsToDisk(eventsToPersist: PersistedEvents?) {
            val context = SdkState.applicationContext()
            try {
                ObjectOutputStream(BufferedOutputStream(context.openFileOutput(PERSISTED_EVENTS_FILENAME, 0))).use { stream ->
                    stream.writeObject(eventsToPersist)
                }
            } catch (e: IOException) {
                try {
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun scrollModifier(modifier: UiModifier, state: ScrollPosition, enabled: Boolean, vertical: Boolean): UiModifier {
            // The a_2.j modifier gets the axis, enabled and the state's interaction source;
            // ScrollingLayoutElement is chained after it with the same state and direction.
            return androidx.compose.foundation.a_2.j(
                modifier, state, if (vertical) Axis.Vertical else Axis.Horizontal, enabled, null,
                state.interactionSource, true, null, null
            ).then(ScrollingLayoutElement(state, vertical))
        }

        /**
         * Any value other than a Failure passes through with no effect.
         */
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun InputParameter?.toJsonObject(): JSONObject? {
            // A null receiver or empty values give null.
            if (this == null) {
                return null
            }
            val items = values.items
            if (items.size == 0) {
                return null
            }
            // The first item's type picks the mode, and later items of another type are skipped:
            // [true, a, false] gives two boolean inputs.
            val first = items[0]
            val jsonObject: JSONObject
            if (first is Boolean) {
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is Boolean) {
                        val entry = JSONObject()
                        entry.put("input", item)
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "boolean")
            } else if (first is String) {
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is String) {
                        val entry = JSONObject()
                        entry.put("input", item)
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "string")
            } else {
                // A first item that is neither Boolean, String nor Double gives null.
                if (first !is Double) {
                    return null
                }
                jsonObject = JSONObject()
                val jsonArray = JSONArray()
                for (item in items) {
                    if (item is Double) {
                        val entry = JSONObject()
                        entry.put("input", item.toDouble())
                        jsonArray.put(entry)
                    }
                }
                jsonObject.put("inputs", jsonArray)
                jsonObject.put("mode", "double")
            }
            val selectItemMode = mode
            var selection: String? = null
            if (selectItemMode == SelectionMode.SINGLE) {
                selection = "single"
            } else if (selectItemMode == SelectionMode.MULTIPLE) {
                selection = "multiple"
            }
            // For SelectionMode.NONE selection stays null, and JSONObject.put with a null value
            // removes the key, so parseInputParameter reads it back as NONE.
            jsonObject.put("selection", selection)
            return jsonObject
        }

        // Appends "?" placeholders separated by commas.
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // count 3 gives ?,?,?; 0 or a negative count appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun newAppIndexingRequest(tree: String?, accessToken: AccessCredential?, appId: String?): ApiRequest? {
            // Without a tree there is nothing to send, so no request is built.
            if (tree == null) {
                return null
            }
            // A null appId formats as null/app_indexing; Locale.US keeps the format independent of
            // the device locale.
            val graphPath = String.format(Locale.US, "%s/app_indexing", appId)
            val request = RequestFactory.newPostRequest(accessToken, graphPath, null, null)
            var parameters = request.parameters
            if (parameters == null) {
                // A request without parameters gets a fresh Bundle, which is set back on the
                // request below.
                parameters = Bundle()
            }
            parameters.putString("tree", tree)
            val context = SdkState.applicationContext()
            val versionName: String? = try {
                // A package that cannot be found yields an empty version name.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
            parameters.putString("app_version", versionName)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", DeviceSession.id())
            request.parameters = parameters
            request.setCallback(RequestCallbacks(2))
            return request
        }

        @JvmStatic
        fun provides4NotNull(provides: Any?) {
            // Null is rejected with a NullPointerException; any other value passes.
            if (provides == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun tryClose(closeable: Closeable?) {
            // A null closeable is ignored, and an IOException from close is swallowed.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun rememberStateOf(interactions: InteractionTracker, composer: GroupComposer, changed: Int): MutableStateValue {
            // The pressed state starts false and is kept across recompositions.
            var stateValue = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            if (stateValue === empty) {
                stateValue = RuntimeHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableStateValue
            // With no caller info (slot 0) the composer compares interactions; with slot 2
            // (unchanged) no comparison runs; with slot 4 (changed) the second clause rebuilds the
            // collector. E.g. changed 0: 0 xor 6 = 6 > 4 triggers the check.
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(interactions)) || (changed and 6) == 4
            var collector = composer.rememberedValue()
            if (invalid || collector === empty) {
                collector = PressCollector(interactions, state, null, 1)
                composer.updateRememberedValue(collector)
            }
            // The collector is launched with interactions as its key.
            RuntimeHelpers.launchEffect(interactions, collector as Function2<*, *, *>, composer)
            return state
        }

        @JvmStatic
        fun Bundle.hasKey(key: String): Boolean {
            return containsKey(key)
        }

        // Copies a raw resource into the file; returns false when an I/O error occurs.
        @JvmStatic
        fun copyRawResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(resourceId)
                // Disk writes are allowed on this thread during the copy; the inner finally
                // restores the previous policy even when writing fails.
                val policy = StrictMode.allowThreadDiskWrites()
                var outputStream: FileOutputStream? = null
                try {
                    // Opened with append false, so an existing file is truncated.
                    outputStream = FileOutputStream(file, false)
                    // The copy uses a 1024-byte buffer; read returns -1 at the end of the stream.
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                    return true
                } catch (e: IOException) {
                    e.message
                    return false
                } finally {
                    tryClose(outputStream)
                    StrictMode.setThreadPolicy(policy)
                }
            } finally {
                // The input stream is closed quietly on every path; an exception thrown by
                // openRawResource itself propagates to the caller.
                tryClose(inputStream)
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Failure {
            return Failure(exception)
        }

        @JvmStatic
        fun appWidgetKey(appWidgetId: Int): String {
            // The widget id is joined to the appWidget- prefix through StringJoins.prefixInt.
            return StringJoins.prefixInt(appWidgetId, "appWidget-")
        }

        @JvmStatic
        fun getColorStateList2(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-colour list.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists from API 29, so the check comes first; any other
            // drawable, or null, gives null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun jsonObjectOr(context: Context, id: Int): Drawable? {
            // Delegates to the shared DrawableManager instance.
            return DrawableManager.get().getDrawable(context, id)
        }

        // Integer.MIN_VALUE is a valid stored value, so a second lookup tells it apart from a missing key.
        @JvmStatic
        fun Bundle.intOrThrow(key: String): Int {
            // A stored Int.MIN_VALUE returns it from both lookups and counts as present; a missing
            // key returns Int.MAX_VALUE from the second lookup and goes to
            // BundleErrors.missingKey.
            val value = getInt(key, Int.MIN_VALUE)
            if (value == Int.MIN_VALUE && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                BundleErrors.missingKey(key)
            }
            return value
        }

        @JvmStatic
        fun Bundle.bundleOrThrow(key: String): Bundle {
            // A missing or null bundle goes to BundleErrors.missingKey.
            return getBundle(key) ?: BundleErrors.missingKey(key)
        }
    }
}
