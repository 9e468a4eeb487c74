// More of com/bumptech/glide/c_2.kt (an R8 bag): lowered app composables (title bar b, widget bitmap image c,
// tracker screen d/e, subscribe sheet f, scroll header h, subscribe banner k) and the challenge join-status
// lookup q. Only pending files call them and they need classes absent from the first commit; moved verbatim,
// to go back with their callers.
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.n_2
import animation.EnterTransitions
import animation.ExitSpec
import animspec.AnimSpecs
import guide.subscribe.SkusInfo
import clicking.Clickables
import clicks.ClickAction
import compat.CompatHelpers
import compat.LayoutConstraintSet
import compat.LayoutMeasurer
import compat.LayoutScope
import confirm.ConfirmAction
import constraints.ConstraintHelpers
import containers.Arrangements
import containers.Boxes
import containers.ColumnRules
import containers.Columns
import flows.ValueFlow
import gestures.SelectAction
import graphics.ColorTint
import graphics.ColorValue
import graphics.GradientPaint
import graphics.Paints
import handlers.ScrollFraction
import handlers.TrackListContent
import handlers.TrackScreenRestart
import headers.BannerRestart
import headers.HeaderRestart
import icons.BitmapImageRestart
import icons.LoadBitmapEffect
import images.Images
import joins.JoinStatus
import keys.KeyHashes
import lambdas.ComposableLambdas
import layout.CustomLayout
import layout.MeasureRule
import lists.TrackListRestart
import locals.UiLocals
import material.Texts
import noop.EmptyAction
import offers.OfferStore
import owners.OwnerLocals
import painting.Painters
import palette.Colors
import palette.TextStyles
import paywall.InvalidateAction
import paywall.MeasureBlock
import paywall.PaywallContent
import paywall.PaywallRestart
import paywall.SemanticsBlock
import pricing.Price
import routes.Route
import routes.RouteTitles
import routes.SpecialRoute
import routing.RouteEffects
import runtime.ComposerCore
import runtime.Marker
import runtime.Markers
import runtime.MutableValue
import runtime.ObservableValue
import runtime.RuntimeHelpers
import scroll.ScrollPosition
import semantics.SemanticsModifiers
import shapes.Corners
import spacing.Paddings
import strings.Strings
import support.Support
import taps.TapAction
import textlayout.TextLook
import titlebar.TitleBarDefaults
import titlebar.TitleBarRestart
import titles.TitleContent
import trackers.TrackerViewModel
import tracking.TrackType
import tracking.TrackValue
import ui.Alignments
import ui.Materializer
import ui.ViewModifier
import ui.ViewModifiers
import uinode.NodeSetters
import units.ScreenDensity
import viewmodel.NoExtras
import widget.BitmapImage
import widget.WidgetLocals
import widget.WidgetModifier
import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import autofill.ContentTypeSpec
import autofill.HintContentType
import bounds.CoordinateUtils
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import continuations.TaskContinuation
import crash.CrashReporter
import cues.SubtitleCueBuilder
import database.DatabaseConfig
import direction.ResolvedDirection
import enumlists.EnumList
import fallback.RecaptchaFallback
import firebasecore.AppInstance
import functions.FunctionRef
import gestures.ScrollAxis
import graphics.OutlineShape
import graphics.SolidPaint
import handlers.ModifierSetter
import handlers.WidgetBoxRestart
import handles.SelectionHandles
import holders.StateHolder
import holding.HolderViewModel
import input.HolderRef
import input.PointerInputs
import lambdas.ComposableBlock
import lifecycles.LifecycleLocals
import media.ParsableBytes
import navhost.ModelInitializer
import navhost.NavEntry
import nodes.BoxNodeFactory
import pager.ScrollableListState
import pointer.DragHandler
import registry.FactoryCall
import registry.Registry
import restarts.EntryRestart
import restarts.ScopeRestart
import runtime.ProvidedLocal
import saving.SavingLocals
import selection.HandleRestart
import textfield.DragObserver
import textlayout.ParagraphEntry
import textlayout.ParagraphSearch
import textlayout.RangeUtils
import textselection.FieldSelectionController
import textselection.HandleDragObserver
import textselection.HandlePositionProvider
import textselection.OffsetProvider
import tracing.TraceApi29
import widget.WidgetApplier
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.TreeMap

/**
 * Draws several app screens through a low-level composer protocol and supplies standalone helpers
 * for packed offsets, migration paths, subtitle sizes, trace checks and a reCAPTCHA-gated task.
 * Every composable here opens a restart group, folds each argument's change state into a flags
 * word, either runs its body or skips the group, and last stores a restart block that can rerun it
 * with the same arguments. d resolves its view model and state, then hands layout to e; k builds
 * its button border through n, which delegates to o. B shares the cached reflection fields a and
 * b_3, and Q chains tasks made by the subclass's R.
 */
@Suppress("FunctionName", "SyntheticAccessor")
abstract class c_2 {
    companion object {

        /**
         * Shows the title content, which fades in with a timed spec of 500 and leaves with the
         * given exit spec. Flags give each argument three bits from bit 1 on (modifier 1–3, title
         * 4–6, visible 7–9, exit 10–12, onClick 13–15); within a slot 2 means unchanged and 4
         * changed. The defaults mask marks omitted arguments: bit 0 for modifier, bit 2 for
         * visible, bit 3 for exit. Title and onClick have no default.
         */
        @JvmStatic
        fun b(
            modifier: ViewModifier?,
            title: String,
            visible: Boolean,
            exit: ExitSpec?,
            onClick: () -> Unit,
            composer: ComposerCore,
            changed: Int,
            defaults: Int
        ) {
            composer.beginRestartGroup(656327515)
            val modifierDefault = defaults and 1
            // An omitted modifier sets both bits of its slot (6), so it is never compared;
            // otherwise the slot gets 4 or 2. Title is compared on every call, whatever the caller
            // put in its slot.
            val baseFlags = (if (modifierDefault != 0) changed or 6 else (if (composer.changed(modifier)) 4 else 2) or changed) or
                (if (composer.changed(title)) 32 else 16)
            val visibleDefault = defaults and 4
            var flags = if (visibleDefault != 0) {
                // 0x180 fills visible's slot the same way an omitted modifier fills slot 1 with 6.
                baseFlags or 0x180
            } else {
                baseFlags or (if (composer.changedFlag(visible)) 256 else 128)
            }
            var resolvedExit = exit
            // Exit is compared only when the caller left its slot empty; an omitted exit (defaults
            // bit 3) records 1024, the unchanged value, without comparing.
            if ((changed and 0xc00) == 0) {
                flags = flags or (if ((defaults and 8) == 0 && composer.changed(exit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            var isVisible = visible
            val resolvedModifier: ViewModifier?
            if (composer.shouldRun(flags and 1, (flags and 0x2493) != 9362)) {
                composer.beginDefaults()
                // Bit 0 of changed asks to keep the defaults from the previous run; when the
                // composer still holds them valid, the defaults group is skipped and the incoming
                // arguments are used as they are.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    if ((defaults and 8) != 0) {
                        // Clearing exit's slot here and in the branch below keeps a defaulted exit
                        // from being reported to the animation call as changed.
                        flags = flags and 0x1c00.inv()
                    }
                    resolvedModifier = modifier
                } else {
                    // Omitted arguments take their defaults: the base modifier, visible set to
                    // true, and the default exit spec.
                    resolvedModifier = if (modifierDefault != 0) ViewModifiers.base else modifier
                    if (visibleDefault != 0) {
                        isVisible = true
                    }
                    if ((defaults and 8) != 0) {
                        resolvedExit = ExitSpec.defaultExit
                        flags = flags and 0x1c00.inv()
                    }
                }
                composer.endDefaults()
                // Flags are remapped to the callee's slots: visible moves from bits 7–9 to 1–3
                // (shr 6), modifier from 1–3 to 4–6 (shl 3), exit keeps bits 10–12, and 0x30180
                // fills the slots of the enter transition and the content lambda.
                androidx.compose.animation.b.d(
                    isVisible, resolvedModifier,
                    EnterTransitions.fade(AnimSpecs.timed(500, 2, TitleBarDefaults.easing), 2), resolvedExit, null,
                    ComposableLambdas.create(340720515, TitleContent(1, title, onClick), composer), composer,
                    ((flags shr 6) and 0xe) or 0x30180 or ((flags shl 3) and 0x70) or (flags and 0x1c00), 16
                )
            } else {
                // When skipped, the content stored by the last run stays in place and the passed
                // modifier is the one recorded for a rerun.
                composer.skipGroup()
                resolvedModifier = modifier
            }
            // The rerun gets the resolved modifier, visibility and exit together with the caller's
            // original changed and defaults masks.
            composer.endRestartGroup()?.block =
                TitleBarRestart(resolvedModifier, title, isVisible, resolvedExit, onClick, changed, defaults)
        }

        /**
         * Loads the bitmap for resId in an effect and draws it once the state holds one; while the
         * state is null nothing is drawn. Scale reaches the loader but is never compared, so a new
         * scale with the same resId does not start a new load.
         */
        @JvmStatic
        fun c(resId: Int, scale: Float, modifier: WidgetModifier, contentScale: Int, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(-1444072292)
            // 0x6000 fills the slot in bits 13–15 without comparing; resId, modifier and
            // contentScale are compared on every call.
            val flags = changed or (if (composer.changedInt(resId)) 4 else 2) or (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changedInt(contentScale)) 2048 else 1024) or 0x6000
            if (composer.shouldRun(flags and 1, (flags and 0x2493) != 9362)) {
                composer.beginDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                }
                composer.endDefaults()
                val context = composer.read(WidgetLocals.context) as Context
                // The bitmap state is made once for this group and starts at null; only the effect
                // below writes to it.
                var stateValue = composer.remembered()
                val empty = Markers.EMPTY
                if (stateValue === empty) {
                    stateValue = RuntimeHelpers.mutableState(null)
                    composer.storeRemembered(stateValue)
                }
                val bitmapState = stateValue as MutableValue
                // The loader is rebuilt when the context instance changes or resId's slot reads
                // changed (4), so a new resource id gets a loader bound to that id.
                val effectChanged = composer.changedInstance(context) or ((flags and 0xe) == 4)
                var effect = composer.remembered()
                if (effectChanged || effect === empty) {
                    effect = LoadBitmapEffect(context, resId, scale, bitmapState, null)
                    composer.storeRemembered(effect)
                }
                // Keyed on resId, so the effect restarts when the id changes and keeps running
                // otherwise.
                RuntimeHelpers.launchedEffect(resId, effect as Function2<*, *, *>, composer)
                // The value is read inside this group, so this group depends on the state the
                // effect fills.
                val value = bitmapState.getValue() as Bitmap?
                if (value == null) {
                    composer.beginReplaceGroup(-1964623840)
                } else {
                    composer.beginReplaceGroup(-1964623839)
                    Support.image(
                        BitmapImage(value), modifier, contentScale, composer,
                        (flags and 0x1c00) or ((flags and 0x380) or 0x30) or 0xe000, 0
                    )
                }
                composer.endGroup(false)
            } else {
                composer.skipGroup()
            }
            // The rerun receives the same scale as this call, since scale is carried along even
            // though it is never compared.
            composer.endRestartGroup()?.block = BitmapImageRestart(resId, scale, modifier, contentScale, changed)
        }

        /**
         * Shows the tracker picker for the type named by the route's argument: it resolves the
         * view model, collects that type's state flow, and gives e remembered select and confirm
         * callbacks. 0x86 fills the modifier slot and marks the view-model slot unchanged; only
         * onBack in bits 10–12 is compared here.
         */
        @JvmStatic
        fun d(
            modifier: ViewModifier?,
            route: Route,
            viewModel: TrackerViewModel?,
            onBack: () -> Unit,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(1890183102)
            val flags = changed or 0x86 or (if (composer.changedInstance(onBack)) 2048 else 1024)
            var resolvedViewModel = viewModel
            var resolvedModifier = modifier
            // Mask 0x493 covers bit 0 and the modifier, route, view-model and onBack slots; 1170
            // (0x492) means all of them read unchanged.
            if (composer.shouldRun(flags and 1, (flags and 0x493) != 1170)) {
                composer.beginDefaults()
                val resolvedFlags: Int
                // Both branches clear the view-model slot (0x380), because the model is taken from
                // the owner or from the caller, not compared.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    resolvedFlags = flags and 0x380.inv()
                } else {
                    // Without a view-model store owner in scope the screen stops here with this
                    // exception.
                    val owner = OwnerLocals.currentOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is n_2) owner.f() else NoExtras.INSTANCE
                    // With defaults applied, the passed viewModel and modifier are replaced by the
                    // owner's TrackerViewModel and the base modifier; a rerun with bit 0 set keeps
                    // the ones passed in.
                    resolvedViewModel =
                        CompatHelpers.obtainViewModel(TrackerViewModel::class, owner, null, extras, composer) as TrackerViewModel
                    resolvedFlags = flags and 0x380.inv()
                    resolvedModifier = ViewModifiers.base
                }
                composer.endDefaults()
                val empty = Markers.EMPTY
                // The special route registers a once-remembered no-op action through
                // RouteEffects.onRoute; every other route opens an empty group, so both cases keep
                // a group at this position.
                if (route == SpecialRoute.INSTANCE) {
                    composer.beginReplaceGroup(-871193517)
                    var action = composer.remembered()
                    if (action === empty) {
                        action = EmptyAction(16)
                        composer.storeRemembered(action)
                    }
                    RouteEffects.onRoute(null, action as () -> Unit, composer, 48)
                } else {
                    composer.beginReplaceGroup(-874123420)
                }
                composer.endGroup(false)
                val name = route.argument()
                // Names that are missing or not a type fall back to SleepTime.
                var type = TrackType.SleepTime
                try {
                    type = if (name != null) enumValueOf<TrackType>(name) else type
                } catch (exception: Exception) {
                }
                // The option list comes from the resolved type, so an unknown name shows the
                // fallback type's options.
                val options = type.options()
                val model = resolvedViewModel!!
                // Ordinals 0 to 9 map one to one onto the model's ten state flows; a type with any
                // higher ordinal throws NoWhenBranchMatchedException.
                val flow: ValueFlow = when (type.ordinal) {
                    0 -> model.firstTypeState
                    1 -> model.secondTypeState
                    2 -> model.thirdTypeState
                    3 -> model.fourthTypeState
                    4 -> model.fifthTypeState
                    5 -> model.sixthTypeState
                    6 -> model.seventhTypeState
                    7 -> model.eighthTypeState
                    8 -> model.ninthTypeState
                    9 -> model.tenthTypeState
                    else -> throw NoWhenBranchMatchedException()
                }
                // The collected state is the current value of the chosen flow, read as a
                // TrackValue that may be null before the flow has one.
                val state = RuntimeHelpers.collectState(flow, composer, 0)
                val title = RouteTitles.title(route, composer)
                val value = state.getValue() as TrackValue?
                val selectChanged = composer.changedInstance(model) or composer.changedInt(type.ordinal)
                var onSelect = composer.remembered()
                if (selectChanged || onSelect === empty) {
                    onSelect = SelectAction(24, model, type)
                    composer.storeRemembered(onSelect)
                }
                val stateChanged = composer.changed(state)
                // The confirm callback captures onBack, the state and the type, so any change in
                // them rebuilds it; 2048 in bits 10–12 is onBack's changed value.
                val confirmChanged = composer.changedInt(type.ordinal) or stateChanged or ((resolvedFlags and 0x1c00) == 2048)
                var onConfirm = composer.remembered()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = ConfirmAction(onBack, state, type, 16)
                    composer.storeRemembered(onConfirm)
                }
                // 6 fills e's modifier slot, so e compares only the other arguments.
                e(resolvedModifier, title, options, value, onSelect as (Any?) -> Unit, onConfirm as () -> Unit, composer, 6)
            } else {
                composer.skipGroup()
            }
            // The rerun records the resolved modifier and view model, so a rerun with defaults
            // kept reuses the model obtained here.
            composer.endRestartGroup()?.block =
                TrackScreenRestart(resolvedModifier, route, resolvedViewModel, onBack, changed, 20)
        }

        /**
         * Lays out the tracker list in a column over the background color, with the fill element
         * and insets applied; title, options, current value and both callbacks go to
         * TrackListContent. Each argument is compared only when the caller left its slot empty;
         * the six slots run from bits 1–3 (modifier) to bits 16–18 (onConfirm).
         */
        @JvmStatic
        fun e(
            modifier: ViewModifier?,
            title: String,
            options: List<*>,
            value: TrackValue?,
            onSelect: (Any?) -> Unit,
            onConfirm: () -> Unit,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(-1117687049)
            var flags = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedInstance(options)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.changed(value)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onSelect)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                flags = flags or (if (composer.changedInstance(onConfirm)) 131072 else 65536)
            }
            // 0x12493 and 74898 (0x12492) apply the same all-unchanged test across all six slots.
            if (composer.shouldRun(flags and 1, (flags and 0x12493) != 74898)) {
                // modifier is dereferenced with !!, so this body requires a non-null modifier.
                Columns.column(
                    Columns.withInsets(
                        androidx.compose.foundation.a_2.b(
                            modifier!!.chain(androidx.compose.foundation.layout.d_2.c), Colors.background, Paints.rectangle
                        )
                    ),
                    null,
                    ComposableLambdas.create(1142666337, TrackListContent(options, value, onConfirm, title, onSelect), composer),
                    composer, 3072, 6
                )
            } else {
                composer.skipGroup()
            }
            composer.endRestartGroup()?.block = TrackListRestart(modifier, title, options, value, onSelect, onConfirm, changed)
        }

        /**
         * Builds the subscription sheet in a constraint layout: it keeps a measurer, a layout
         * scope, a constraint set, an invalidated flag and a tick state in the slot table, derives
         * a measure rule and an invalidate callback from them, and renders PaywallContent inside a
         * full-size custom layout. Every argument is compared on every call, without checking the
         * caller's slots.
         */
        @JvmStatic
        fun f(
            skusInfo: SkusInfo,
            tipText: String,
            onClose: () -> Unit,
            onSelect: (Any?) -> Unit,
            onRestore: () -> Unit,
            onPurchase: () -> Unit,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(594659283)
            val flags = changed or (if (composer.changed(skusInfo)) 4 else 2) or (if (composer.changed(tipText)) 32 else 16) or
                (if (composer.changedInstance(onClose)) 256 else 128) or
                (if (composer.changedInstance(onSelect)) 2048 else 1024) or
                (if (composer.changedInstance(onRestore)) 16384 else 8192) or
                (if (composer.changedInstance(onPurchase)) 131072 else 65536)
            if (composer.shouldRun(flags and 1, (flags and 0x12493) != 74898)) {
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                ConstraintHelpers.beginGroups(-1003410150, 212064437, composer, false)
                // The measurer is built with the current screen density when it is first made.
                val density = composer.read(UiLocals.density) as ScreenDensity
                val measurerValue = composer.remembered()
                val empty = Markers.EMPTY
                // Each helper object is read back from its slot when present and made by
                // ConstraintHelpers only when the slot is still empty.
                val measurer = (if (measurerValue === empty) ConstraintHelpers.newMeasurer(density, composer) else measurerValue) as LayoutMeasurer
                val scopeValue = composer.remembered()
                val scope = (if (scopeValue === empty) ConstraintHelpers.newScope(composer) else scopeValue) as LayoutScope
                var invalidatedValue = composer.remembered()
                if (invalidatedValue === empty) {
                    // Starts false; MeasureBlock and InvalidateAction both receive this same flag
                    // along with the constraint set.
                    invalidatedValue = RuntimeHelpers.mutableState(false)
                    composer.storeRemembered(invalidatedValue)
                }
                val invalidated = invalidatedValue as MutableValue
                val setValue = composer.remembered()
                val constraintSet = (if (setValue === empty) ConstraintHelpers.newConstraintSet(scope, composer) else setValue) as LayoutConstraintSet
                val tickValue = composer.remembered()
                // NEVER_EQUAL makes every write count as a change, even when the written value is
                // Unit again.
                val tick = (if (tickValue === empty) ConstraintHelpers.newState(Unit, Marker.NEVER_EQUAL, composer) else tickValue) as MutableValue
                // changedInt(257) compares a constant, so after the first pass only a new measurer
                // instance rebuilds the rule.
                val ruleChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var ruleValue = composer.remembered()
                if (ruleChanged || ruleValue === empty) {
                    ruleValue = MeasureBlock(tick, measurer, constraintSet, invalidated, 0)
                    composer.storeRemembered(ruleValue)
                }
                val rule = ruleValue as MeasureRule
                var invalidateValue = composer.remembered()
                if (invalidateValue === empty) {
                    // Created once and reused for the life of the group, since it is not keyed on
                    // any argument.
                    invalidateValue = InvalidateAction(invalidated, constraintSet, 0)
                    composer.storeRemembered(invalidateValue)
                }
                val invalidate = invalidateValue as () -> Unit
                // Semantics are derived from the measurer, so a new measurer rebuilds them.
                val semanticsChanged = composer.changedInstance(measurer)
                var semanticsValue = composer.remembered()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = SemanticsBlock(measurer, 0)
                    composer.storeRemembered(semanticsValue)
                }
                CustomLayout.layout(
                    SemanticsModifiers.withSemantics(fill, false, semanticsValue as (Any?) -> Unit),
                    ComposableLambdas.create(
                        1200550679,
                        PaywallContent(tick, scope, invalidate, onClose, tipText, onSelect, skusInfo, onRestore, onPurchase),
                        composer
                    ),
                    rule, composer, 48
                )
                composer.endGroup(false)
            } else {
                composer.skipGroup()
            }
            composer.endRestartGroup()?.block =
                PaywallRestart(skusInfo, tipText, onClose, onSelect, onRestore, onPurchase, changed, 1)
        }

        /**
         * Draws a full-width header of height 80: a background box whose graphics layer reads a
         * fraction derived from scrollState, and a back button of size 32 whose icon tint follows
         * highlighted. The modifier argument is not applied; its slot is filled with 6 and the
         * rerun records the base modifier.
         */
        @JvmStatic
        fun h(
            modifier: ViewModifier?,
            scrollState: ScrollPosition,
            background: Long,
            highlighted: Boolean,
            onBackClick: () -> Unit,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(-670313856)
            var flags = changed or 6
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changed(scrollState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedLong(background)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.changedFlag(highlighted)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onBackClick)) 16384 else 8192)
            }
            val resolvedModifier: ViewModifier?
            if (composer.shouldRun(flags and 1, (flags and 0x2493) != 9362)) {
                val base = ViewModifiers.base
                val barModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 80f)
                val topStart = Alignments.topStart
                val barRule = Boxes.measureRule(topStart, false)
                // Each node follows the same steps: take the key hash, locals and materialized
                // modifier, create or reuse the node, then push measure rule, locals, key hash and
                // modifier into it. The key hash is written only when inserting or when it differs
                // from the remembered one.
                val barHash = composer.keyHash.hashCode()
                val barLocals = composer.localsMap()
                val barMaterialized = Materializer.materialize(barModifier, composer)
                val factory = NodeSetters.factory
                composer.beginNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                val setMeasureRule = NodeSetters.setMeasureRule
                RuntimeHelpers.update(barRule, setMeasureRule, composer)
                val setLocals = NodeSetters.setLocals
                RuntimeHelpers.update(barLocals, setLocals, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != barHash) {
                    KeyHashes.apply(barHash, composer, barHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.update(barMaterialized, setModifier, composer)
                var fractionValue = composer.remembered()
                val empty = Markers.EMPTY
                if (fractionValue === empty) {
                    // The derived fraction is made on first composition only and keeps the
                    // scrollState given then; AlphaLayer reads it inside the background box's
                    // graphics layer.
                    fractionValue = RuntimeHelpers.derivedState(ScrollFraction(scrollState, 15))
                    composer.storeRemembered(fractionValue)
                }
                val fraction = fractionValue as ObservableValue
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                var layerValue = composer.remembered()
                if (layerValue === empty) {
                    layerValue = AlphaLayer(fraction, 6)
                    composer.storeRemembered(layerValue)
                }
                // The background box fills the header, takes the layer, then paints the background
                // color as a rectangle.
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.graphics.a_2.a(fill, layerValue as (Any?) -> Unit), background, Paints.rectangle
                    ),
                    composer, 0
                )
                val centerStart = Alignments.centerStart
                val boxScope = androidx.compose.foundation.layout.b.a
                // The back area is aligned center-start in the box scope, padded, then sized 32.
                val backArea = androidx.compose.foundation.layout.d_2.o(
                    Paddings.padding(boxScope.a(base, centerStart), 8f, 0.0f, 0.0f, 5f, 6), 32f
                )
                // 16384 in bits 13–15 means onBackClick changed, which rebuilds the click action;
                // otherwise the remembered one is reused.
                val onBackChanged = (flags and 0xe000) == 16384
                var onBackValue = composer.remembered()
                if (onBackChanged || onBackValue === empty) {
                    onBackValue = ClickAction(20, onBackClick)
                    composer.storeRemembered(onBackValue)
                }
                val backModifier = Clickables.onTap(3, backArea, onBackValue as () -> Unit, false)
                val backRule = Boxes.measureRule(topStart, false)
                val backHash = composer.keyHash.hashCode()
                val backLocals = composer.localsMap()
                val backMaterialized = Materializer.materialize(backModifier, composer)
                composer.beginNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.update(backRule, setMeasureRule, composer)
                RuntimeHelpers.update(backLocals, setLocals, composer)
                if (composer.inserting || composer.remembered() != backHash) {
                    KeyHashes.apply(backHash, composer, backHash, setKeyHash)
                }
                RuntimeHelpers.update(backMaterialized, setModifier, composer)
                val iconModifier = boxScope.a(base, Alignments.center)
                val icon = Painters.resource(2131231366, 6, composer)
                // highlighted picks the bright color for the back icon, otherwise the dim one.
                val tint = if (highlighted) ColorValue.bright else ColorValue.dim
                val colorTint = ColorTint(5, tint)
                resolvedModifier = base
                Images.draw(icon, null, iconModifier, null, null, 0.0f, colorTint, composer, 48, 56)
                // The two closes end the back-button node and then the header node, in reverse of
                // their opening.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipGroup()
                resolvedModifier = modifier
            }
            composer.endRestartGroup()?.block =
                HeaderRestart(resolvedModifier, scrollState, background, highlighted, onBackClick, changed, 1)
        }

        /**
         * Draws the home subscribe banner: an outer box padded 16 horizontally holds a gradient
         * card with a title, the monthly offer price, a price comparison with the regular price
         * struck through, and a full-width button, plus an animation pinned at the top end. Prices
         * come from the first price of the offer and regular plans of OfferStore.current(). The
         * modifier argument is not used; its slot is filled with 6.
         */
        @JvmStatic
        fun k(modifier: ViewModifier?, onSubscribe: () -> Unit, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(-1799099405)
            val flags = changed or 6 or (if (composer.changedInstance(onSubscribe)) 32 else 16)
            val resolvedModifier: ViewModifier?
            if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
                // The offer is read on each run of the body, so the texts show whatever offer is
                // current at that time.
                val offer = OfferStore.current()
                val horizontalPadding = 16f
                val base = ViewModifiers.base
                val outerModifier = androidx.compose.foundation.layout.d_2.t(
                    androidx.compose.foundation.layout.d_2.d(Paddings.paddingAxes(base, horizontalPadding, 0.0f, 2), 1.0f)
                )
                val topStart = Alignments.topStart
                val outerRule = Boxes.measureRule(topStart, false)
                val outerHash = composer.keyHash.hashCode()
                val outerLocals = composer.localsMap()
                val outerMaterialized = Materializer.materialize(outerModifier, composer)
                val factory = NodeSetters.factory
                composer.beginNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                val setMeasureRule = NodeSetters.setMeasureRule
                RuntimeHelpers.update(outerRule, setMeasureRule, composer)
                val setLocals = NodeSetters.setLocals
                RuntimeHelpers.update(outerLocals, setLocals, composer)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.remembered() != outerHash) {
                    KeyHashes.apply(outerHash, composer, outerHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.update(outerMaterialized, setModifier, composer)
                // 22 is both the card's top inset and the corner radius of the button background
                // further down.
                val cardTop = 22f
                val cardModifier = androidx.compose.foundation.layout.d_2.d(Paddings.padding(base, 0.0f, cardTop, 0.0f, 0.0f, 13), 1.0f)
                val startColor = Paints.colorOf(4289231615L)
                val endColor = Paints.colorOf(4284557786L)
                // The two fixed colors form the card gradient, which is clipped with a corner
                // radius of 20.
                val colors = listOf(ColorValue(startColor), ColorValue(endColor))
                val gradientModifier = androidx.compose.foundation.a_2.a(
                    cardModifier, GradientPaint(colors, null, 0L, 9187343241974906880L), Corners.rounded(20f), 4
                )
                val columnRule = ColumnRules.measureRule(Arrangements.top, Alignments.start, composer, 0)
                val columnHash = composer.keyHash.hashCode()
                val columnLocals = composer.localsMap()
                val columnMaterialized = Materializer.materialize(gradientModifier, composer)
                composer.beginNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.update(columnRule, setMeasureRule, composer)
                RuntimeHelpers.update(columnLocals, setLocals, composer)
                if (composer.inserting || composer.remembered() != columnHash) {
                    KeyHashes.apply(columnHash, composer, columnHash, setKeyHash)
                }
                RuntimeHelpers.update(columnMaterialized, setModifier, composer)
                val titleModifier = Paddings.padding(base, horizontalPadding, 13f, 0.0f, 0.0f, 12)
                val title = Strings.get(2131953669)
                val textColor = ColorValue.bright
                val regular = TextStyles.regular
                val density = composer.read(UiLocals.density) as ScreenDensity
                // The title size is a dimension resource in pixels divided by the screen density,
                // giving a density-independent value before it is passed on.
                Texts.text(
                    title, titleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextLook.withChanges(
                        regular, 0L,
                        f_2.P(
                            (composer.read(AndroidCompositionLocals_androidKt.c) as Resources).getDimension(2131166037) / density.density(),
                            4294967296L
                        ),
                        null, 0L, null, 0, f_2.M(27), null, null, null, 16646141
                    ),
                    composer, 384, 0, 65528
                )
                val priceModifier = Paddings.padding(base, horizontalPadding, 9f, 0.0f, 0.0f, 12)
                // A plan with no price gives amount 0 and no currency prefix.
                val offerPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val offerAmount = if (offerPrice != null) offerPrice.amount() else 0.0f
                val empty = ""
                val offerCurrency = if (offerPrice != null) offerPrice.currency() else ""
                val twelve = 12f
                // The plan amount is divided by 12 and cut, not rounded, to two decimals: 59.99
                // gives 100 × 59.99 / 12 ≈ 499.92, truncated to 499, shown as 4.99.
                Texts.text(
                    Strings.format(2131953671, offerCurrency + (100 * offerAmount / twelve).toInt() / 100.0f), priceModifier,
                    Paints.colorOf(4294505028L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextLook.withChanges(regular, 0L, f_2.M(13), null, 0L, null, 0, f_2.M(16), null, null, null, 16646141),
                    composer, 384, 0, 65528
                )
                val comparisonModifier = Paddings.padding(base, horizontalPadding, 1f, 0.0f, 0.0f, 12)
                // The regular price text is its currency followed by the raw float, for example
                // "$" and 119.99 give "$119.99"; the same text is searched for in the formatted
                // sentence below.
                val regularPrice = offer.regularPlan().prices().firstOrNull() as Price?
                val regularAmount = if (regularPrice != null) regularPrice.amount() else 0.0f
                val regularCurrencyPrice = offer.regularPlan().prices().firstOrNull() as Price?
                val regularText = (if (regularCurrencyPrice != null) regularCurrencyPrice.currency() else "") + regularAmount
                val offerTotalPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val offerTotal = if (offerTotalPrice != null) offerTotalPrice.amount() else 0.0f
                // The offer total uses the plan amount as it is, without the division by 12 used
                // for the monthly price.
                val offerCurrencyPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val comparison = Strings.format(
                    2131953672,
                    (if (offerCurrencyPrice != null) offerCurrencyPrice.currency() else empty) + offerTotal,
                    regularText
                )
                // The regular price inside the sentence is shown struck through.
                val strikeStart = comparison.indexOf(regularText)
                val builder = SpannableStringBuilder()
                // Text before the regular price goes in unstyled, the regular price gets the
                // strike span, and text after its first occurrence is appended plain, so only that
                // first occurrence is struck.
                val prefix = comparison.substring(0, strikeStart)
                builder.append(prefix)
                val span = StrikethroughSpan()
                val length = builder.length
                builder.append(regularText)
                // The span runs from the builder length before the append to the length after it,
                // covering exactly the regular price text.
                builder.setSpan(span, length, builder.length, 17)
                builder.append(comparison.substringAfter(regularText))
                Texts.annotatedText(
                    CompatHelpers.toAnnotated(SpannedString(builder)), comparisonModifier, textColor, 0L, 0L, null, 0L, 0,
                    false, 0, 0, null, null,
                    TextLook.withChanges(TextStyles.medium, 0L, f_2.M(13), null, 0L, null, 0, f_2.M(16), null, null, null, 16646141),
                    composer, 384, 0, 131064
                )
                val buttonPadding = 8f
                val buttonArea = androidx.compose.foundation.layout.d_2.d(
                    Paddings.padding(base, buttonPadding, buttonPadding, buttonPadding, twelve, 0), 1.0f
                )
                // 32 in bits 4–6 means onSubscribe changed, which rebuilds the tap action.
                val onClickChanged = (flags and 0x70) == 32
                var onClickValue = composer.remembered()
                if (onClickChanged || onClickValue === Markers.EMPTY) {
                    onClickValue = TapAction(28, onSubscribe)
                    composer.storeRemembered(onClickValue)
                }
                val clickModifier = Clickables.onPress(3, buttonArea, onClickValue as () -> Unit, false)
                // Built from the inside out: the padded, tappable full-width area, then the border
                // from n (width 8, corner 28), height 56, padding 8 on every side, and finally the
                // bright background with corner radius 22.
                val buttonModifier = androidx.compose.foundation.a_2.b(
                    Paddings.paddingAll(
                        androidx.compose.foundation.layout.d_2.f(
                            n(buttonPadding, Paints.colorOfInt(436207615), clickModifier, Corners.rounded(28f)), 56f
                        ),
                        buttonPadding
                    ),
                    textColor, Corners.rounded(cardTop)
                )
                val buttonRule = Boxes.measureRule(topStart, false)
                val buttonHash = composer.keyHash.hashCode()
                val buttonLocals = composer.localsMap()
                val buttonMaterialized = Materializer.materialize(buttonModifier, composer)
                composer.beginNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.update(buttonRule, setMeasureRule, composer)
                RuntimeHelpers.update(buttonLocals, setLocals, composer)
                if (composer.inserting || composer.remembered() != buttonHash) {
                    KeyHashes.apply(buttonHash, composer, buttonHash, setKeyHash)
                }
                RuntimeHelpers.update(buttonMaterialized, setModifier, composer)
                val center = Alignments.center
                val boxScope = androidx.compose.foundation.layout.b.a
                val labelModifier = boxScope.a(base, center)
                // The button label is centered in the button box through the box scope.
                Texts.text(
                    Strings.get(2131953702), labelModifier, Paints.colorOf(4279242509L), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    TextLook.withChanges(regular, 0L, f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777213),
                    composer, 384, 0, 65528
                )
                // These close the button box and then the card column; the outer box stays open
                // for the animation.
                composer.endGroup(true)
                composer.endGroup(true)
                val topEnd = Alignments.topEnd
                resolvedModifier = base
                // Emitted after the card inside the outer box, aligned top-end and sized 180, so
                // it is placed over the card's top end; the resolved base modifier is also what
                // the rerun records.
                d_2.m(
                    androidx.compose.foundation.layout.d_2.o(boxScope.a(resolvedModifier, topEnd), 180f),
                    "Lotties/Subscribe/HomeBanner/half_price_lottie_animation.json",
                    "Lotties/Subscribe/HomeBanner/images/", false, Int.MAX_VALUE, null, null, null, composer, 25008, 232
                )
                // Closes the outer box opened at the start of the body.
                composer.endGroup(true)
            } else {
                composer.skipGroup()
                resolvedModifier = modifier
            }
            composer.endRestartGroup()?.block = BannerRestart(resolvedModifier, onSubscribe, changed, 10)
        }

        /**
         * Returns the first JoinStatus whose key equals word exactly; an unknown or differently
         * cased word yields NotJoin.
         */
        @JvmStatic
        fun q(word: String): JoinStatus {
            return JoinStatus.entries.find { joinType -> joinType.key == word }
                ?: JoinStatus.NotJoin
        }


// Members of com/bumptech/glide/c_2.kt (an R8 bag) that are obfuscated copies of library code, moved here
// verbatim so that the build uses the real libraries: androidx.tracing isEnabled (B, z and the cached Method
// fields), Room migration checks and path search (C, u), Compose pager/snapping, offset packing, text
// selection handles and autofill (D, E, G, K, N, s, l, a, v), Media3 TS clock and subtitle size helpers (H, I, J),
// androidx.core TextViewCompat.setLineHeight (M), a 127-char truncation helper (P), navigation-compose owner
// providers (g, i), Glance Spacer (j), Compose border modifiers (n, o), enumEntries (t), Firebase Crashlytics
// getInstance (w) and the Firebase Auth reCAPTCHA call wrapper (the class's own members Q, R, x, y).
// Callers use the real APIs.

        @JvmStatic
        fun B(): Boolean {
            // From API 29 the platform check is called directly; older releases go through
            // reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            return try {
                // The tag field and the isTagEnabled method are looked up once and cached in a and
                // b_3; b_3 is set last, so a failed lookup is tried again on the next call.
                if (b_3 == null) {
                    a = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    b_3 = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                b_3!!.invoke(null, a) as Boolean
            } catch (exception: Exception) {
                // z rethrows what the reflective call threw; any other failure falls through and
                // reports tracing as off.
                z(exception)
                false
            }
        }

        /**
         * Decides whether the step to index applies: a downgrade (index above length) with
         * skipOnDowngrade set is refused; otherwise it applies when migration is required and
         * index is not excluded. With migrationRequired true and excludedVersions {3}, index 3
         * gives false and index 4 gives true.
         */
        @JvmStatic
        fun C(lambda: DatabaseConfig, index: Int, length: Int): Boolean {
            if (index > length && lambda.skipOnDowngrade) {
                return false
            }
            val set = lambda.excludedVersions
            return lambda.migrationRequired && (set == null || !set.contains(index))
        }

        /**
         * True when the tested amount is at most zero: a reversed state tests the negated
         * targetMaxValue, any other the viewport size along the main axis from s. Reversed with
         * targetMaxValue 5 gives -5, so the result is true.
         */
        @JvmStatic
        fun D(lazyStaggeredGridState: ScrollableListState, targetMaxValue: Float): Boolean {
            return !((if (lazyStaggeredGridState.isReversed()) -targetMaxValue else s(lazyStaggeredGridState)) > 0f)
        }

        /**
         * False when there is no text state or no layout coordinates; otherwise tests whether the
         * handle position, unpacked from its high and low 32 bits as x and y floats, lies inside
         * the layout's window bounds, edges included.
         */
        @JvmStatic
        fun E(section: FieldSelectionController, resolvingDocs: Boolean): Boolean {
            val layout = section.textState?.layoutCoordinates() ?: return false
            val size = CoordinateUtils.windowBounds(layout)
            val offset = section.handlePosition(resolvingDocs)

            val x = Float.fromBits((offset shr 32).toInt())
            val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())

            return x in size.left..size.right && y in size.top..size.bottom
        }

        /**
         * Combines the two packed values slot by slot and repacks the result, x in the high 32
         * bits and y masked into the low 32 bits.
         */
        @JvmStatic
        fun G(offset1: Long, offset2: Long): Long {
            val x = Float.fromBits((offset1 shr 32).toInt()) + (offset2 shr 32).toInt()
            val y = Float.fromBits((offset1 and 4294967295L).toInt()) + (offset2 and 4294967295L).toInt()
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
        }

        // Reads the 33-bit clock value from the packet's adaptation field, or returns the unset time.
        @JvmStatic
        fun H(buffer: ParsableBytes, position: Int, expectedPid: Int): Long {
            buffer.setPosition(position)
            // Fewer than five bytes left means the header word and the length byte cannot both be
            // read.
            if (buffer.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            val readInt = buffer.readInt()
            // The header word must have bit 23 clear, and the 13 bits selected by 2096896, shifted
            // right by 8, must equal expectedPid; then bit 5 must be set, the length byte must be
            // at least 7, seven bytes must remain, and the flags byte must have bit 4 set.
            return if ((8388608 and readInt) != 0 || ((readInt and 2096896) shr 8) != expectedPid) {
                -9223372036854775807L
            } else if ((readInt and 32) == 0 || buffer.readUnsignedByte() < 7 || buffer.bytesLeft() < 7 || (buffer.readUnsignedByte() and 16) != 16) {
                -9223372036854775807L
            } else {
                // The value comes from the first 33 bits of the six bytes: bytes 0 to 3 shifted
                // left by 25, 17, 9 and 1, plus the top bit of byte 4.
                val pcr = ByteArray(6)
                buffer.readBytes(pcr, 0, 6)
                ((pcr[0].toLong() and 255L) shl 25) or ((pcr[1].toLong() and 255L) shl 17) or ((pcr[2].toLong() and 255L) shl 9) or ((pcr[3].toLong() and 255L) shl 1) or ((pcr[4].toLong() and 255L) shr 7)
            }
        }

        // Clears the size settings and strips size spans from the text.
        @JvmStatic
        fun I(builder: SubtitleCueBuilder) {
            // These values mark the size and its type as unset; J returns the same marker for an
            // unset size.
            builder.textSize = -Float.MAX_VALUE
            builder.textSizeType = Int.MIN_VALUE
            val charSequence = builder.text
            if (charSequence is Spanned) {
                // A read-only Spanned is copied into a Spannable so spans can be removed, and
                // textCache is cleared along with the swap.
                if (charSequence !is Spannable) {
                    builder.text = SpannableString.valueOf(charSequence)
                    builder.textCache = null
                }
                val spannable = builder.text as Spannable
                // Every span is fetched, but only absolute and relative size spans are removed;
                // other styling stays, and text that is not Spanned is left as it is.
                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in spans) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Converts a size by unit: 0 scales by screenHeight, 1 by screenRemainderHeight, 2 keeps
         * the value. Size 0.05 in unit 0 with screenHeight 1080 gives 54. An unset size or an
         * unknown unit returns the unset marker.
         */
        @JvmStatic
        fun J(sizeValue: Float, inputUnit: Int, screenRemainderHeight: Int, screenHeight: Int): Float {
            if (sizeValue == -Float.MAX_VALUE) {
                return -Float.MAX_VALUE
            }
            val multiplier = when (inputUnit) {
                0 -> screenHeight.toFloat()
                1 -> screenRemainderHeight.toFloat()
                2 -> 1.0f
                else -> return -Float.MAX_VALUE
            }
            return sizeValue * multiplier
        }

        /**
         * Rounds both packed floats to integers and repacks them; y is masked to 32 bits so a
         * negative value does not spill into x's bits. (1.6, -2.4) becomes (2, -2).
         */
        @JvmStatic
        fun K(offset: Long): Long {
            val x = Math.round(Float.fromBits((offset shr 32).toInt()))
            val y = Math.round(Float.fromBits((offset and 4294967295L).toInt())).toLong() and 4294967295L
            return (x.toLong() shl 32) or y
        }

        /**
         * Sets the line height by adding the gap between the target and the font's recommended
         * line spacing as extra spacing with multiplier 1. A target of 40 against 33 adds 7; equal
         * values leave the view unchanged, and a negative target is rejected first.
         */
        @JvmStatic
        fun M(view: TextView, lineHeightPx: Int) {
            Support.requireNonNegative(lineHeightPx)
            val previousHeight = view.getPaint().getFontMetricsInt(null)
            if (lineHeightPx != previousHeight) {
                view.setLineSpacing((lineHeightPx - previousHeight).toFloat(), 1.0f)
            }
        }

        /**
         * Shrinks both packed values by minimum and clamps them at zero: (10, 3) with minimum 4
         * gives (6, 0).
         */
        @JvmStatic
        fun N(minimum: Float, of: Long): Long {
            val x = Math.max(0.0f, Float.fromBits((of shr 32).toInt()) - minimum)
            val y = Math.max(0.0f, Float.fromBits((of and 4294967295L).toInt()) - minimum)
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
        }

        /**
         * Keeps at most the first 127 characters; a 200-character string returns its first 127,
         * and shorter strings come back unchanged.
         */
        @JvmStatic
        fun P(source: String): String {
            if (source.length <= 127) {
                return source
            }
            return source.substring(0, 127)
        }

        /**
         * Wraps one hint in a single-element set; v reads the hints back out as an array.
         */
        @JvmStatic
        fun a(autofillDefaultHint: String): HintContentType {
            return HintContentType(setOf(autofillDefaultHint))
        }

        /**
         * Provides entry as the view-model store, lifecycle and saved-state owner, then runs
         * content through the holder. It skips only when the entry and holder slots read unchanged
         * and the composer reports skipping.
         */
        @JvmStatic
        fun g(entry: NavEntry, holder: StateHolder, content: ComposableBlock, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(233973821)
            if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(holder)) 32 else 16)) and 0x93) == 146 &&
                composer.skipping()
            ) {
                composer.skipGroup()
            } else {
                RuntimeHelpers.provideLocals(
                    arrayOf<ProvidedLocal>(
                        OwnerLocals.localOwner.provide(entry),
                        LifecycleLocals.localOwner.provide(entry),
                        SavingLocals.localOwner.provide(entry)
                    ),
                    ComposableLambdas.create(1808964477, ProvidedContent(7, holder, content), composer), composer, 56
                )
            }
            composer.endRestartGroup()?.block = EntryRestart(changed, 19, entry, holder, content)
        }

        /**
         * Obtains a HolderViewModel from the current owner, built by the remembered
         * ModelInitializer through a one-entry registry, points its stateRef at holder, and
         * renders content under the model's key.
         */
        @JvmStatic
        fun i(holder: StateHolder, content: ComposableBlock, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(832919318)
            val flags = (if (composer.changedInstance(holder)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if ((flags and 0x13) == 18 && composer.skipping()) {
                composer.skipGroup()
            } else {
                var initializerValue = composer.remembered()
                if (initializerValue === Markers.EMPTY) {
                    initializerValue = ModelInitializer(17)
                    composer.storeRemembered(initializerValue)
                }
                val initializer = initializerValue as (Any?) -> Any?
                val owner = OwnerLocals.currentOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val modelClass = HolderViewModel::class
                val registry = Registry(1)
                registry.add(HolderViewModel::class, initializer)
                val model = CompatHelpers.obtainViewModel(
                    modelClass, owner, registry.build(),
                    if (owner is n_2) owner.f() else NoExtras.INSTANCE, composer
                ) as HolderViewModel
                // stateRef is reset on every run, so the model refers to the holder passed in most
                // recently.
                model.stateRef = HolderRef(holder)
                // Flags move into the callee's slots: holder goes from bits 1–3 to bits 7–9 (shl
                // 6) and content stays in bits 4–6.
                holder.withState(model.key, content, composer, ((flags shl 6) and 0x380) or (flags and 0x70))
            }
            composer.endRestartGroup()?.block = ScopeRestart(holder, changed, 16, content)
        }

        /**
         * Emits a leaf widget node whose only property is modifier; the node factory is remembered
         * once, and later runs only update the modifier.
         */
        @JvmStatic
        fun j(modifier: WidgetModifier, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(1380468206)
            if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 3) == 2 && composer.skipping()) {
                composer.skipGroup()
            } else {
                composer.beginReplaceableGroup(1849434622)
                var factoryValue = composer.remembered()
                if (factoryValue === Markers.EMPTY) {
                    factoryValue = BoxNodeFactory.INSTANCE
                    composer.storeRemembered(factoryValue)
                }
                val factoryRef = factoryValue as FunctionRef
                composer.endGroup(false)
                val factory = factoryRef as () -> Any?
                composer.beginReplaceableGroup(-1115894518)
                composer.beginReplaceableGroup(1886828752)
                // Only a WidgetApplier can host this node; any other applier goes to
                // invalidApplier before the node is emitted.
                if (composer.applier !is WidgetApplier) {
                    RuntimeHelpers.invalidApplier()
                }
                composer.beginPlainNode()
                if (composer.inserting) {
                    composer.createNode(FactoryCall(3, factory))
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.update(modifier, ModifierSetter(22), composer)
                // Closes the node, then the two replaceable groups opened before it, in reverse
                // order.
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            composer.endRestartGroup()?.block = WidgetBoxRestart(modifier, changed, 8)
        }

        /**
         * Renders one selection handle for manager: a remembered drag observer and position
         * provider, a collapsed flag, the height of the line at the handle's offset, and a
         * pointer-input modifier driven by the observer.
         */
        @JvmStatic
        fun l(
            isStartHandle: Boolean,
            direction: ResolvedDirection,
            manager: FieldSelectionController,
            composer: ComposerCore,
            changed: Int
        ) {
            composer.beginRestartGroup(-1344558920)
            var flags = if ((changed and 6) == 0) {
                (if (composer.changedFlag(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changedInt(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedInstance(manager)) 256 else 128)
            }
            if (composer.shouldRun(flags and 1, (flags and 0x93) != 146)) {
                val startFlags = flags and 0xe
                // 4 in bits 1–3 means isStartHandle changed; that or a new manager rebuilds the
                // observer here and the provider below.
                val observerChanged = (startFlags == 4) or composer.changed(manager)
                var observerValue = composer.remembered()
                val empty = Markers.EMPTY
                if (observerChanged || observerValue === empty) {
                    observerValue = HandleDragObserver(manager, isStartHandle)
                    composer.storeRemembered(observerValue)
                }
                val observer = observerValue as DragObserver
                val providerChanged = (startFlags == 4) or composer.changedInstance(manager)
                var providerValue = composer.remembered()
                if (providerChanged || providerValue === empty) {
                    providerValue = HandlePositionProvider(manager, isStartHandle)
                    composer.storeRemembered(providerValue)
                }
                val provider = providerValue as OffsetProvider
                val collapsed = RangeUtils.isCollapsed(manager.value().selection)
                // The selection packs its start in the high 32 bits and its end in the low 32
                // bits; a start handle reads the start, an end handle the end.
                val offset = (if (isStartHandle) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
                val textState = manager.textState
                // Height of the line that holds the handle's offset.
                var lineHeight = 0.0f
                if (textState != null) {
                    val layoutResult = textState.layoutResult()
                    if (layoutResult != null) {
                        val result = layoutResult.value
                        if (offset >= 0) {
                            val input = result.input
                            val paragraphs = result.paragraphs
                            if (input.text.content.length != 0) {
                                // The line is clamped to both the last allowed and the last
                                // laid-out line, and is used only if the offset does not pass that
                                // line's end. Empty text or a negative offset keeps the height at
                                // 0.
                                val line = Math.min(
                                    paragraphs.lineForOffset(offset),
                                    Math.min(paragraphs.maxLines - 1, paragraphs.lineCount - 1)
                                )
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.requireLine(line)
                                    val infos = paragraphs.infos
                                    val entry = infos[ParagraphSearch.indexForLine(line, infos)] as ParagraphEntry
                                    val paragraph = entry.paragraph
                                    val localLine = line - entry.startLine
                                    val lineLayout = paragraph.lineLayout
                                    lineHeight = lineLayout.lineBottom(localLine) - lineLayout.lineTop(localLine)
                                }
                            }
                        }
                    }
                }
                // The pointer handler is rebuilt only for a new observer, so it stays bound to the
                // same observer the modifier receives.
                val handlerChanged = composer.changedInstance(observer)
                var handlerValue = composer.remembered()
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = DragHandler(observer, 8)
                    composer.storeRemembered(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // (flags shl 3) and 0x3f0 moves isStartHandle from bits 1–3 to 4–6 and direction
                // from bits 4–6 to 7–9, matching their second and third positions in the handle
                // call.
                SelectionHandles.handle(
                    provider, isStartHandle, direction, collapsed, 0L, lineHeight,
                    PointerInputs.pointerInput(ViewModifiers.base, observer, handler), composer, (flags shl 3) and 0x3f0
                )
            } else {
                composer.skipGroup()
            }
            composer.endRestartGroup()?.block = HandleRestart(isStartHandle, direction, manager, changed)
        }

        /**
         * Builds a solid-color border through o; the modifier is the third argument here but the
         * first in o.
         */
        @JvmStatic
        fun n(borderWidth: Float, borderColor: Long, verticalSide: ViewModifier, borderShape: OutlineShape): ViewModifier {
            return o(verticalSide, borderWidth, SolidPaint(borderColor), borderShape)
        }

        /**
         * Appends a border element of the given width, paint and shape after the existing modifier
         * chain.
         */
        @JvmStatic
        fun o(border: ViewModifier, borderWidth: Float, borderShape: Paints, outlinedTextFieldShape: OutlineShape): ViewModifier {
            return border.chain(BorderModifierNodeElement(borderWidth, borderShape, outlinedTextFieldShape))
        }

        /**
         * The viewport size is packed in two 32-bit halves; a horizontal list reads the high half,
         * any other orientation the low half.
         */
        @JvmStatic
        fun s(horizontalOffset: ScrollableListState): Float {
            val packedInt = horizontalOffset.viewportSize()
            return if (horizontalOffset.layoutInfo().orientation == ScrollAxis.Horizontal) {
                Float.fromBits((packedInt shr 32).toInt())
            } else {
                Float.fromBits((packedInt and 4294967295L).toInt())
            }
        }

        @JvmStatic
        fun t(entries: Array<Enum<*>>): EnumList {
            return EnumList(entries)
        }

        // Walks the version maps from start toward endBefore, collecting one entry per step.
        @JvmStatic
        fun u(inclusiveLower: Registry, start: Int, endBefore: Int): List<Any>? {
            var i: Int
            var pair_second_iter: MutableIterator<Int>
            // Equal ends give an empty path; a null result means no chain of entries connects
            // start to endBefore.
            if (endBefore == start) {
                return emptyList()
            }
            // true walks upward through versions, false walks downward.
            val flag = endBefore > start

            var location = start

            val rangeValues = ArrayList<Any>()

            var treeMap_map: TreeMap<Int, Any>?
            var treeMap_set: MutableSet<Int>?

            while (if (flag) location < endBefore else location > endBefore) {
                if (flag) {
                    // Upward, keys are scanned largest first, so each step jumps as far as
                    // allowed; downward, ascending order takes the lowest fitting target, again
                    // the farthest step.
                    val tree = inclusiveLower.entries[location] as TreeMap<Int, Any>?
                    if (tree != null) {
                        treeMap_map = tree
                        treeMap_set = tree.descendingKeySet()
                    } else {
                        treeMap_map = null
                        treeMap_set = null
                    }
                } else {
                    val tree = inclusiveLower.entries[location] as TreeMap<Int, Any>?
                    if (tree != null) {
                        treeMap_map = tree
                        treeMap_set = tree.keys
                    } else {
                        treeMap_map = null
                        treeMap_set = null
                    }
                }

                // A version with no entries of its own breaks the chain.
                if (treeMap_map == null || treeMap_set == null) {
                    return null
                }

                i = 0
                pair_second_iter = treeMap_set.iterator()

                while (true) {
                    if (!pair_second_iter.hasNext()) {
                        break
                    }
                    val next = pair_second_iter.next()
                    if (flag) {
                        // Upward, the target must lie after location and not beyond endBefore;
                        // from 1 toward 4 with targets {2, 3, 5}, 5 is rejected and 3 is taken.
                        if (location + 1 <= next && next <= endBefore) {
                            val result = treeMap_map[next]!!
                            rangeValues.add(result)
                            i = 1
                            location = next
                            break
                        }
                    } else if (endBefore <= next && next < location) {
                        // Downward, the target must lie below location and not below endBefore.
                        val result2 = treeMap_map[next]!!
                        rangeValues.add(result2)
                        i = 1
                        location = next
                        break
                    }
                }

                // No target fitted the window, so the walk ends with null.
                if (i == 0) {
                    return null
                }
            }
            // Example: start 1, endBefore 4, entries 1→{3} and 3→{4} give [the entry 1→3, the
            // entry 3→4].
            return rangeValues
        }

        @JvmStatic
        fun v(constraints: ContentTypeSpec): Array<String> {
            // Casts to HintContentType, so any other ContentTypeSpec throws ClassCastException.
            return (constraints as HintContentType).hints.toTypedArray()
        }

        @JvmStatic
        fun w(): CrashReporter {
            // Looks the component up on the default app and throws with this message when it is
            // absent.
            return AppInstance
                .defaultApp()
                .component(CrashReporter::class.java) as CrashReporter?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }

        @JvmStatic
        fun z(throwable: Exception) {
            // Only reflective failures are rethrown: a RuntimeException cause as it is, any other
            // cause wrapped; all other exceptions return normally.
            if (throwable is InvocationTargetException) {
                val invocationException = throwable.cause
                if (invocationException is RuntimeException) {
                    throw invocationException
                }
                throw RuntimeException(invocationException)
            }
        }

        /**
         * Cached value of the trace tag field, passed to b_3 in B.
         */
        @JvmField
        var a: Long = 0

        /**
         * Cached isTagEnabled method; null until B's first successful lookup.
         */
        @JvmField
        var b_3: Method? = null

        @JvmField
        var c: Method? = null

        @JvmField
        var d: Method? = null
    }

    /**
     * Starts an email action with reCAPTCHA when it is enabled: the value read from auth supplies
     * a config, and if that config's check for "EMAIL_PASSWORD_PROVIDER" passes, the email is
     * verified and the task chains continuation and then the follow-up task. Otherwise it starts
     * from R(null) and hands action, auth, email and continuation to RecaptchaFallback.
     */
    fun Q(auth: FirebaseAuth, email: String, action: RecaptchaAction): Task<*> {
        val continuation = TaskContinuation(21, false)
        continuation.owner = this
        // Each read takes the owning object's lock: auth for the first value, recaptcha.lock for
        // its config.
        val recaptcha = synchronized(auth) {
            auth.j
        }
        if (recaptcha != null) {
            val enabled = synchronized(recaptcha.lock) {
                val settings = recaptcha.config as zzahs?
                settings != null && settings.zzc("EMAIL_PASSWORD_PROVIDER")
            }
            if (enabled) {
                val task = recaptcha.verify(email, false, action)
                val next = com.google.firebase.messaging.r_2(email, recaptcha, action, continuation, 5)
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        // The plain path passes a null validation code to R.
        val task = R(null)
        val fallback = RecaptchaFallback()
        fallback.action = action
        fallback.auth = auth
        fallback.email = email
        fallback.continuation = continuation
        return task.continueWithTask(fallback)
    }

    /**
     * Subclasses supply the task for a validation code; Q calls it with null when verification is
     * not enabled.
     */
    abstract fun R(validationCode: String?): Task<Any?>

    /**
     * Returns null unless a subclass overrides it; y behaves the same way.
     */
    open fun x(): String? {
        return null
    }

    open fun y(): String? {
        return null
    }
}
