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
            // Bit 0 of defaults marks modifier as defaulted, bit 2 marks visible, and bit 3 marks
            // exit.
            val modifierDefault = defaults and 1
            // Each parameter has a 3-bit slot in flags starting at bit 1, holding 4 when the
            // composer reports a change and 2 when it does not. Example: a changed modifier and an
            // unchanged title give 4 or 16 = 20, or-ed with changed.
            val baseFlags = (if (modifierDefault != 0) changed or 6 else (if (composer.changed(modifier)) 4 else 2) or changed) or
                (if (composer.changed(title)) 32 else 16)
            val visibleDefault = defaults and 4
            var flags = if (visibleDefault != 0) {
                baseFlags or 0x180
            } else {
                baseFlags or (if (composer.changedFlag(visible)) 256 else 128)
            }
            var resolvedExit = exit
            // Slots the caller already filled in changed are kept, and only unfilled slots are
            // compared here.
            if ((changed and 0xc00) == 0) {
                flags = flags or (if ((defaults and 8) == 0 && composer.changed(exit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            var isVisible = visible
            // (flags and 0x2493) equals 9362 only when all five slots report unchanged and bit 0
            // is clear; only then may the body be skipped.
            val resolvedModifier: ViewModifier?
            if (composer.shouldRun(flags and 1, (flags and 0x2493) != 9362)) {
                composer.beginDefaults()
                // When bit 0 of changed is set and defaults are still valid, the earlier defaults
                // are kept and not recomputed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    if ((defaults and 8) != 0) {
                        // The exit slot is cleared so the resolved default is not passed downward
                        // as a caller-reported state.
                        flags = flags and 0x1c00.inv()
                    }
                    resolvedModifier = modifier
                } else {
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
                // The content fades in over 500 ms. Exit uses resolvedExit, which is
                // ExitSpec.defaultExit when the caller left exit to its default.
                androidx.compose.animation.b.d(
                    isVisible, resolvedModifier,
                    EnterTransitions.fade(AnimSpecs.timed(500, 2, TitleBarDefaults.easing), 2), resolvedExit, null,
                    ComposableLambdas.create(340720515, TitleContent(1, title, onClick), composer), composer,
                    ((flags shr 6) and 0xe) or 0x30180 or ((flags shl 3) and 0x70) or (flags and 0x1c00), 16
                )
            } else {
                composer.skipGroup()
                resolvedModifier = modifier
            }
            // The restart block captures the resolved values, so a later recomposition reuses them
            // instead of the raw arguments.
            composer.endRestartGroup()?.block =
                TitleBarRestart(resolvedModifier, title, isVisible, resolvedExit, onClick, changed, defaults)
        }

        @JvmStatic
        fun c(resId: Int, scale: Float, modifier: WidgetModifier, contentScale: Int, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(-1444072292)
            val flags = changed or (if (composer.changedInt(resId)) 4 else 2) or (if (composer.changed(modifier)) 256 else 128) or
                (if (composer.changedInt(contentScale)) 2048 else 1024) or 0x6000
            if (composer.shouldRun(flags and 1, (flags and 0x2493) != 9362)) {
                composer.beginDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                }
                composer.endDefaults()
                val context = composer.read(WidgetLocals.context) as Context
                // The loaded bitmap lives in remembered state and stays null until the effect sets
                // it.
                var stateValue = composer.remembered()
                val empty = Markers.EMPTY
                if (stateValue === empty) {
                    stateValue = RuntimeHelpers.mutableState(null)
                    composer.storeRemembered(stateValue)
                }
                val bitmapState = stateValue as MutableValue
                // (flags and 0xe) == 4 means resId was reported changed. A new context instance or
                // resId rebuilds the effect.
                val effectChanged = composer.changedInstance(context) or ((flags and 0xe) == 4)
                var effect = composer.remembered()
                if (effectChanged || effect === empty) {
                    effect = LoadBitmapEffect(context, resId, scale, bitmapState, null)
                    composer.storeRemembered(effect)
                }
                // The effect is keyed by resId, so a new id restarts loading.
                RuntimeHelpers.launchedEffect(resId, effect as Function2<*, *, *>, composer)
                val value = bitmapState.getValue() as Bitmap?
                if (value == null) {
                    // The two branches use different group keys, so switching from null to a
                    // loaded bitmap keeps the slot table consistent. Nothing is drawn while the
                    // bitmap is null.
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
            composer.endRestartGroup()?.block = BitmapImageRestart(resId, scale, modifier, contentScale, changed)
        }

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
            if (composer.shouldRun(flags and 1, (flags and 0x493) != 1170)) {
                composer.beginDefaults()
                val resolvedFlags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipGroup()
                    // The viewModel slot bits (0x380) are cleared because its value comes from
                    // defaults, not from the caller.
                    resolvedFlags = flags and 0x380.inv()
                } else {
                    // Throws when composed without a ViewModelStoreOwner in scope.
                    val owner = OwnerLocals.currentOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = if (owner is n_2) owner.f() else NoExtras.INSTANCE
                    resolvedViewModel =
                        CompatHelpers.obtainViewModel(TrackerViewModel::class, owner, null, extras, composer) as TrackerViewModel
                    resolvedFlags = flags and 0x380.inv()
                    resolvedModifier = ViewModifiers.base
                }
                composer.endDefaults()
                val empty = Markers.EMPTY
                // The EmptyAction route effect is registered only for SpecialRoute. The other
                // branch opens an empty group under a different key so both branches keep the same
                // group structure.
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
                val options = type.options()
                // The default path always assigns resolvedViewModel; a caller that keeps earlier
                // defaults must have passed one.
                val model = resolvedViewModel!!
                // Each TrackType ordinal from 0 to 9 has its own flow, and a TrackType added
                // without a branch here throws.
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
                val state = RuntimeHelpers.collectState(flow, composer, 0)
                val title = RouteTitles.title(route, composer)
                val value = state.getValue() as TrackValue?
                val selectChanged = composer.changedInstance(model) or composer.changedInt(type.ordinal)
                var onSelect = composer.remembered()
                if (selectChanged || onSelect === empty) {
                    // onSelect is rebuilt only when the model instance or the type changes.
                    onSelect = SelectAction(24, model, type)
                    composer.storeRemembered(onSelect)
                }
                val stateChanged = composer.changed(state)
                // (resolvedFlags and 0x1c00) == 2048 means onBack was reported changed. onConfirm
                // is rebuilt for a new callback, type or state.
                val confirmChanged = composer.changedInt(type.ordinal) or stateChanged or ((resolvedFlags and 0x1c00) == 2048)
                var onConfirm = composer.remembered()
                if (confirmChanged || onConfirm === empty) {
                    onConfirm = ConfirmAction(onBack, state, type, 16)
                    composer.storeRemembered(onConfirm)
                }
                e(resolvedModifier, title, options, value, onSelect as (Any?) -> Unit, onConfirm as () -> Unit, composer, 6)
            } else {
                composer.skipGroup()
            }
            composer.endRestartGroup()?.block =
                TrackScreenRestart(resolvedModifier, route, resolvedViewModel, onBack, changed, 20)
        }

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
            // With six slots, (flags and 0x12493) equals 74898 only when every slot reports
            // unchanged and bit 0 is clear.
            if (composer.shouldRun(flags and 1, (flags and 0x12493) != 74898)) {
                // modifier must be non-null here, since the `!!` throws otherwise.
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
                val density = composer.read(UiLocals.density) as ScreenDensity
                val measurerValue = composer.remembered()
                val empty = Markers.EMPTY
                val measurer = (if (measurerValue === empty) ConstraintHelpers.newMeasurer(density, composer) else measurerValue) as LayoutMeasurer
                val scopeValue = composer.remembered()
                val scope = (if (scopeValue === empty) ConstraintHelpers.newScope(composer) else scopeValue) as LayoutScope
                var invalidatedValue = composer.remembered()
                if (invalidatedValue === empty) {
                    invalidatedValue = RuntimeHelpers.mutableState(false)
                    composer.storeRemembered(invalidatedValue)
                }
                // This flag is shared by the measure block and the invalidate action below.
                val invalidated = invalidatedValue as MutableValue
                val setValue = composer.remembered()
                val constraintSet = (if (setValue === empty) ConstraintHelpers.newConstraintSet(scope, composer) else setValue) as LayoutConstraintSet
                val tickValue = composer.remembered()
                // The tick uses a never-equal policy, so writing Unit to it still triggers a
                // remeasure.
                val tick = (if (tickValue === empty) ConstraintHelpers.newState(Unit, Marker.NEVER_EQUAL, composer) else tickValue) as MutableValue
                val ruleChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                var ruleValue = composer.remembered()
                // The measure rule is rebuilt whenever the measurer instance changes.
                if (ruleChanged || ruleValue === empty) {
                    ruleValue = MeasureBlock(tick, measurer, constraintSet, invalidated, 0)
                    composer.storeRemembered(ruleValue)
                }
                val rule = ruleValue as MeasureRule
                var invalidateValue = composer.remembered()
                if (invalidateValue === empty) {
                    invalidateValue = InvalidateAction(invalidated, constraintSet, 0)
                    composer.storeRemembered(invalidateValue)
                }
                val invalidate = invalidateValue as () -> Unit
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
                // The bar fills the width and is 80 tall.
                val barModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(base, 1.0f), 80f)
                val topStart = Alignments.topStart
                val barRule = Boxes.measureRule(topStart, false)
                val barHash = composer.keyHash.hashCode()
                val barLocals = composer.localsMap()
                val barMaterialized = Materializer.materialize(barModifier, composer)
                val factory = NodeSetters.factory
                composer.beginNode()
                // Nodes are created on insert and reused on recomposition. The key hash is
                // reapplied only when inserting or when it differs from the stored one.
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
                    // A derived state makes readers recompose only when the computed fraction
                    // changes, not on every scroll change.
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
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.graphics.a_2.a(fill, layerValue as (Any?) -> Unit), background, Paints.rectangle
                    ),
                    composer, 0
                )
                val centerStart = Alignments.centerStart
                val boxScope = androidx.compose.foundation.layout.b.a
                val backArea = androidx.compose.foundation.layout.d_2.o(
                    Paddings.padding(boxScope.a(base, centerStart), 8f, 0.0f, 0.0f, 5f, 6), 32f
                )
                // (flags and 0xe000) == 16384 means onBackClick was reported changed.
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
                val tint = if (highlighted) ColorValue.bright else ColorValue.dim
                val colorTint = ColorTint(5, tint)
                resolvedModifier = base
                Images.draw(icon, null, iconModifier, null, null, 0.0f, colorTint, composer, 48, 56)
                // The two calls close the back box first and then the bar box, in reverse order of
                // beginNode.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipGroup()
                resolvedModifier = modifier
            }
            composer.endRestartGroup()?.block =
                HeaderRestart(resolvedModifier, scrollState, background, highlighted, onBackClick, changed, 1)
        }

        @JvmStatic
        fun k(modifier: ViewModifier?, onSubscribe: () -> Unit, composer: ComposerCore, changed: Int) {
            composer.beginRestartGroup(-1799099405)
            val flags = changed or 6 or (if (composer.changedInstance(onSubscribe)) 32 else 16)
            val resolvedModifier: ViewModifier?
            if (composer.shouldRun(flags and 1, (flags and 0x13) != 18)) {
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
                val cardTop = 22f
                val cardModifier = androidx.compose.foundation.layout.d_2.d(Paddings.padding(base, 0.0f, cardTop, 0.0f, 0.0f, 13), 1.0f)
                val startColor = Paints.colorOf(4289231615L)
                val endColor = Paints.colorOf(4284557786L)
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
                val offerPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val offerAmount = if (offerPrice != null) offerPrice.amount() else 0.0f
                val empty = ""
                val offerCurrency = if (offerPrice != null) offerPrice.currency() else ""
                val twelve = 12f
                // The monthly figure is offerAmount / 12, truncated (not rounded) to two decimals.
                // Example: 59.99 gives 5999 / 12 = 499.9, then 499, then 4.99. A missing price
                // shows 0.0 with an empty currency.
                Texts.text(
                    Strings.format(2131953671, offerCurrency + (100 * offerAmount / twelve).toInt() / 100.0f), priceModifier,
                    Paints.colorOf(4294505028L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextLook.withChanges(regular, 0L, f_2.M(13), null, 0L, null, 0, f_2.M(16), null, null, null, 16646141),
                    composer, 384, 0, 65528
                )
                val comparisonModifier = Paddings.padding(base, horizontalPadding, 1f, 0.0f, 0.0f, 12)
                val regularPrice = offer.regularPlan().prices().firstOrNull() as Price?
                val regularAmount = if (regularPrice != null) regularPrice.amount() else 0.0f
                val regularCurrencyPrice = offer.regularPlan().prices().firstOrNull() as Price?
                val regularText = (if (regularCurrencyPrice != null) regularCurrencyPrice.currency() else "") + regularAmount
                val offerTotalPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val offerTotal = if (offerTotalPrice != null) offerTotalPrice.amount() else 0.0f
                val offerCurrencyPrice = offer.offerPlan().prices().firstOrNull() as Price?
                val comparison = Strings.format(
                    2131953672,
                    (if (offerCurrencyPrice != null) offerCurrencyPrice.currency() else empty) + offerTotal,
                    regularText
                )
                // The regular price inside the sentence is shown struck through.
                val strikeStart = comparison.indexOf(regularText)
                // Only the first occurrence of regularText is struck, and the sentence must
                // contain it for the substring call below.
                val builder = SpannableStringBuilder()
                val prefix = comparison.substring(0, strikeStart)
                builder.append(prefix)
                val span = StrikethroughSpan()
                // The length is captured before the append, so the span covers exactly
                // regularText.
                val length = builder.length
                builder.append(regularText)
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins
                // it, while text at its end does not.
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
                val onClickChanged = (flags and 0x70) == 32
                var onClickValue = composer.remembered()
                if (onClickChanged || onClickValue === Markers.EMPTY) {
                    onClickValue = TapAction(28, onSubscribe)
                    composer.storeRemembered(onClickValue)
                }
                val clickModifier = Clickables.onPress(3, buttonArea, onClickValue as () -> Unit, false)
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
                Texts.text(
                    Strings.get(2131953702), labelModifier, Paints.colorOf(4279242509L), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    TextLook.withChanges(regular, 0L, f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777213),
                    composer, 384, 0, 65528
                )
                composer.endGroup(true)
                composer.endGroup(true)
                val topEnd = Alignments.topEnd
                resolvedModifier = base
                // The animation sits at the top end of the outer box and is 180 in size.
                d_2.m(
                    androidx.compose.foundation.layout.d_2.o(boxScope.a(resolvedModifier, topEnd), 180f),
                    "Lotties/Subscribe/HomeBanner/half_price_lottie_animation.json",
                    "Lotties/Subscribe/HomeBanner/images/", false, Int.MAX_VALUE, null, null, null, composer, 25008, 232
                )
                composer.endGroup(true)
            } else {
                composer.skipGroup()
                resolvedModifier = modifier
            }
            composer.endRestartGroup()?.block = BannerRestart(resolvedModifier, onSubscribe, changed, 10)
        }

        @JvmStatic
        fun q(word: String): JoinStatus {
            // The first constant whose key matches wins, and any unmatched word maps to NotJoin.
            return JoinStatus.entries.find { joinType -> joinType.key == word }
                ?: JoinStatus.NotJoin
        }

