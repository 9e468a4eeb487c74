/*
 * Picks one of many call targets by the integer kind fixed at construction, casts the three
 * captured values to the types that kind expects, and then either passes them to a composable
 * screen, card or dialog or draws a piece of UI inline. Most kinds treat the first call argument
 * as the Composer, ignore the second, and pass a hard-coded value through
 * ComposeRuntime.updateChangedFlags. Kinds 11, 13 and 23 build their UI node by node and read the
 * second argument as the caller's changed flags, so they can skip their body when the composer
 * allows it. Kind 20 reads the first argument as a float and launches an animation coroutine, and
 * kind 27 reads it as a pointer change and seeks an audio player.
 */
package app.feedback

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.lifecycle.Y_2
import animation.AnimateToTask
import anim.core.Animatable
import animation.Animatables
import animation.AnimationState
import animation.CubicBezierEasing
import audio.PlayerController
import buttons.ButtonViews
import calendar.MonthPage
import app.challenge.BadgeFragment
import app.challenge.BadgeInfoFragment
import app.challenge.ChallengeDetailFragment
import app.challenge.ChallengeUiKt
import app.challenge.ChallengeViewModel
import challengedata.BadgeStreak
import challengedata.BedMaking
import challengedata.CampusGlowUp
import challengedata.ChallengeInfo
import app.period.ChallengeType
import challengedata.GreenPrescription
import challengedata.Streak
import charts.ChartViews
import clicks.ClickModifiers
import com.bumptech.glide.f_2
import app.coroutines.CoroutineScope
import coroutines.Coroutines
import dates.DayState
import discover.DiscoverViews
import draw.DrawModifiers
import formatting.DateFormats
import graphics.ColorValues
import graphics.Colors
import graphics.TintFilter
import groups.GroupHelpers
import guide.GuideActions
import guide.GuideStep
import helpers.NodeHelpers
import images.ImageViews
import items.Item
import itemviews.IntroAnimation
import itemviews.ItemViews
import java.time.LocalDate
import java.time.YearMonth
import compose.runtime.ComposableLambda
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import layouts.ColumnScopes
import layouts.LayoutHelpers
import layouts.RowPolicies
import life.enerjoy.alarm.R
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import lists.ListViews
import models.EntryAction
import models.ListEntry
import navigation.NavItem
import node.NodeSetters
import onboarding.GuideViewModel
import options.OptionViews
import pickers.PickerViews
import pointer.PointerChange
import pointer.PointerNode
import pointer.PointerScope
import profile.ConfirmNameAction
import res.Strings
import resources.ResourceViews
import routines.RoutineViews
import runtime.ComposeRuntime
import runtime.Composer
import runtime.Composers
import runtime.MutableFloatState
import runtime.MutableState
import saveable.StateHolder
import shapes.RoundedShapes
import sheets.SheetState
import sheetui.SheetViews
import spacing.Paddings
import tagactions.TagClickAction
import tags.Tag
import tasks.TaskInfo
import tasks.TaskReminder
import tasks.TaskRoutine
import tasks.TaskStats
import text.TextViews
import textlayout.TextAlign
import textstyle.TextStyle
import theme.Palette
import theme.Typography
import timer.TimerItem
import timer.TimerState
import timer.TimerViews
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import A0.ModifierCompanion
import video.VideoGravity
import video.VideoViews
import web.WebViewState

/**
 * Holds three captured values whose meaning depends on kind. They are stored untyped and only cast
 * inside invoke, so a value of the wrong type for its kind fails with a cast exception when the
 * function is called, not when it is built. The second secondary constructor puts its leading
 * Modifier into second and its next argument into first, which is the layout that many of the
 * modifier-taking kinds expect.
 */
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The leading int argument is not used.
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(first, second, third, kind)

    // The fourth argument is not used.
    constructor(modifier: Modifier, first: Any?, third: Any?, ignored: Int, kind: Int) : this(first, modifier, third, kind)

    /**
     * p1 and p2 are whatever the caller supplies for this kind. That is usually a Composer and an
     * Int of changed flags, but kind 20 takes a Float and kind 27 takes a PointerChange, and both
     * ignore p2. A kind outside 0 to 28 runs the timer-panel branch and fails at its casts unless
     * the captured values happen to fit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // The sentinel that rememberedValue returns for a slot that has not been written yet. Each
        // remember block below compares against it by identity to decide whether to create and
        // store a new value.
        val empty = Composers.empty
        when (kind) {
            // Passes the captured values to the activity's Screen with the fixed flags value 1.
            // Neither this branch nor the other pass-through branches read the caller's p2.
            0 -> {
                val activity = first as FeedbackWebActivity
                val content = second as Modifier
                val block = third as WebViewState
                val composer = p1 as Composer
                activity.Screen(content, block, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // The month, day state and content lambda go out in first, second, third order, with a
            // larger fixed flags constant than most branches use.
            1 -> {
                val month = first as YearMonth
                val dayState = second as DayState
                val content = third as ComposableLambda
                val composer = p1 as Composer
                MonthPage.show(month, dayState, content, composer, ComposeRuntime.updateChangedFlags(221191))
            }
            // Each pass-through branch hard-codes its own flags value; this one uses 7 where many
            // others use 1 or 49.
            2 -> {
                val vm = first as GuideViewModel
                val step = second as GuideStep
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                android.support.v4.media.session.a_2.j(vm, step, onClick, composer, ComposeRuntime.updateChangedFlags(7))
            }
            // Here the data object sits in first and the Modifier in second, and the modifier is
            // passed to the target first. Kinds 3 to 10, 17, 18, 21 and 22 follow this same shape.
            3 -> {
                val modifier = second as Modifier
                val task = first as TaskInfo
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                com.bumptech.glide.d_2.h(modifier, task, onClick, composer, ComposeRuntime.updateChangedFlags(49))
            }
            4 -> {
                val modifier = second as Modifier
                val reminder = first as TaskReminder
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                com.bumptech.glide.e_2.b(modifier, reminder, onClick, composer, ComposeRuntime.updateChangedFlags(49))
            }
            5 -> {
                val modifier = second as Modifier
                val stats = first as TaskStats
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                f_2.d(modifier, stats, onClick, composer, ComposeRuntime.updateChangedFlags(49))
            }
            6 -> {
                val modifier = second as Modifier
                val sheetState = first as SheetState
                val content = third as ComposableLambda
                val composer = p1 as Composer
                SheetViews.sheet(modifier, sheetState, content, composer, ComposeRuntime.updateChangedFlags(385))
            }
            7 -> {
                val modifier = second as Modifier
                val vm = first as GuideViewModel
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                ResourceViews.guideBanner(modifier, vm, onClick, composer, ComposeRuntime.updateChangedFlags(1))
            }
            8 -> {
                val modifier = second as Modifier
                val entry = first as ListEntry
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                ListViews.entry(modifier, entry, onClick, composer, ComposeRuntime.updateChangedFlags(49))
            }
            9 -> {
                val modifier = second as Modifier
                val routine = first as TaskRoutine
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                RoutineViews.routine(modifier, routine, onClick, composer, ComposeRuntime.updateChangedFlags(49))
            }
            10 -> {
                val modifier = second as Modifier
                val item = first as Item
                val action = third as EntryAction
                val composer = p1 as Composer
                ItemViews.entry(modifier, item, action, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Draws one clickable, coloured tag per string in items, picking colours by index
            // modulo the size of colors. Every element of items must be a String, and colors must
            // be non-empty, or the loop fails. For example, with five items and three colors,
            // items 0 to 4 take colours 0, 1, 2, 0 and 1.
            11 -> {
                val items = first as List<*>
                val colors = second as List<*>
                val onClick = third as Function1<*, *>
                val composer = p1 as Composer
                // These are the caller's changed flags. The body runs only when shouldExecute
                // allows it; otherwise skipToGroupEnd leaves the tags emitted on the previous pass
                // in place. With p2 equal to 2, the second argument to shouldExecute is false.
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    items.forEachIndexed { i, element ->
                        val item = element as String
                        // The same 15f goes into both the outer padding call and the symmetric
                        // inner padding, so changing it moves both.
                        val spacing = 15f
                        val tagModifier = androidx.compose.foundation.a_2.b(
                            Paddings.padding(ModifierCompanion.instance, 0.0f, spacing, spacing, 0.0f, 9),
                            (colors[i % colors.size] as Tag).style().color,
                            RoundedShapes.rounded(12)
                        )
                        // Uses the non-short-circuit or so that both changed checks run on every
                        // pass. This keeps the sequence of composer calls the same whether or not
                        // the first check reports a change. The TagClickAction is rebuilt only on
                        // first composition or when the callback or the tag string changes.
                        val clickChanged = composer.changed(onClick) or composer.changed(item)
                        var onTagClick = composer.rememberedValue()
                        if (clickChanged || onTagClick === empty) {
                            onTagClick = TagClickAction(onClick, item, 0)
                            composer.updateRememberedValue(onTagClick)
                        }
                        val clickableModifier = Paddings.symmetricPadding(
                            ClickModifiers.clickable(3, tagModifier, onTagClick as () -> Unit, false), spacing, 10f, 0
                        )
                        // Emit the box node that holds the tag text.
                        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                        // Every layout node in this file follows the same sequence: start a
                        // reusable node, create it when inserting or reuse the existing one, then
                        // set the measure policy, the composition locals, the key hash and the
                        // materialized modifier. After that it emits the children and closes with
                        // end(true). The key hash is reapplied only on insert or when the
                        // remembered value differs from the current compound key hash.
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val locals = composer.currentCompositionLocalMap()
                        val materialized = ComposedModifiers.materialize(clickableModifier, composer)
                        val factory = NodeSetters.factory
                        composer.startReusableNode()
                        // inserting is true the first time this position is composed, and then a
                        // fresh node comes from the factory. Otherwise the node already at this
                        // position is reused, and only the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.set(boxPolicy, NodeSetters.setMeasurePolicy, composer)
                        ComposeRuntime.set(locals, NodeSetters.setLocals, composer)
                        val setKeyHash = NodeSetters.setKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        ComposeRuntime.set(materialized, NodeSetters.setModifier, composer)
                        // The tag string is shown in a style copied from Typography.label with
                        // Palette.primaryText.
                        TextViews.text(
                            item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle.copyWith(
                                Typography.label, Palette.primaryText, f_2.M(15), null, 0L, null, 0, f_2.M(20),
                                null, null, null, 16646140
                            ),
                            composer, 0, 0, 65534
                        )
                        // Closes the box opened for this tag. Each iteration must open and close
                        // exactly one node so that the next tag starts again at the parent level.
                        composer.end(true)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Here the fragment is in first and the Modifier in second, and ClipContent receives
            // the modifier and the event callback.
            12 -> {
                val fragment = first as UserAvatarClipFragment
                val modifier = second as Modifier
                val onEvent = third as (Any?) -> Unit
                val composer = p1 as Composer
                fragment.ClipContent(modifier, onEvent, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Draws a primary button inline, labelled with R.string.um_alert_edit_name_hint.
            // nameState must hold a String and enabledState a Boolean, or the casts fail.
            13 -> {
                val onConfirm = first as Function1<*, *>
                val nameState = second as MutableState<*>
                val enabledState = third as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val buttonModifier = Paddings.padding(ModifierCompanion.instance, 0.0f, 0.0f, 0.0f, 20f, 7)
                    val name = Strings.string(R.string.um_alert_edit_name_hint, composer)
                    // Trimmed length decides the value: "  ab " trims to length 2 and yields true,
                    // while "   " trims to empty and yields false.
                    val enabled = (nameState.value as String).trim().length > 0
                    val checked = enabledState.value as Boolean
                    // The remembered ConfirmNameAction is rebuilt only when onConfirm changes.
                    // Otherwise it keeps the two state objects it was first built with.
                    val confirmChanged = composer.changed(onConfirm)
                    var onClick = composer.rememberedValue()
                    if (confirmChanged || onClick === empty) {
                        onClick = ConfirmNameAction(onConfirm, enabledState, nameState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // enabled comes from the trimmed-name check above, and checked comes from
                    // enabledState.
                    ButtonViews.primaryButton(buttonModifier, name, 0L, checked, enabled, onClick as () -> Unit, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 14 and 15 pass the same pair of back and close callbacks to the Content of two
            // different dialog types, with different fixed flags.
            14 -> {
                val dialog = first as AIChatDialog
                val onBack = second as () -> Unit
                val onClose = third as () -> Unit
                val composer = p1 as Composer
                dialog.Content(onBack, onClose, composer, ComposeRuntime.updateChangedFlags(49))
            }
            15 -> {
                val dialog = first as CreateTaskEntranceDialog
                val onBack = second as () -> Unit
                val onClose = third as () -> Unit
                val composer = p1 as Composer
                dialog.Content(onBack, onClose, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // The same dialog type as kind 15, but this branch draws its EntranceCard with a
            // modifier and a single click callback.
            16 -> {
                val dialog = first as CreateTaskEntranceDialog
                val modifier = second as Modifier
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                dialog.EntranceCard(modifier, onClick, composer, ComposeRuntime.updateChangedFlags(7))
            }
            17 -> {
                val modifier = second as Modifier
                val timerItem = first as TimerItem
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                TimerViews.item(modifier, timerItem, onClick, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // The list must be an ArrayList, not just any List, or the cast fails.
            18 -> {
                val modifier = second as Modifier
                val list = first as ArrayList<*>
                val content = third as Function2<*, *, *>
                val composer = p1 as Composer
                ChartViews.chart(modifier, list, content, composer, ComposeRuntime.updateChangedFlags(1))
            }
            19 -> {
                val navItem = first as NavItem
                val state = second as StateHolder
                val block = third as ComposableLambda
                val composer = p1 as Composer
                com.bumptech.glide.c_2.g(navItem, state, block, composer, ComposeRuntime.updateChangedFlags(385))
            }
            // This branch is not composable: p1 is the float value handed to AnimateToTask, and p2
            // is ignored. Each call launches a separate coroutine in scope, and this branch keeps
            // no handle to any earlier one.
            20 -> {
                val scope = first as CoroutineScope
                val animatable = second as AnimationState
                val navItem = third as NavItem
                val value = p1 as Float
                Coroutines.launch(scope, null, null, AnimateToTask(value, animatable, navItem, null), 3)
            }
            21 -> {
                val modifier = second as Modifier
                val pair = first as Pair<*, *>
                val onSelect = third as (Any?) -> Unit
                val composer = p1 as Composer
                PickerViews.select(modifier, pair, onSelect, composer, ComposeRuntime.updateChangedFlags(1))
            }
            22 -> {
                val modifier = second as Modifier
                val list = first as ArrayList<*>
                val onSelect = third as (Any?) -> Unit
                val composer = p1 as Composer
                OptionViews.list(modifier, list, onSelect, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Draws a column inline that holds, in order: a header with a close icon, a square
            // media box, a row with an icon and the formatted date, a title, a weighted spacer,
            // and a bottom button. A video-visibility flag and four animatables are remembered
            // here and handed to IntroAnimation. Each pass reads their current values as alphas
            // and offsets.
            23 -> {
                val fragment = first as BadgeInfoFragment
                val badge = second as ChallengeType?
                val date = third as LocalDate?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Five remember blocks run in a fixed order: video visibility starting false,
                    // then backdrop, media and content alpha starting at 0, then content offset
                    // starting at 24. rememberedValue is called without keys, so each read gets
                    // the next slot. Adding a value between them or making one conditional would
                    // hand the later reads the wrong object.
                    var videoVisibleCache = composer.rememberedValue()
                    if (videoVisibleCache === empty) {
                        videoVisibleCache = ComposeRuntime.mutableStateOf(false)
                        composer.updateRememberedValue(videoVisibleCache)
                    }
                    val videoVisible = videoVisibleCache as MutableState<*>
                    var backdropCache = composer.rememberedValue()
                    if (backdropCache === empty) {
                        backdropCache = Animatables.create(0.0f)
                        composer.updateRememberedValue(backdropCache)
                    }
                    val backdropAlpha = backdropCache as Animatable<*, *>
                    var mediaCache = composer.rememberedValue()
                    if (mediaCache === empty) {
                        mediaCache = Animatables.create(0.0f)
                        composer.updateRememberedValue(mediaCache)
                    }
                    val mediaAlpha = mediaCache as Animatable<*, *>
                    var contentAlphaCache = composer.rememberedValue()
                    if (contentAlphaCache === empty) {
                        contentAlphaCache = Animatables.create(0.0f)
                        composer.updateRememberedValue(contentAlphaCache)
                    }
                    val contentAlpha = contentAlphaCache as Animatable<*, *>
                    var contentOffsetCache = composer.rememberedValue()
                    if (contentOffsetCache === empty) {
                        // 24 is the offset that the row, title and button use until this
                        // animatable's value changes.
                        contentOffsetCache = Animatables.create(24.0f)
                        composer.updateRememberedValue(contentOffsetCache)
                    }
                    val contentOffset = contentOffsetCache as Animatable<*, *>
                    // This easing is created fresh on every pass rather than remembered. It is not
                    // among the inputs whose change rebuilds the remembered IntroAnimation.
                    val easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val black = ColorValues.black
                    // The backdrop is black at backdropAlpha times 0.87. A value of 0 gives a
                    // transparent backdrop, 0.5 gives about 0.435 alpha, and 1 gives 0.87 alpha.
                    val rootModifier = LayoutHelpers.navigationBarsPadding(
                        LayoutHelpers.statusBarsPadding(
                            androidx.compose.foundation.a_2.b(
                                fill,
                                ColorValues.withAlpha((backdropAlpha.value as Number).toFloat() * 0.87f, black),
                                Colors.rectangleShape
                            )
                        )
                    )
                    // Root column.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    // The root column stays open until the second of the two end(true) calls after
                    // the bottom button. Every node emitted below is therefore one of its
                    // children.
                    val rootHash = composer.compoundKeyHash.hashCode()
                    val rootLocals = composer.currentCompositionLocalMap()
                    val rootMaterialized = ComposedModifiers.materialize(rootModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    ComposeRuntime.set(columnPolicy, setPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    ComposeRuntime.set(rootLocals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rootHash) {
                        NodeHelpers.applyKeyHash(rootHash, composer, rootHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeRuntime.set(rootMaterialized, setModifier, composer)
                    // Header box with the close icon.
                    val modifierCompanion = ModifierCompanion.instance
                    // The header box is closed with end(true) before the media box opens, so the
                    // two are siblings in the column.
                    val headerModifier = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 56f
                    )
                    val topStart = Alignments.topStart
                    val headerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val headerHash = composer.compoundKeyHash.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerMaterialized = ComposedModifiers.materialize(headerModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(headerPolicy, setPolicy, composer)
                    ComposeRuntime.set(headerLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        NodeHelpers.applyKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    ComposeRuntime.set(headerMaterialized, setModifier, composer)
                    val centerStart = Alignments.centerStart
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val closeModifier = androidx.compose.foundation.layout.d_2.o(
                        Paddings.padding(boxScope.a(modifierCompanion, centerStart), 12f, 0.0f, 0.0f, 0.0f, 14), 32f
                    )
                    // The close callback captures the fragment. It is rebuilt when a different
                    // fragment instance arrives, and the same fragment reuses the remembered
                    // callback.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onClose = composer.rememberedValue()
                    if (fragmentChanged || onClose === empty) {
                        onClose = Y_2(fragment, 23)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeClickable = ClickModifiers.clickable(3, closeModifier, onClose as () -> Unit, false)
                    val closePainter = ResourceViews.painter(2131230890, 6, composer)
                    val white = ColorValues.white
                    ImageViews.image(closePainter, null, closeClickable, null, null, 0.0f, TintFilter(5, white), composer, 1572912, 56)
                    composer.end(true)
                    // Square box with the badge image or the challenge video.
                    val mediaModifier = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 1.0f
                    )
                    // What this box shows depends on badge. A BadgeStreak shows its imageRes image
                    // at mediaAlpha. Any other value shows a video once videoVisible is true, and
                    // an empty group before that.
                    val mediaPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val mediaHash = composer.compoundKeyHash.hashCode()
                    val mediaLocals = composer.currentCompositionLocalMap()
                    val mediaMaterialized = ComposedModifiers.materialize(mediaModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(mediaPolicy, setPolicy, composer)
                    ComposeRuntime.set(mediaLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != mediaHash) {
                        NodeHelpers.applyKeyHash(mediaHash, composer, mediaHash, setKeyHash)
                    }
                    ComposeRuntime.set(mediaMaterialized, setModifier, composer)
                    val isBadgeStreak = badge is BadgeStreak
                    if (isBadgeStreak) {
                        // Each branch opens a replace group with its own key. Switching between
                        // image, video and empty content therefore replaces the old children
                        // instead of reusing them by position.
                        composer.startReplaceGroup(-1074435936)
                        ImageViews.image(
                            ResourceViews.painter((badge as BadgeStreak).imageRes, 0, composer), null, fill, null, null,
                            (mediaAlpha.value as Number).toFloat(), null, composer, 432, 88
                        )
                        composer.end(false)
                    } else {
                        // videoVisible starts false, so the first pass takes the empty group below
                        // until the state becomes true.
                        if (videoVisible.value as Boolean) {
                            composer.startReplaceGroup(-1074051722)
                            val videoPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                            val videoHash = composer.compoundKeyHash.hashCode()
                            val videoLocals = composer.currentCompositionLocalMap()
                            val videoMaterialized = ComposedModifiers.materialize(fill, composer)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            ComposeRuntime.set(videoPolicy, setPolicy, composer)
                            ComposeRuntime.set(videoLocals, setLocals, composer)
                            if (composer.inserting || composer.rememberedValue() != videoHash) {
                                NodeHelpers.applyKeyHash(videoHash, composer, videoHash, setKeyHash)
                            }
                            ComposeRuntime.set(videoMaterialized, setModifier, composer)
                            // The three named challenges map to fixed files, and Streak and
                            // BadgeStreak use their days value. A null badge falls back to the
                            // streak_3 file, and any other ChallengeType throws
                            // NoWhenBranchMatchedException.
                            val videoPath = when (badge) {
                                is Streak -> com.appsflyer.internal.j_2.m("Videos/Challenge/streak_", badge.days, ".mp4")
                                GreenPrescription -> "Videos/Challenge/green_prescription.mp4"
                                BedMaking -> "Videos/Challenge/bed_making.mp4"
                                CampusGlowUp -> "Videos/Challenge/campus_glowup.mp4"
                                is BadgeStreak -> com.appsflyer.internal.j_2.m("Videos/Challenge/streak_", badge.days, ".mp4")
                                null -> "Videos/Challenge/streak_3.mp4"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            VideoViews.video(
                                DrawModifiers.alpha(fill, (mediaAlpha.value as Number).toFloat()), videoPath,
                                VideoGravity.LEFT, null, false, null, null, null, composer, 384
                            )
                            // Closes the video box. The end(false) after it closes whichever
                            // replace group was opened, video or empty.
                            composer.end(true)
                        } else {
                            // The empty case still opens a replace group so that the shared
                            // end(false) below stays balanced.
                            composer.startReplaceGroup(-1080293820)
                        }
                        composer.end(false)
                    }
                    // Closes the media box, which returns emission to the root column.
                    composer.end(true)
                    // Row with the icon and the date.
                    val centerVertically = Alignments.centerVertically
                    val centerHorizontally = Alignments.centerHorizontally
                    val alignElement = HorizontalAlignElement(centerHorizontally)
                    // The row, title and button each remember their own OffsetLambdas, built with
                    // the tag numbers 22, 23 and 24. Each one is rebuilt only when contentOffset
                    // is a different instance.
                    val rowOffsetChanged = composer.changedInstance(contentOffset)
                    var rowOffset = composer.rememberedValue()
                    if (rowOffsetChanged || rowOffset === empty) {
                        rowOffset = offsets.OffsetLambdas(contentOffset, 22)
                        composer.updateRememberedValue(rowOffset)
                    }
                    // The row, title and button all fade with contentAlpha and shift through
                    // contentOffset, so they change together.
                    val rowModifier = DrawModifiers.alpha(
                        androidx.compose.foundation.layout.a_2.g(alignElement, rowOffset as Function1<*, *>),
                        (contentAlpha.value as Number).toFloat()
                    )
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(rowModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(rowPolicy, setPolicy, composer)
                    ComposeRuntime.set(rowLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeHelpers.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeRuntime.set(rowMaterialized, setModifier, composer)
                    ChallengeUiKt.smallIcon(androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20f), composer, 6)
                    val dateModifier = Paddings.padding(modifierCompanion, 6f, 0.0f, 0.0f, 0.0f, 14)
                    // The pattern MMMM d, yyyy gives the full month name, the day without a
                    // leading zero and a four-digit year, inserted into a formatted string
                    // resource. date must be non-null here; a null date makes the !! throw
                    // NullPointerException.
                    val dateText = Strings.format(
                        2131952229, arrayOf<Any?>(DateFormats.format(date!!, "MMMM d, yyyy")), composer
                    )
                    // The date text is drawn in white at half opacity.
                    val dimWhite = ColorValues.withAlpha(0.5f, white)
                    val bodyStyle = Typography.body
                    TextViews.text(
                        dateText, dateModifier, dimWhite, f_2.M(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 3456, 1572864, 65520
                    )
                    composer.end(true)
                    // Title.
                    val titleBase = Paddings.padding(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13)
                    val horizontalPadding = 28f
                    val titlePadded = Paddings.symmetricPadding(titleBase, horizontalPadding, 0.0f, 2)
                    val titleOffsetChanged = composer.changedInstance(contentOffset)
                    var titleOffset = composer.rememberedValue()
                    if (titleOffsetChanged || titleOffset === empty) {
                        titleOffset = offsets.OffsetLambdas(contentOffset, 23)
                        composer.updateRememberedValue(titleOffset)
                    }
                    val titleModifier = DrawModifiers.alpha(
                        androidx.compose.foundation.layout.a_2.g(titlePadded, titleOffset as Function1<*, *>),
                        (contentAlpha.value as Number).toFloat()
                    )
                    // Streak and BadgeStreak put their day count into two different string
                    // resources, and the three named challenges use fixed strings. A null badge
                    // gives an empty title, and any other type ends in a throw. The Streak,
                    // BadgeStreak and null cases each open and close their own replace group with
                    // a distinct key.
                    val title: String = when (badge) {
                        is Streak -> {
                            composer.startReplaceGroup(1149231183)
                            val streakTitle = Strings.format(2131952227, arrayOf<Any?>(badge.days.toString()), composer)
                            composer.end(false)
                            streakTitle
                        }
                        GreenPrescription -> GroupHelpers.groupedString(composer, 1149235692, 2131952226, composer, false)
                        CampusGlowUp -> GroupHelpers.groupedString(composer, 1149239348, 2131952225, composer, false)
                        BedMaking -> GroupHelpers.groupedString(composer, 1149243185, 2131952224, composer, false)
                        is BadgeStreak -> {
                            composer.startReplaceGroup(1149247060)
                            val badgeTitle = Strings.format(2131952228, arrayOf<Any?>(badge.days.toString()), composer)
                            composer.end(false)
                            badgeTitle
                        }
                        null -> {
                            composer.startReplaceGroup(1267043252)
                            composer.end(false)
                            ""
                        }
                        else -> throw com.appsflyer.internal.j_2.s(composer, 1149229764, false)
                    }
                    val headlineStyle = Typography.headline
                    TextViews.text(
                        title, titleModifier, white, f_2.M(26), null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                        headlineStyle, composer, 3456, 1572864, 65008
                    )
                    // Weight 1 gives this spacer the column's leftover space, which places the
                    // button below it at the end.
                    LayoutHelpers.spacer(ColumnScopes.weight(modifierCompanion, 1.0f), composer)
                    // Bottom button.
                    val buttonBase = androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.d(
                            Paddings.symmetricPadding(
                                Paddings.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, 33f, 7), horizontalPadding, 0.0f, 2
                            ),
                            1.0f
                        ),
                        5.9074073f
                    )
                    val buttonOffsetChanged = composer.changedInstance(contentOffset)
                    var buttonOffset = composer.rememberedValue()
                    if (buttonOffsetChanged || buttonOffset === empty) {
                        buttonOffset = offsets.OffsetLambdas(contentOffset, 24)
                        composer.updateRememberedValue(buttonOffset)
                    }
                    val buttonFaded = DrawModifiers.alpha(
                        androidx.compose.foundation.layout.a_2.g(buttonBase, buttonOffset as Function1<*, *>),
                        (contentAlpha.value as Number).toFloat()
                    )
                    // The button action captures badge and date, and is rebuilt when either one
                    // changes or on first composition.
                    val buttonChanged = composer.changed(badge) or composer.changedInstance(date)
                    var onButtonClick = composer.rememberedValue()
                    if (buttonChanged || onButtonClick === empty) {
                        onButtonClick = GuideActions(29, badge, date)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    val buttonModifier = androidx.compose.foundation.a_2.b(
                        ClickModifiers.pressClickable(3, buttonFaded, onButtonClick as () -> Unit, false),
                        Colors.rgba(126, 76, 238, 255),
                        RoundedShapes.rounded(100)
                    )
                    val buttonPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val buttonHash = composer.compoundKeyHash.hashCode()
                    val buttonLocals = composer.currentCompositionLocalMap()
                    val buttonMaterialized = ComposedModifiers.materialize(buttonModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(buttonPolicy, setPolicy, composer)
                    ComposeRuntime.set(buttonLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        NodeHelpers.applyKeyHash(buttonHash, composer, buttonHash, setKeyHash)
                    }
                    ComposeRuntime.set(buttonMaterialized, setModifier, composer)
                    TextViews.text(
                        Strings.string(2131951909, composer), boxScope.a(modifierCompanion, Alignments.center), white,
                        f_2.M(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headlineStyle, composer,
                        3456, 1572864, 65520
                    )
                    // The first end closes the button box, and the second closes the root column
                    // opened near the top of this branch.
                    composer.end(true)
                    composer.end(true)
                    // Run the entrance animation once.
                    val animationChanged = composer.changedInstance(backdropAlpha) or composer.changedInstance(mediaAlpha) or
                        composer.changedInstance(contentAlpha) or composer.changedInstance(contentOffset)
                    // IntroAnimation receives the visibility flag, the four animatables and the
                    // easing. It is rebuilt only when one of the animatables is a new instance,
                    // and since they are remembered above, that happens only after they are
                    // recreated.
                    var intro = composer.rememberedValue()
                    if (animationChanged || intro === empty) {
                        intro = IntroAnimation(videoVisible, backdropAlpha, mediaAlpha, easing, contentAlpha, contentOffset, null)
                        composer.updateRememberedValue(intro)
                    }
                    // The effect is keyed on Unit, a constant, so recomposition never presents it
                    // with a changed key.
                    ComposeRuntime.launchedEffect(Unit, intro as Function2<*, *, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Unlike kind 23, date is cast to a non-null LocalDate here, so a null third value
            // fails at the cast.
            24 -> {
                val fragment = first as BadgeFragment
                val pair = second as Pair<*, *>
                val date = third as LocalDate
                val composer = p1 as Composer
                fragment.Content(pair, date, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Passes the challenge info and the view model straight to the fragment's Content.
            25 -> {
                val fragment = first as ChallengeDetailFragment
                val type = second as ChallengeInfo
                val schedule = third as ChallengeViewModel
                val composer = p1 as Composer
                fragment.Content(type, schedule, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Both callbacks come from the captured values, so the order in which they were stored
            // decides which one the target gets as onClick and which as onLongClick.
            26 -> {
                val habit = first as DiscoverVideo.Habit
                val onClick = second as () -> Unit
                val onLongClick = third as () -> Unit
                val composer = p1 as Composer
                DiscoverViews.habitVideo(habit, onClick, onLongClick, composer, ComposeRuntime.updateChangedFlags(1))
            }
            // Turns a pointer change into a seek. It consumes the change, converts the pointer's x
            // position into a fraction of the node width, stores that fraction in state, and moves
            // the player to the same fraction of its duration.
            27 -> {
                val host = first as PointerScope
                val view = second as PlayerController
                val state = third as MutableFloatState
                val change = p1 as PointerChange
                change.consume()
                // Horizontal touch position relative to the width, as a fraction.
                val progress = (Float.fromBits((change.position shr 32).toInt()) /
                    ((host as PointerNode).boundsSize shr 32).toInt()).coerceIn(0.0f, 1.0f)
                // The upper 32 bits of position hold x as float bits, and the upper 32 bits of
                // boundsSize hold the width as an int. For example, x 150 over width 300 gives
                // 0.5, while x of -20 clamps to 0 and x of 400 clamps to 1.
                state.floatValue = progress
                val position = state.floatValue
                val player = view.player
                // The fraction times duration() is truncated to Long. A fraction of 0.5 with a
                // duration of 60000 seeks to 30000, in the same units that duration() uses.
                val seekPosition = (position * player.duration()).toLong()
                // Seeks within the current item index, so this call stays on the item that is
                // already playing.
                player.seekTo(player.currentItemIndex(), seekPosition, false)
            }
            // Both kind 28 and the final branch take an AudioTimerDialog in first. Kind 28 passes
            // an option callback to TimerOptions, and the final branch passes a TimerState to
            // TimerPanel.
            28 -> {
                val dialog = first as AudioTimerDialog
                val modifier = second as Modifier
                val onClick = third as (Any?) -> Unit
                val composer = p1 as Composer
                dialog.TimerOptions(modifier, onClick, composer, ComposeRuntime.updateChangedFlags(1))
            }
            else -> {
                // Reached by kind 29 and by any other kind not listed above.
                val dialog = first as AudioTimerDialog
                val modifier = second as Modifier
                val state = third as TimerState
                val composer = p1 as Composer
                dialog.TimerPanel(modifier, state, composer, ComposeRuntime.updateChangedFlags(1))
            }
        }

        // Unit is returned whenever invoke returns, including for kinds 20 and 27, which draw
        // nothing.
        return Unit
    }
}
