/*
 * Hosts many small Compose bodies and callbacks behind one three-argument function object: the
 * kind fixed at construction picks which private body runs on invoke, and data and context carry
 * the two captured values that body casts to its own types. Most bodies emit UI through the
 * Composer passed as p2 and read an Int change mask from p3 to decide between running and skipping
 * to the group end. The rest are not UI: a drag-event feeder, a pager snap-bound chooser, a web
 * file-chooser launcher and a typeface span setter. Layout nodes are emitted by hand by starting a
 * reusable node, creating or reusing it, pushing measure policy, local map, key hash and modifier,
 * emitting children, then closing it. Remembered lambdas live in composer slots and are rebuilt
 * only when the keys checked with changed or changedInstance differ, so each body must read its
 * slots in the same sequence on every composition.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.schedule.edit

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import actions.StateAction
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import animation.Transitions
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import channels.Channels
import choices.SoundChoice
import clicks.ClickKit
import common.Buttons
import common.InsetFunctions
import composable.Lambdas
import coroutines.Launcher
import curves.Curves
import detail.DetailSections
import dismiss.DismissAction
import dividers.Dividers
import app.routine.edit.RoutineEditViewModel
import effects.ItemEffects
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import font.ImmutableResolved
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.border
import fontload.FontResolver
import geometry.Point
import graphics.withAlpha
import androidx.compose.foundation.gestures.Orientation
import gesture.DragDelta
import gesture.DragLoop
import gesture.DragNode
import graphics.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import habits.HabitButtons
import habits.HabitListBuilder
import helpers.Remembers
import icons.IconViewModel
import androidx.compose.ui.text.input.TextFieldValue
import image.ImageComposables
import app.routine.detail.DiscoverClickHandler
import items.ItemViews
import app.routine.detail.ArticleCompletionAction
import keyboard.KeyboardEffect
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.geometry.Offset
import layout.Layouts
import layout.RowPolicies
import layout.RowScopeImpl
import layouts.InvalidateBlock
import layouts.MeasureBlock
import layouts.SemanticsBlock
import androidx.compose.foundation.lazy.LazyListState
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import life.enerjoy.alarm.schedule.db.RoomHabit
import linkopen.OpenLinkAction
import links.LinkRow
import lists.ListHelpers
import material.TextComposables
import androidx.compose.ui.layout.LayoutCoordinates
import measure.MeasureLayouts
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ContentScale
import node.NodeSetters
import noop.NoOpAction
import notes.NoteCallback
import ai.chat2.ChatViewModel
import offsets.OffsetLambda
import outlined.NodeHelpers
import overview.StatsContent
import androidx.compose.foundation.pager.PagerState
import pager.PagerDefaults
import paging.PagedItems
import resources.Painters
import pairs.PairAction
import app.wheel.WheelFragment
import picker.PickerPopupContent
import picker.RingLayout
import androidx.compose.ui.platform.SoftwareKeyboardController
import platform.Locals
import pointer.PointerChange
import requests.FocusRequestAction
import app.discover.DiscoverFeed
import androidx.activity.result.ActivityResultLauncher
import runtime.Composables
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.endGroup
import runtime.shouldExecute
import scaling.Scaling
import semantics.Semantics
import settings.SettingsModel
import shapes.RoundedCorners
import snap.SnapDefaults
import mood.Mood
import spacing.Paddings
import spans.SpanPayload
import spanstyles.TypefaceSpanImpl
import statrows.StatRowContent
import statrows.StatsFragment
import stats.StatWidgets
import style.TextAlignment
import suggest.SuggestionPick
import suggestions.SuggestionViews
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import support.SupportKit
import androidx.compose.ui.text.SpanStyle
import text.Style
import keyboard.KeyboardSettings
import textfield.TextFields
import tips.TipViews
import typefaces.CachedTypeface
import app.ui.theme.AppTextStyles
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.Density
import units.DpUtils
import androidx.compose.ui.input.pointer.util.VelocityTracker
import verdict.VerdictAction
import app.challenge.ChallengeDetailFragment
import app.period.ChallengeType
import verdicts.VerdictCards
import wheel.SlotRotation
import java.util.ArrayList
import life.enerjoy.alarm.R
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding

/**
 * Behaviour is fixed by kind; data and context are held untyped and cast inside each body, so
 * pairing a kind with values of other types throws ClassCastException on the first invoke. The
 * invoke arguments change meaning per kind: UI bodies get a scope, the Composer and a change mask,
 * while other kinds get pointer changes, floats or span bounds.
 */
class ContentLambda(
    val kind: Int,
    val data: Any?,
    val context: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind alone: 0 to 26 map to the named bodies, and every other value, including
     * 27 and any negative, falls through to setTypefaceSpan. The result is whatever the chosen
     * body returns: Unit for the UI bodies, true for the file chooser and a Float for the pager.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (kind) {
            0 -> renderOverviewPage(p1, p2, p3)
            1 -> renderProgressSection(p1, p2, p3)
            2 -> renderMilestonesSection(p1, p2, p3)
            3 -> renderEmptyHabitPage(p1, p2, p3)
            4 -> renderError(p1, p2, p3)
            5 -> renderHabitList(p1, p2, p3)
            6 -> renderEditableToneButton(p1, p2, p3)
            7 -> renderTaskStats(p1, p2, p3)
            8 -> renderOverviewStatsScreen(p1, p2, p3)
            9 -> renderFeedbackWebUi(p1, p2, p3)
            10 -> renderRoutinePager(p1, p2, p3)
            11 -> renderDebugSleepWheelPickerTitle(p1, p2, p3)
            12 -> renderUrgeOverlay(p1, p2, p3)
            13 -> renderRowTitleBody(p1, p2, p3)
            14 -> renderMediaPlaceholder(p1, p2, p3)
            15 -> renderInfoBubbleButton(p1, p2, p3)
            16 -> renderSuggestions(p1, p2, p3)
            17 -> renderImageTextItem(p1, p2, p3)
            18 -> renderLongGraphItem(p1, p2, p3)
            19 -> renderHabitDetailSection(p1, p2, p3)
            20 -> renderTitledTextItem(p1, p2, p3)
            21 -> renderLinkItem(p1, p2, p3)
            22 -> renderVerdictCard(p1, p2, p3)
            23 -> renderFeedbackItem(p1, p2, p3)
            24 -> renderIconSection(p1, p2, p3)
            25 -> renderEmptyStateDialog(p1, p2, p3)
            26 -> renderStatRows(p1, p2, p3)
            else -> setTypefaceSpan(p1, p2, p3)
        }

    /**
     * Emits one full-width column: a divider, the habit section, a divider, the option section, a
     * divider, the footer section and an 80 dp spacer. data and context are both cast to
     * RoutineEditViewModel and go to the sections in different argument positions.
     */
    private fun renderOverviewPage(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val habit = data as RoutineEditViewModel
        val controller = context as RoutineEditViewModel
        p1 as ColumnScopeInstance
        val composer = p2 as Composer
        val changed = p3 as Int
        // (changed and 0x11) != 16 is false only when bit 16 is set and bit 1 is clear: 16 or 18
        // give false, while 0, 1 or 17 give true. shouldExecute receives that together with bit 1,
        // and when it returns false the else branch skips the whole group.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val root = Modifier
            val fillWidth = root.fillMaxWidth()
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillWidth)
            val factory = NodeSetters.nodeFactory
            // startReusableNode opens the node group. While inserting, which is the first
            // composition of this slot, a new node comes from the factory; later compositions
            // reuse the existing node. The setters below must run after this, because they write
            // into whichever node is current.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(columnPolicy, NodeSetters.setMeasurePolicy, composer)
            Composables.update(localMap, NodeSetters.setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged node is not updated again on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Composables.update(materialized, NodeSetters.setModifier, composer)
            // The same 20 appears in all three divider paddings, so changing it here keeps the
            // dividers lined up with each other.
            val gap = 20f
            Dividers.divider(Paddings.padding(root, gap, 25f, gap, 0.0f, 8), false, 0L, composer, 0, 6)
            EditSections.habitSection(0, null, habit, composer, controller)
            Dividers.divider(Paddings.paddingSymmetric(root, gap, 0.0f, 2), false, 0L, composer, 0, 6)
            EditSections.optionSection(null, controller, composer, 0)
            Dividers.divider(Paddings.paddingSymmetric(root, gap, 0.0f, 2), false, 0L, composer, 0, 6)
            EditSections.footerSection(0, Paddings.paddingSymmetric(root, 0.0f, 13f, 1), habit, composer, controller)
            Layouts.spacer(root.height(80.dp), composer)
            // Closes the column node. Throughout this file endGroup(true) pairs with
            // startReusableNode, and endGroup(false) closes plain or replace groups.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Uses the same column setup as the overview page, but holds a single divider followed by the
     * progress section.
     */
    private fun renderProgressSection(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val habit = data as RoutineEditViewModel
        val controller = context as RoutineEditViewModel
        p1 as ColumnScopeInstance
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val root = Modifier
            val fillWidth = root.fillMaxWidth()
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fillWidth)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(columnPolicy, NodeSetters.setMeasurePolicy, composer)
            Composables.update(localMap, NodeSetters.setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Composables.update(materialized, NodeSetters.setModifier, composer)
            val gap = 20f
            Dividers.divider(Paddings.padding(root, gap, 25f, gap, 0.0f, 8), false, 0L, composer, 0, 6)
            EditSections.progressSection(null, habit, controller, composer, 0)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Has no change-mask check, so it runs on every invoke inside an AnimatedVisibility scope. The
     * lazy item scope comes from context rather than p1, so animateItem applies to the item that
     * created this lambda.
     */
    private fun renderMilestonesSection(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val habit = data as RoutineEditViewModel
        val content = context as androidx.compose.foundation.lazy.LazyItemScope
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        DetailSections.animatedBlock(0, with(content) { androidx.compose.ui.Modifier.animateItem() }, habit, composer)
        return Unit
    }

    /**
     * Emits the clearable block for the habit. Its clear action is a FocusAction built on the
     * FocusManager taken from context.
     */
    private fun renderEmptyHabitPage(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val habit = data as RoutineEditViewModel
        val focusController = context as FocusManager
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Paddings.padding(Modifier, 0.0f, 26f, 0.0f, 0.0f, 13)
            // The FocusAction is rebuilt only when a different FocusManager instance arrives. With
            // the same instance, the slot value from the previous composition is reused.
            val invalid = composer.changedInstance(focusController)
            var onClear = composer.rememberedValue()
            if (invalid || onClear === Composer.Empty) {
                onClear = FocusAction(focusController, 0)
                composer.updateRememberedValue(onClear)
            }
            DetailSections.clearableBlock(0, modifier, onClear as () -> Any?, habit, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Delegates the whole item to Channels.pagedList and passes the load callback from context
     * through unchanged.
     */
    private fun renderError(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val items = data as PagedItems
        val loadData = context as (Any?) -> Any?
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Channels.pagedList(null, items, loadData, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the habit list in a box with constraints. The white rounded background and the bottom
     * add button appear only while all rows fit above the button.
     */
    private fun renderHabitList(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val habits = data as ArrayList<*>
        val listState = context as LazyListState
        val scope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the caller left both bit 2 and bit 4 clear, the body checks the scope itself and
        // records 4 for changed or 2 for unchanged, so the skip test below can rely on that bit.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // Skipping needs bit 2 (scope unchanged) and bit 16 set with bit 1 clear, which makes 18.
        // A scope marked changed with 4 leaves bit 2 clear, so the test is true and the body runs.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The list scrolls on its own when its rows no longer fit above the bottom button.
            val tooTall = habits.size * 75 + 31 > (scope as BoxWithConstraintsScope).maxHeight.value - 163 - 74
            // Worked example for tooTall: 5 habits give 5 * 75 + 31 = 406 on the left. If
            // maxHeight is 600, the right side is 600 - 163 - 74 = 363, so tooTall is true.
            val horizontalPadding = 16f
            val root = Modifier
            val listModifier = Paddings.paddingSymmetric(root, horizontalPadding, 0.0f, 2)
                .then(Modifier.fillMaxSize())
                .then(
                    if (!tooTall) {
                        // Only a list that fits gets the white card with rounded corners of 28. A
                        // list that is too tall adds nothing here and fills the padded area bare.
                        root.background(Colors.white, RoundedCorners.of(28f))
                    } else {
                        root
                    },
                )
            // The row builder is rebuilt when a different habits list instance arrives or tooTall
            // flips. changedInstance compares by identity, so adding to the same ArrayList
            // instance does not rebuild it.
            val invalid = composer.changedInstance(habits) or composer.changed(tooTall)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                content = HabitListBuilder(1, habits, tooTall)
                composer.updateRememberedValue(content)
            }
            ListHelpers.lazyColumn(
                listModifier,
                listState,
                null,
                null,
                null,
                null,
                false,
                null,
                content as (Any?) -> Any?,
                composer,
                0,
                508,
            )
            // The add button sits at the bottom center only while the list fits. Otherwise an
            // empty replace group with another key is opened, so the composer treats the two
            // branches as distinct and drops the button's slots when the list grows too tall.
            if (!tooTall) {
                composer.startReplaceGroup(666117874)
                val bottomCenter = Alignment.BottomCenter
                HabitButtons.add(
                    0,
                    0,
                    Paddings.paddingSymmetric(
                        with(androidx.compose.foundation.layout.BoxScopeInstance) { root.align(bottomCenter) },
                        horizontalPadding,
                        0.0f,
                        2,
                    ),
                    composer,
                )
            } else {
                composer.startReplaceGroup(660003279)
            }
            // Closes whichever replace group the branch above opened. Both branches need this one
            // call to stay balanced.
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Feeds pointer changes into a DragNode's event channel and records positions in the velocity
     * tracker. It starts the node's listening loop on the first accepted change and returns Unit.
     */
    private fun renderEditableToneButton(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val node = data as DragNode
        val tracker = context as VelocityTracker
        val change = p1 as PointerChange
        val currentChange = p2 as PointerChange
        val dragOffset = p3 as Point
        // lastEventTime is reset on every call, before the start check, so a change that
        // canStartDrag rejects still clears it.
        node.lastEventTime = 0L
        // canStartDrag decides for each change. A false result sends nothing and leaves the
        // channel and the listening flag as they were.
        if (node.canStartDrag.invoke(change) as Boolean) {
            // isListening guards the launch so only the first accepted change starts a DragLoop.
            // Later accepted changes only send into the existing channel.
            if (!node.isListening) {
                // The channel is created once, lazily, with a capacity argument of Int.MAX_VALUE,
                // and then kept on the node across listening sessions.
                if (node.events == null) {
                    node.events = Channels.channel(Int.MAX_VALUE, 6, null)
                }
                node.isListening = true
                Launcher.launch(node.coroutineScope(), null, null, DragLoop(node, null), 3)
            }
            // The velocity sample uses a fixed timestamp of 0L and the position of change, not of
            // currentChange.
            tracker.addPosition(0L, Offset(change.position))
            // The delta is currentChange's position minus the stored drag offset. For example, a
            // position of (120, 300) against an offset of (100, 280) sends (20, 20).
            val delta = Point.minus(currentChange.position, dragOffset.packed)
            // trySend returns without suspending. Its result is not checked, and the safe call
            // sends nothing while events is null.
            node.events?.trySend(DragDelta(delta))
        }
        return Unit
    }

    /**
     * Shows the task statistics summary inside a lazy item, but only while showSummary holds true.
     */
    private fun renderTaskStats(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val fragment = data as TaskStatFragment
        val showSummary = context as MutableState<Any?>
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The Boolean cast throws if the state holds null or another type. Each branch opens a
            // replace group with its own key and both share the endGroup(false) below, so toggling
            // adds or removes the summary without shifting later slots.
            if (showSummary.value as Boolean) {
                composer.startReplaceGroup(-206262616)
                StatWidgets.summary(null, fragment.statSource(), composer, 0)
            } else {
                composer.startReplaceGroup(-214417879)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fades and slides in the overview stats content once canScroll turns true. The box's insets
     * are passed down as top and bottom padding.
     */
    private fun renderOverviewStatsScreen(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val canScroll = data as MutableState<Any?>
        val scope = context as kotlin.jvm.internal.Ref.ObjectRef<*>
        val padding = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // Records whether the box scope changed, as in the habit list: 4 for changed, 2 for
        // unchanged. This happens only when the caller left both bits clear.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val resourcePadding = InsetFunctions.paddingOf(padding)
            // The top gets 8 more than the inset, so an inset top of 24 becomes 32. The bottom
            // inset is passed on unchanged.
            val topPadding = resourcePadding.top + 8
            val bottomPadding = resourcePadding.bottom
            val showContent = canScroll.value as Boolean
            val easing = Curves.standard
            // Entry is an 800 ms fade joined with an 800 ms slide on the same easing and zero
            // delay, so both start and finish together. The exit is ExitTransition.None, so the
            // content vanishes at once when the flag turns false.
            val entering = fadeIn(tween<Float>(800, 0, easing))
            val slideSpec = tween<Any?>(800, 0, easing)
            var targetOffset = composer.rememberedValue()
            // The slide offset function is remembered with no key, so it is built on the first
            // composition and reused afterwards.
            if (targetOffset === Composer.Empty) {
                targetOffset = OffsetLambda(6)
                composer.updateRememberedValue(targetOffset)
            }
            androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibility(
                showContent,
                null,
                entering.plus(Transitions.slideIn(slideSpec, targetOffset as (Any?) -> Any?)),
                ExitTransition.None,
                null,
                Lambdas.remember(88286107, StatsContent(topPadding, scope, bottomPadding), composer),
                composer,
                196992,
                18,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The parameter types match WebChromeClient's file chooser callback. The body opens the system
     * image picker and returns true; under that callback's contract, true means the request is
     * handled and the stored callback will be answered later. The WebView and the chooser params
     * are not read.
     */
    private fun renderFeedbackWebUi(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val activity = data as FeedbackWebActivity
        val launcher = context as ActivityResultLauncher<android.content.Intent>
        p1 as WebView?
        val filePathCallback = p2 as ValueCallback<Array<Uri>>?
        p3 as WebChromeClient.FileChooserParams?
        activity.filePathCallback = filePathCallback

        val pickImagesIntent = Intent("android.intent.action.GET_CONTENT").apply {
            addCategory("android.intent.category.OPENABLE")
            putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
            type = "image/*"
        }

        // The picker intent is wrapped in an explicit ACTION_CHOOSER with its own title.
        // createChooser below then wraps that chooser again under the title "Select images".
        val chooserIntent = Intent("android.intent.action.CHOOSER").apply {
            putExtra("android.intent.extra.INTENT", pickImagesIntent)
            putExtra("android.intent.extra.TITLE", "Image Chooser")
        }

        launcher.launch(
            Intent.createChooser(chooserIntent, "Select images"),
        )
        return true
    }

    /**
     * Picks the snap target for a pager fling from two candidate offsets and returns one of them:
     * upperBound, or lowerBound copied into it. p1 is the velocity, which is compared with a
     * threshold converted to px.
     */
    private fun renderRoutinePager(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val pagerState = data as PagerState
        val layoutDirection = context as LayoutDirection
        val velocity = p1 as Float
        val lowerBound = p2 as Float
        var upperBound = p3 as Float

        // In a horizontal pager with a layout direction other than left-to-right, the forward
        // sense is inverted, so the opposite velocity sign counts as forward.
        var isForward = flingsForward(pagerState, velocity)
        if (pagerState.layoutInfo.orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
            isForward = !isForward
        }
        val pageSize = pagerState.layoutInfo.pageSize
        // A page size of zero gives a fraction of 0 instead of dividing by zero. pageDelta keeps
        // only the fractional part with the position's sign: 2.7 gives 0.7, and -1.3 gives -0.3,
        // because toInt truncates toward zero.
        val positionFraction = if (pageSize == 0) 0.0f else scrollPosition(pagerState) / pageSize
        val pageDelta = positionFraction - positionFraction.toInt()

        val density = pagerState.density
        // A velocity whose magnitude is below SnapDefaults.minVelocity in px counts as no fling
        // (0). Otherwise a positive velocity gives 1 and a negative one gives 2.
        val settlingDirection =
            if (Math.abs(velocity) < with(density) { SnapDefaults.minVelocity.toPx() }) {
                0
            } else if (velocity > 0.0f) {
                1
            } else {
                2
            }

        // Without a fling, position decides. With pageDelta 0.7 and isForward true, useLowerBound
        // is false and upperBound is returned. At positionFraction 0.3, a page with spacing of
        // 1000 and a threshold of 56 px give a limit of min(56, 500)/1000 = 0.056; 0.3 reaches it,
        // so lowerBound is returned. Below the limit, the bound nearer zero wins.
        if (settlingDirection == 0) {
            val useLowerBound =
                if (Math.abs(pageDelta) > 0.5f) {
                    !isForward
                } else if (
                    Math.abs(positionFraction) >=
                    Math.abs(
                        Math.min(
                            with(pagerState.density) { PagerDefaults.threshold.toPx() },
                            pagerState.pageSizeWithSpacing / 2.0f,
                        ) / pagerState.pageSizeWithSpacing,
                    )
                ) {
                    isForward
                } else {
                    Math.abs(lowerBound) < Math.abs(upperBound)
                }
            if (useLowerBound) {
                upperBound = lowerBound
            }
        } else if (settlingDirection != 1) {
            upperBound = if (settlingDirection != 2) 0.0f else lowerBound
        }
        return upperBound
    }

    /**
     * Builds popup content anchored to a laid-out element. It sizes and offsets the popup from the
     * element's coordinates, then hosts a constraint layout that fills the screen; clicking
     * anywhere on that layout runs the StateAction built on expanded.
     */
    private fun renderDebugSleepWheelPickerTitle(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val expanded = data as MutableState<Any?>
        val fragment = context as WheelFragment
        val coordinates = p1 as LayoutCoordinates
        val composer = p2 as Composer
        // The width of size is converted from px to dp, and 12 is added for the popup
        // width.
        val popupWidth = DpUtils.pxToDp(coordinates.size.width, composer) + 12
        // The window position comes from localToWindow(Offset.Zero): its x and its y are both
        // converted to dp.
        val anchorX = DpUtils.pxToDpFloat(coordinates.localToWindow(Offset.Zero).x, composer)
        val margin = 6f
        // Both coordinates move by margin: an anchor at (40, 200) in dp is packed as x 34 and y
        // 194.
        val anchorY =
            DpUtils.pxToDpFloat(coordinates.localToWindow(Offset.Zero).y, composer) -
                margin
        // Packs the popup offset as two float bit patterns in one long.
        val packedOffset =
            ((anchorX - margin).toRawBits().toLong() shl 32) or (anchorY.toRawBits().toLong() and 0xffffffffL)
        val fill = Modifier.fillMaxSize()
        var onDismiss = composer.rememberedValue()
        // onDismiss is remembered with no key, so it keeps the expanded state from the first
        // composition even if a different MutableState is passed later.
        if (onDismiss === Composer.Empty) {
            onDismiss = StateAction(13, expanded)
            composer.updateRememberedValue(onDismiss)
        }
        val dismissArea = ClickKit.clickable(3, fill, onDismiss as () -> Any?, false)
        // From here to endGroup(false), the rememberedValue reads are the constraint layout's
        // slots, in this sequence: measurer, scope, remeasure flag, changer, trigger, policy,
        // invalidate block and semantics. Reordering a read, adding one or making one conditional
        // shifts every later slot, and the casts then receive the wrong values.
        Remembers.startGroups(-1003410150, 212064437, composer, false)
        val density = composer.consume(Locals.density) as Density
        val measurerSlot = composer.rememberedValue()
        // An empty slot gets a measurer from Remembers.measurer with the current density.
        // Otherwise the stored measurer is reused as it is.
        val measurer =
            (if (measurerSlot === Composer.Empty) Remembers.measurer(density, composer) else measurerSlot)
                as Measurer
        val scopeSlot = composer.rememberedValue()
        val layoutScope =
            (if (scopeSlot === Composer.Empty) Remembers.layoutScope(composer) else scopeSlot) as ConstraintLayoutScope
        var remeasureSlot = composer.rememberedValue()
        if (remeasureSlot === Composer.Empty) {
            // remeasureRequested starts as false. The same state object goes to both MeasureBlock
            // and InvalidateBlock, which links the two.
            remeasureSlot = Composables.newMutableState(false)
            composer.updateRememberedValue(remeasureSlot)
        }
        val remeasureRequested = remeasureSlot as MutableState<Any?>
        val changerSlot = composer.rememberedValue()
        val changer =
            (if (changerSlot === Composer.Empty) Remembers.layoutChanger(layoutScope, composer) else changerSlot)
                as ConstraintSetForInlineDsl
        val triggerSlot = composer.rememberedValue()
        val trigger =
            (
                if (triggerSlot === Composer.Empty) {
                    // The trigger uses neverEqualPolicy, so writing the same Unit value again
                    // still counts as a change for anything reading it.
                    Remembers.rememberState(Unit, neverEqualPolicy(), composer)
                } else {
                    triggerSlot
                }
            ) as MutableState<Any?>
        // The measure policy is rebuilt when a new Measurer instance appears. changed(257)
        // compares a constant, so after the first composition it never adds a rebuild.
        val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
        var policySlot = composer.rememberedValue()
        if (policyInvalid || policySlot === Composer.Empty) {
            val block = MeasureBlock(trigger, measurer, changer, remeasureRequested, 20)
            composer.updateRememberedValue(block)
            policySlot = block
        }
        val policy = policySlot as MeasurePolicy
        var invalidateSlot = composer.rememberedValue()
        if (invalidateSlot === Composer.Empty) {
            invalidateSlot = InvalidateBlock(remeasureRequested, changer, 20)
            composer.updateRememberedValue(invalidateSlot)
        }
        val onInvalidate = invalidateSlot as () -> Any?
        val semanticsInvalid = composer.changedInstance(measurer)
        var semanticsSlot = composer.rememberedValue()
        if (semanticsInvalid || semanticsSlot === Composer.Empty) {
            semanticsSlot = SemanticsBlock(measurer, 20)
            composer.updateRememberedValue(semanticsSlot)
        }
        // The popup content captures packedOffset, popupWidth, the fragment and expanded through
        // Lambdas.remember under a fixed key. The semantics block is applied to the clickable,
        // full-size dismiss area.
        MeasureLayouts.layout(
            Semantics.apply(dismissArea, false, semanticsSlot as (Any?) -> Any?),
            Lambdas.remember(
                1200550679,
                PickerPopupContent(trigger, layoutScope, onInvalidate, packedOffset, popupWidth, fragment, expanded),
                composer,
            ),
            policy,
            composer,
            48,
        )
        // Closes the group opened by Remembers.startGroups above.
        composer.endGroup(false)
        return Unit
    }

    /**
     * Draws a dial of up to ten habits over a background image, turned by the animated rotation,
     * with a still hub image on top.
     */
    private fun renderUrgeOverlay(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val rotation = data as Animatable<Float, AnimationVector1D>
        val habits = context as List<*>
        val scope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        val topStart = Alignment.TopStart
        val center = Alignment.Center
        // Records whether the box scope changed, as in the other box-scoped bodies: 4 for changed,
        // 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The scale is taken from the constraint max width of scope.constraints, converted to dp. Every
            // other size in this body depends on it.
            val scale = DpUtils.pxToDp((scope as BoxWithConstraintsScope).constraints.maxWidth, composer)
            val fill = Modifier.fillMaxSize()
            // The background image is stretched with FillBounds to fill the whole box, so its own
            // aspect ratio is not kept.
            ImageComposables.image(
                Painters.painter(R.drawable.wheel_dial_background, 6, composer),
                null,
                fill,
                null,
                ContentScale.FillBounds,
                0.0f,
                null,
                composer,
                25008,
                104,
            )
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            val root = Modifier
            val centered = with(boxScope) { root.align(center) }
            val white = Colors.white
            val cornerRadius = 300f
            // From the outside in: a white rounded layer, an inset of 7 scaled, a light grey
            // layer, an inset of 3 scaled, then a white disc sized 314 scaled. Padding sits
            // outside size, so the whole dial is 314 + 2·3 + 2·7 = 334 scaled units across.
            // Rotation is the animated value minus 90: a value of 0 draws at -90 degrees and 90 at
            // 0.
            val dial =
                ListHelpers.rotate(
                    Paddings.paddingAll(
                                Paddings.paddingAll(
                                        centered.background(white, RoundedCorners.of(cornerRadius)),
                                        Scaling.scaled(7.0f, scale),
                                    ).background(
                                    Color(240, 240, 240, 255),
                                    RoundedCorners.of(cornerRadius),
                                ),
                                Scaling.scaled(3.0f, scale),
                            ).size(Scaling.scaled(314.0f, scale).dp).background(
                        white,
                        RoundedCorners.of(cornerRadius),
                    ),
                    (rotation.value as Number).toFloat() + -90.0f,
                )
            // Each habit slot and the ring are children of this dial box and all fill it, so
            // rotating the dial turns them together.
            val dialPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(dial)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(dialPolicy, NodeSetters.setMeasurePolicy, composer)
            Composables.update(localMap, NodeSetters.setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Composables.update(materialized, NodeSetters.setModifier, composer)
            composer.startReplaceGroup(-494230483)
            // At most ten habits are placed around the dial, 36 degrees apart.
            habits.forEachIndexed { index, item ->
                val habit = item as RoomHabit
                // Items from index 10 on are skipped: with 12 habits, slots 0 to 9 are drawn and
                // the last two are ignored.
                if (index < 10) {
                    val slotFill = Modifier.fillMaxSize()
                    // Each slot box is turned by its index times 36 degrees, so slot 3 sits at 108
                    // degrees.
                    val slotModifier = ListHelpers.rotate(slotFill, index * 36.0f)
                    val slotPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val slotHash = composer.compoundKeyHash.hashCode()
                    val slotLocalMap = composer.currentCompositionLocalMap
                    val slotMaterialized = composer.materialize(slotModifier)
                    val slotFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(slotFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setMeasurePolicy
                    Composables.update(slotPolicy, setPolicy, composer)
                    val setLocalMap = NodeSetters.setLocalMap
                    Composables.update(slotLocalMap, setLocalMap, composer)
                    val setSlotHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != slotHash) {
                        NodeHelpers.updateKeyHash(slotHash, composer, slotHash, setSlotHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Composables.update(slotMaterialized, setModifier, composer)
                    val indexChanged = composer.changed(index)
                    var slotRotation = composer.rememberedValue()
                    // SlotRotation is keyed on index alone, so the same slot position reuses its
                    // drawing block across habit changes.
                    if (indexChanged || slotRotation === Composer.Empty) {
                        slotRotation = SlotRotation(index, 9)
                        composer.updateRememberedValue(slotRotation)
                    }
                    drawOnCanvas(slotFill, slotRotation as (Any?) -> Any?, composer, 6)
                    // The label row sits at the center-end of the rotated slot box, so each slot's
                    // label and icon end up at that slot's angle around the dial.
                    val labelAnchor = with(boxScope) { root.align(Alignment.CenterEnd) }
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(labelAnchor)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(slotFactory)
                    } else {
                        composer.useNode()
                    }
                    Composables.update(rowPolicy, setPolicy, composer)
                    Composables.update(rowLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        NodeHelpers.updateKeyHash(rowHash, composer, rowHash, setSlotHash)
                    }
                    Composables.update(rowMaterialized, setModifier, composer)
                    // Prefers the localized name for the habit's type ID and falls back to the
                    // stored habit name when that lookup returns null.
                    val label = Scaling.localizedName(habit.habitTypeID) ?: habit.name
                    // Font size and line height are both 13.5 scaled, and the label is 60 scaled
                    // wide, so the text block grows and shrinks with the dial.
                    val fontSize = Scaling.scaled(13.5f, scale).sp
                    val labelStyle = AppTextStyles.body
                    val black = Colors.black
                    val labelModifier = root.width(Scaling.scaled(60.0f, scale).dp)
                    val lineHeight = Scaling.scaled(13.5f, scale).sp
                    TextComposables.text(
                        label,
                        labelModifier,
                        black,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(5),
                        lineHeight,
                        2,
                        false,
                        2,
                        0,
                        labelStyle,
                        composer,
                        384,
                        1575984,
                        53744,
                    )
                    ImageComposables.image(
                        HabitIcons.painterFor(habit.getIconResource(), composer, 0),
                        null,
                        Paddings.padding(root, 0.0f, 0.0f, 4f, 0.0f, 11).size(Scaling.scaled(29.0f, scale).dp),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120,
                    )
                    // The first endGroup(true) closes the label row node, and the second closes
                    // the slot box node.
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
            }
            // Closes the replace group around the loop, so a change in the number of habits only
            // reshapes the slots inside it.
            composer.endGroup(false)
            val ringFill = Modifier.fillMaxSize()
            val scaleChanged = composer.changed(scale)
            var ringLayout = composer.rememberedValue()
            // The ring drawing block is rebuilt only when scale changes.
            if (scaleChanged || ringLayout === Composer.Empty) {
                ringLayout = RingLayout(scale, 0)
                composer.updateRememberedValue(ringLayout)
            }
            drawOnCanvas(ringFill, ringLayout as (Any?) -> Any?, composer, 6)
            // Closes the dial node. The hub below is emitted after it, outside the rotated box, so
            // it stays still while the dial turns.
            composer.endGroup(true)
            val hubModifier = with(boxScope) { root.align(center) }.size(Scaling.scaled(124.0f, scale).dp)
            ImageComposables.image(Painters.painter(R.drawable.wheel_dial_hub, 6, composer), null, hubModifier, null, null, 0.0f, null, composer, 48, 120)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a tip with the title from data and the optional count from context. It has no skip
     * check and runs on every invoke.
     */
    private fun renderRowTitleBody(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val title = data as String
        val count = context as Int?
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        TipViews.tip(null, title, count, composer, 0, 1)
        return Unit
    }

    /**
     * Shows a primary save button with the settings_media_save label, whose click action is built
     * on the focus manager and the settings model.
     */
    private fun renderMediaPlaceholder(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val focusController = data as FocusManager
        val settings = context as SettingsModel
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val label = SupportKit.stringOf(R.string.settings_media_save, composer)
        // The PairAction is rebuilt when either the focus manager instance or the settings model
        // instance changes.
        val invalid = composer.changedInstance(focusController) or composer.changedInstance(settings)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = PairAction(7, focusController, settings)
            composer.updateRememberedValue(onClick)
        }
        Buttons.primary(null, label, 0L, false, true, onClick as () -> Any?, composer, 24576, 13)
        return Unit
    }

    /**
     * Draws a clickable tile with a mood icon and its name, both scaled to the box height. A click
     * runs SoundChoice with onSelect and the mood.
     */
    private fun renderInfoBubbleButton(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val onSelect = data as (Any?) -> Any?
        val sound = context as Mood
        val scope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The scale is the max height divided by 65 dp in px. At density 3, a 195 px box gives
            // 195 / 195 = 1.0, so the icon is 56 and the text 14; a 260 px box gives about 1.33,
            // so the icon is about 74.7 and the text about 18.7.
            val scale = (scope as BoxWithConstraintsScope).constraints.maxHeight / DpUtils.dpToPx(65.0f)
            // The sound is compared by ordinal, so the action is rebuilt only when another Mood
            // constant is passed, or when onSelect changes.
            val invalid = composer.changed(onSelect) or composer.changed(sound.ordinal)
            var onClickSlot = composer.rememberedValue()
            if (invalid || onClickSlot === Composer.Empty) {
                onClickSlot = SoundChoice(onSelect, sound, 1)
                composer.updateRememberedValue(onClickSlot)
            }
            val onClick = onClickSlot as () -> Any?
            val root = Modifier
            // The whole column is the click target and spans the full width, not just the icon.
            val clickArea = ClickKit.clickable(3, root, onClick, false).fillMaxWidth()
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(clickArea)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(columnPolicy, NodeSetters.setMeasurePolicy, composer)
            Composables.update(localMap, NodeSetters.setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Composables.update(materialized, NodeSetters.setModifier, composer)
            val iconModifier = root.size((56 * scale).dp)
            ImageComposables.image(
                Painters.painter(com.bumptech.glide.moodIcon(sound), 0, composer),
                null,
                iconModifier,
                null,
                ContentScale.Crop,
                0.0f,
                null,
                composer,
                24624,
                104,
            )
            // The gap above the label is 10 on large screens and 5 otherwise.
            val labelModifier = Paddings.padding(root, 0.0f, if (DpUtils.isLargeScreen()) 10f else 5f, 0.0f, 0.0f, 13)
            val label = com.bumptech.glide.moodName(sound)
            val labelStyle = AppTextStyles.title
            val fontSize = (14 * scale).sp
            TextComposables.text(
                label,
                labelModifier,
                Color(22, 22, 26, 255),
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                3,
                false,
                1,
                0,
                labelStyle,
                composer,
                384,
                1575984,
                54768,
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the suggestion list with a pick handler built from the paged items.
     */
    private fun renderSuggestions(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val items = data as PagedItems
        val suggestions = context as State<Any?>
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Paddings.padding(Modifier, 0.0f, 24f, 0.0f, 0.0f, 13)
            // The value may be null when the state holds null, and it is passed through as it is.
            // The pick handler depends only on the items instance, so a new suggestions value does
            // not rebuild it.
            val value = suggestions.value as List<*>?
            val invalid = composer.changedInstance(items)
            var onPick = composer.rememberedValue()
            if (invalid || onPick === Composer.Empty) {
                onPick = SuggestionPick(items, 3)
                composer.updateRememberedValue(onPick)
            }
            SuggestionViews.list(modifier, value, onPick as (Any?) -> Any?, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * For an image-text feed item, registers the DiscoverClickHandler with ItemEffects.onAppear
     * rather than with a click modifier, then emits the footer for the item id, routed to the
     * feed.
     */
    private fun renderImageTextItem(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val item = data as ImageTextData
        val dest = context as DiscoverFeed
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The handler is rebuilt only when a different item instance arrives. changedInstance
            // compares identity, not contents.
            val invalid = composer.changedInstance(item)
            var onAppear = composer.rememberedValue()
            if (invalid || onAppear === Composer.Empty) {
                onAppear = DiscoverClickHandler(item, 0)
                composer.updateRememberedValue(onAppear)
            }
            ItemEffects.onAppear(null, onAppear as () -> Any?, composer, 0)
            ItemViews.footer(
                0,
                Paddings.padding(Modifier, 0.0f, 56f, 0.0f, 0.0f, 13),
                item.id,
                composer,
                dest,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Works like the image-text item, but registers ArticleCompletionAction built on
     * LongGraphData.
     */
    private fun renderLongGraphItem(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val item = data as LongGraphData
        val dest = context as DiscoverFeed
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val invalid = composer.changedInstance(item)
            var onAppear = composer.rememberedValue()
            if (invalid || onAppear === Composer.Empty) {
                onAppear = ArticleCompletionAction(item, 0)
                composer.updateRememberedValue(onAppear)
            }
            ItemEffects.onAppear(null, onAppear as () -> Any?, composer, 0)
            ItemViews.footer(
                0,
                Paddings.padding(Modifier, 0.0f, 56f, 0.0f, 0.0f, 13),
                item.id,
                composer,
                dest,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Builds a chat input bar: a white column holding a row with a bordered text field and a send
     * icon, then a bottom area with animated size. It has no skip check and runs on every invoke.
     * data is the Modifier for the bottom area, and context the ChatViewModel that supplies the
     * text flow and callbacks. It returns Unit.
     */
    private fun renderHabitDetailSection(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val item = data as Modifier
        val dest = context as ChatViewModel
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val centerStart = Alignment.CenterStart
        val root = Modifier
        val container =
            root.fillMaxWidth().background(
                Colors.white,
                RectangleShape,
            )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(container)
        val factory = NodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        Composables.update(columnPolicy, setPolicy, composer)
        val setLocalMap = NodeSetters.setLocalMap
        Composables.update(localMap, setLocalMap, composer)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        Composables.update(materialized, setModifier, composer)
        // The focus manager, lifecycle owner and keyboard are read from composition locals so that
        // the keyboard effect below can be keyed on them.
        val focusController = composer.consume(Locals.focusManager) as FocusManager
        var requesterSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (requesterSlot === empty) {
            // The FocusRequester is created once and shared by the field's focusRequester
            // modifier, the click action and the keyboard effect, so all three act on the same
            // field.
            requesterSlot = FocusRequester()
            composer.updateRememberedValue(requesterSlot)
        }
        val requester = requesterSlot as FocusRequester
        val lifecycleOwner = composer.consume(LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
        val keyboard = composer.consume(Locals.keyboard) as SoftwareKeyboardController
        val verticalPadding = 14f
        val rowModifier =
            root.padding(top = verticalPadding.dp, bottom = verticalPadding.dp).fillMaxWidth()
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignment.Top, composer, 0)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.update(rowPolicy, setPolicy, composer)
        Composables.update(rowLocalMap, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            NodeHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        Composables.update(rowMaterialized, setModifier, composer)
        // textState is collected once and read three times: for the hint check, for the field
        // value and for the send icon choice.
        val textState = Composables.collectState(dest.textFieldFlow, composer, 0)
        val fieldPadding = root.padding(start = 15.dp)
        // The click action is rebuilt when the keyboard controller changes by equality or the view
        // model instance changes.
        val clickInvalid = composer.changed(keyboard) or composer.changedInstance(dest)
        var onFieldClick = composer.rememberedValue()
        if (clickInvalid || onFieldClick === empty) {
            onFieldClick = FocusRequestAction(requester, keyboard, dest, 20)
            composer.updateRememberedValue(onFieldClick)
        }
        val clickable = ClickKit.clickable(1, fieldPadding, onFieldClick as () -> Any?, false)
        val rowScope = RowScopeImpl.instance
        // Weight 1 lets the field box take all the row width left after the send icon.
        val weighted = RowScopeImpl.weight(rowScope, clickable, 1.0f)
        val black = Colors.black
        val borderColor = Colors.withAlpha(0.08f, black)
        val corner = 21f
        // The border is 8% black with a corner radius of 21, and the same 21 is used as the end
        // padding inside the border.
        val fieldBox =
            weighted.border(1.dp, borderColor, RoundedCorners.of(corner)).padding(end = corner.dp)
        val topStart = Alignment.TopStart
        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val boxHash = composer.compoundKeyHash.hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(fieldBox)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.update(boxPolicy, setPolicy, composer)
        Composables.update(boxLocalMap, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            NodeHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
        }
        Composables.update(boxMaterialized, setModifier, composer)
        val textLength = (textState.value as TextFieldValue).annotatedString.text.length
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        // The hint shows only for a zero-length string. A field holding just spaces hides the
        // hint, while the send icon below still shows as inactive.
        if (textLength == 0) {
            composer.startReplaceGroup(1439698358)
            val hintModifier = with(boxScope) { root.align(centerStart) }
            val hint = SupportKit.stringOf(R.string.chat_input_hint, composer)
            val hintStyle =
                Style.copyOf(
                    AppTextStyles.body,
                    0L,
                    16.sp,
                    null,
                    0L,
                    null,
                    0,
                    20.sp,
                    null,
                    null,
                    null,
                    16646141,
                )
            TextComposables.text(
                hint,
                hintModifier,
                Colors.withAlpha(0.2f, black),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                hintStyle,
                composer,
                384,
                0,
                65528,
            )
        } else {
            composer.startReplaceGroup(1436530902)
        }
        composer.endGroup(false)
        val focusable = with(boxScope) { root.align(centerStart) }.focusRequester(requester)
        val focusInvalid = composer.changedInstance(dest)
        var onFocusChanged = composer.rememberedValue()
        if (focusInvalid || onFocusChanged === empty) {
            onFocusChanged = NoteCallback(dest, 1)
            composer.updateRememberedValue(onFocusChanged)
        }
        // The remembered callback is wrapped in a fresh lambda on each composition, so
        // onFocusChanged receives a function taking the focus state.
        val focusObserved = (onFocusChanged as (Any?) -> Any?).let { onChange -> focusable.onFocusChanged { onChange(it) } }
        val bottomGap = 20f
        // The field height stays between 20 and 184. bottomGap also sets the height of the spacer
        // at the bottom.
        val fieldModifier = focusObserved.heightIn(bottomGap.dp, 184.dp)
        val fieldValue = textState.value as TextFieldValue
        val cursorBrush = SolidColor(Color(22, 22, 26, 255))
        val fieldStyle =
            Style.copyOf(
                AppTextStyles.body,
                black,
                16.sp,
                null,
                0L,
                null,
                0,
                20.sp,
                null,
                null,
                null,
                16646140,
            )
        val keyboardOptions = KeyboardSettings.copyWith(KeyboardSettings.defaults, 0, 119)
        val changeInvalid = composer.changedInstance(dest)
        var onValueChange = composer.rememberedValue()
        if (changeInvalid || onValueChange === empty) {
            onValueChange = NoteCallback(dest, 2)
            composer.updateRememberedValue(onValueChange)
        }
        TextFields.basicTextField(
            fieldValue,
            onValueChange as (Any?) -> Any?,
            fieldModifier,
            false,
            fieldStyle,
            keyboardOptions,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            cursorBrush,
            null,
            composer,
            0,
            24576,
            49048,
        )
        // Closes the field box. The send icon that follows belongs to the row.
        composer.endGroup(true)
        val effectKey = Unit
        // The keyboard effect is rebuilt when the view model, the lifecycle owner, the focus
        // manager or the keyboard controller changes. effectKey, which is Unit, is both the
        // effect's key and the body's return value.
        val effectInvalid =
            composer.changedInstance(dest) or composer.changedInstance(lifecycleOwner) or
                composer.changed(keyboard) or composer.changedInstance(focusController)
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === empty) {
            effect = KeyboardEffect(dest, lifecycleOwner, requester, keyboard, focusController, null, 5)
            composer.updateRememberedValue(effect)
        }
        Composables.launchedEffect(effectKey, effect as (Any?, Any?) -> Any?, composer)
        val sendModifier =
            rowScope.align(root, Alignment.Bottom).padding(start = 6.dp, end = 12.dp, bottom = 5.dp)
        // onSend is keyed on the textState object, not on its text, so typing does not rebuild the
        // action.
        val sendInvalid = composer.changed(textState) or composer.changedInstance(dest)
        var onSend = composer.rememberedValue()
        if (sendInvalid || onSend === empty) {
            onSend = PairAction(24, dest, textState)
            composer.updateRememberedValue(onSend)
        }
        val sendButton =
            ClickKit.noRippleClickable(1, sendModifier, onSend as () -> Any?, false).size(32.dp)
        // The active icon shows only when the trimmed text is not empty, so "  " shows the
        // inactive icon.
        val hasText = (textState.value as TextFieldValue).annotatedString.text.trim().length > 0
        ImageComposables.image(
            Painters.painter(if (hasText) R.drawable.chat_send_active else R.drawable.chat_send_inactive, 0, composer),
            null,
            sendButton,
            null,
            null,
            0.0f,
            null,
            composer,
            48,
            120,
        )
        composer.endGroup(true)
        // The bottom area animates size changes with a spring of damping ratio 1 and stiffness
        // 10000.
        val animated = item.animateContentSize(spring(1.0f, 10000.0f))
        val bottomPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val bottomHash = composer.compoundKeyHash.hashCode()
        val bottomLocalMap = composer.currentCompositionLocalMap
        val bottomMaterialized = composer.materialize(animated)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.update(bottomPolicy, setPolicy, composer)
        Composables.update(bottomLocalMap, setLocalMap, composer)
        if (composer.inserting || composer.rememberedValue() != bottomHash) {
            NodeHelpers.updateKeyHash(bottomHash, composer, bottomHash, setKeyHash)
        }
        Composables.update(bottomMaterialized, setModifier, composer)
        Layouts.spacer(Layouts.bottomBarHeight(with(boxScope) { root.align(Alignment.BottomCenter) }), composer)
        Layouts.spacer(root.height(bottomGap.dp), composer)
        // The first endGroup(true) closes the bottom box, and the second closes the white
        // container column.
        composer.endGroup(true)
        composer.endGroup(true)
        return effectKey
    }

    /**
     * Shows a titled text row with the title from data and the body from context.
     */
    private fun renderTitledTextItem(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val title = data as String
        val body = context as String
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            ClickKit.titledText(
                null,
                title,
                null,
                body,
                null,
                0,
                false,
                false,
                0,
                0,
                0,
                composer,
                12582912,
                0,
                1909,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a link row whose click runs an OpenLinkAction for the link. p1 is not read.
     */
    private fun renderLinkItem(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val link = data as String
        val context = this.context as Context
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val isInteractive =
                composer.changed(link) or composer.changedInstance(context)
            var onClick = composer.rememberedValue()
            if (isInteractive || onClick === Composer.Empty) {
                onClick = OpenLinkAction(context, link)
                composer.updateRememberedValue(onClick)
            }
            LinkRow.row(null, onClick as () -> Any?, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a verdict card for the list, with the click callback from context.
     */
    private fun renderVerdictCard(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val verdicts = data as ArrayList<*>
        val onClick = context as (Any?) -> Any?
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            VerdictCards.card(null, verdicts, onClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders the fragment's content for the challenge type inside a lazy item, unless the change
     * mask allows skipping.
     */
    private fun renderFeedbackItem(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val feedback = data as ChallengeDetailFragment
        val item = context as ChallengeType
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        ChallengeDetailFragment.stable
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            feedback.content(item, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows an intro image centered between two weighted spacers inside a full-screen column inset
     * by the status and navigation bars. Tapping the image runs a VerdictAction.
     */
    private fun renderIconSection(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val iconManager = data as IconViewModel
        val context = this.context as MutableState<Any?>
        p1 as AnimatedVisibilityScope
        val resolvedContext = p2 as Composer
        val columnModifier =
            Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()
        val centerHorizontally = Alignment.CenterHorizontally
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, resolvedContext, 48)
        val keyHash = resolvedContext.compoundKeyHash.hashCode()
        val localMap = resolvedContext.currentCompositionLocalMap
        val materialized = resolvedContext.materialize(columnModifier)
        val factory = NodeSetters.nodeFactory
        resolvedContext.startReusableNode()
        if (resolvedContext.inserting) {
            resolvedContext.createNode(factory)
        } else {
            resolvedContext.useNode()
        }
        Composables.update(columnPolicy, NodeSetters.setMeasurePolicy, resolvedContext)
        Composables.update(localMap, NodeSetters.setLocalMap, resolvedContext)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (resolvedContext.inserting || resolvedContext.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(keyHash, resolvedContext, keyHash, setKeyHash)
        }
        Composables.update(materialized, NodeSetters.setModifier, resolvedContext)
        val root = Modifier
        // The spacers split the free height 443 to 56: with 499 dp free, 443 go above the image
        // and 56 below it, which places the image low on the screen.
        Layouts.spacer(with(ColumnScopeInstance) { root.weight(443.0f) }, resolvedContext)
        val painter = Painters.painter(R.drawable.icon_intro_image, 6, resolvedContext)
        // The height follows from the aspect ratio: 156 / 1.2313433 ≈ 126.7.
        val modifier =
            root.width(156.dp).aspectRatio(1.2313433f)
        // The action is keyed only on iconManager by equality. The MutableState from context is
        // captured when the action is first built.
        val invalid = resolvedContext.changed(iconManager)
        var onClick = resolvedContext.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = VerdictAction(8, iconManager, context)
            resolvedContext.updateRememberedValue(onClick)
        }
        ImageComposables.image(
            painter,
            null,
            ClickKit.noRippleClickable(3, modifier, onClick as () -> Any?, false),
            null,
            null,
            0.0f,
            null,
            resolvedContext,
            48,
            120,
        )
        Layouts.spacer(with(ColumnScopeInstance) { root.weight(56.0f) }, resolvedContext)
        resolvedContext.endGroup(true)
        return Unit
    }

    /**
     * Shows the sound dialog. Its Mood comes from showDialog's value, or from incomingRingtone's
     * value when that one is null.
     */
    private fun renderEmptyStateDialog(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val showDialog = data as MutableState<Any?>
        val incomingRingtone = context as MutableState<Any?>
        p1 as AnimatedVisibilityScope
        val state = p2 as Composer
        // Both actions are remembered once with no key, so later compositions reuse the first
        // DismissAction and NoOpAction.
        var dismissSlot = state.rememberedValue()
        val empty = Composer.Empty
        if (dismissSlot === empty) {
            dismissSlot = DismissAction(13, showDialog)
            state.updateRememberedValue(dismissSlot)
        }
        val onDismissRequest = dismissSlot as () -> Any?
        var openSlot = state.rememberedValue()
        if (openSlot === empty) {
            openSlot = NoOpAction(18)
            state.updateRememberedValue(openSlot)
        }
        val onOpenRingtone = openSlot as () -> Any?
        val ringtone = showDialog.value as Mood?
        SupportKit.soundDialog(
            onDismissRequest,
            onOpenRingtone,
            ringtone ?: incomingRingtone.value as Mood?,
            state,
            54,
            0,
        )
        return Unit
    }

    /**
     * Shows a white card with two rows, a streak row and a total-done row, separated by a thin
     * line. Each row has a label, a weighted spacer and a constraint layout fed by its own State.
     */
    private fun renderStatRows(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val streakState = data as State<Any?>
        val totalDoneState = context as State<Any?>
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        StatsFragment.stable
        val neverEqual = neverEqualPolicy<Any?>()
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val root = Modifier
            val fillWidth = root.fillMaxWidth()
            val cardInset = 16f
            // The card is inset by 16 on all sides and has a white background with corner radius
            // 20; the rows reuse that 20 as their own padding.
            val padded = Paddings.paddingAll(fillWidth, cardInset)
            val white = Colors.white
            val rowPadding = 20f
            val card = padded.background(white, RoundedCorners.of(rowPadding))
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(card)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            Composables.update(columnPolicy, setPolicy, composer)
            val setLocalMap = NodeSetters.setLocalMap
            Composables.update(localMap, setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Composables.update(materialized, setModifier, composer)

            val firstRowModifier = Paddings.paddingAll(root, rowPadding)
            val centerVertically = Alignment.CenterVertically
            val start = Arrangements.start
            val firstRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            val firstRowHash = composer.compoundKeyHash.hashCode()
            val firstRowLocalMap = composer.currentCompositionLocalMap
            val firstRowMaterialized = composer.materialize(firstRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(firstRowPolicy, setPolicy, composer)
            Composables.update(firstRowLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != firstRowHash) {
                NodeHelpers.updateKeyHash(firstRowHash, composer, firstRowHash, setKeyHash)
            }
            Composables.update(firstRowMaterialized, setModifier, composer)
            val title = SupportKit.stringOf(R.string.stat_row_streak, composer)
            val bodyStyle = AppTextStyles.body
            val black = Colors.black
            TextComposables.text(
                title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                Style.copyOf(bodyStyle, black, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer,
                0,
                0,
                65534,
            )
            val rowScope = RowScopeImpl.instance
            // The weighted spacer takes the free width, which pushes the constraint layout to the
            // row's end.
            Layouts.spacer(RowScopeImpl.weight(rowScope, root, 1.0f), composer)
            // The two replace groups, with the inner one closed at once, bracket the constraint
            // layout's slots. The same keys go to Remembers.startGroups in the picker popup.
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endGroup(false)
            val densityLocal = Locals.density
            val density = composer.consume(densityLocal) as Density
            // The slot reads follow the same fixed sequence as in the picker popup, and the same
            // rule holds: any reorder shifts every later slot.
            val measurerSlot = composer.rememberedValue()
            val empty = Composer.Empty
            val measurer =
                (if (measurerSlot === empty) Remembers.measurer(density, composer) else measurerSlot) as Measurer
            val scopeSlot = composer.rememberedValue()
            val layoutScope = (if (scopeSlot === empty) Remembers.layoutScope(composer) else scopeSlot) as ConstraintLayoutScope
            var remeasureSlot = composer.rememberedValue()
            if (remeasureSlot === empty) {
                remeasureSlot = Composables.newMutableState(false)
                composer.updateRememberedValue(remeasureSlot)
            }
            val remeasureRequested = remeasureSlot as MutableState<Any?>
            val changerSlot = composer.rememberedValue()
            val changer =
                (if (changerSlot === empty) Remembers.layoutChanger(layoutScope, composer) else changerSlot) as ConstraintSetForInlineDsl
            var triggerSlot = composer.rememberedValue()
            if (triggerSlot === empty) {
                triggerSlot = Remembers.rememberState(Unit, neverEqual, composer)
            }
            val trigger = triggerSlot as MutableState<Any?>
            val policyInvalid = composer.changedInstance(measurer) or composer.changed(257)
            var policySlot = composer.rememberedValue()
            if (policyInvalid || policySlot === empty) {
                policySlot = MeasureBlock(trigger, measurer, changer, remeasureRequested, 12)
                composer.updateRememberedValue(policySlot)
            }
            val policy = policySlot as MeasurePolicy
            var invalidateSlot = composer.rememberedValue()
            if (invalidateSlot === empty) {
                invalidateSlot = InvalidateBlock(remeasureRequested, changer, 12)
                composer.updateRememberedValue(invalidateSlot)
            }
            val onInvalidate = invalidateSlot as () -> Any?
            val semanticsInvalid = composer.changedInstance(measurer)
            var semanticsSlot = composer.rememberedValue()
            if (semanticsInvalid || semanticsSlot === empty) {
                semanticsSlot = SemanticsBlock(measurer, 12)
                composer.updateRememberedValue(semanticsSlot)
            }
            MeasureLayouts.layout(
                Semantics.apply(root, false, semanticsSlot as (Any?) -> Any?),
                Lambdas.remember(1200550679, StatRowContent(trigger, layoutScope, onInvalidate, streakState, 0), composer),
                policy,
                composer,
                48,
            )
            composer.endGroup(false)
            // Closes the first row's constraint group and then the first row node.
            composer.endGroup(true)

            // Draws the divider line: 1 tall, 5% black, across the full width, inset by cardInset.
            Boxes.box(
                Paddings.paddingSymmetric(root.fillMaxWidth(), cardInset, 0.0f, 2).height(1.dp).background(
                    Colors.withAlpha(0.05f, black),
                    RectangleShape,
                ),
                composer,
                0,
            )

            val secondRowModifier = Paddings.paddingAll(root, rowPadding)
            val secondRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
            val secondRowHash = composer.compoundKeyHash.hashCode()
            val secondRowLocalMap = composer.currentCompositionLocalMap
            val secondRowMaterialized = composer.materialize(secondRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Composables.update(secondRowPolicy, setPolicy, composer)
            Composables.update(secondRowLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != secondRowHash) {
                NodeHelpers.updateKeyHash(secondRowHash, composer, secondRowHash, setKeyHash)
            }
            Composables.update(secondRowMaterialized, setModifier, composer)
            TextComposables.text(
                SupportKit.stringOf(R.string.stat_row_total_done, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                Style.copyOf(bodyStyle, black, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer,
                0,
                0,
                65534,
            )
            Layouts.spacer(RowScopeImpl.weight(rowScope, root, 1.0f), composer)
            composer.startReplaceGroup(-1003410150)
            composer.startReplaceGroup(212064437)
            composer.endGroup(false)
            val secondDensity = composer.consume(densityLocal) as Density
            val secondMeasurerSlot = composer.rememberedValue()
            val secondMeasurer =
                (if (secondMeasurerSlot === empty) Remembers.measurer(secondDensity, composer) else secondMeasurerSlot)
                    as Measurer
            val secondScopeSlot = composer.rememberedValue()
            val secondLayoutScope =
                (if (secondScopeSlot === empty) Remembers.layoutScope(composer) else secondScopeSlot) as ConstraintLayoutScope
            var secondRemeasureSlot = composer.rememberedValue()
            if (secondRemeasureSlot === empty) {
                secondRemeasureSlot = Composables.newMutableState(false)
                composer.updateRememberedValue(secondRemeasureSlot)
            }
            val secondRemeasureRequested = secondRemeasureSlot as MutableState<Any?>
            val secondChangerSlot = composer.rememberedValue()
            val secondChanger =
                (
                    if (secondChangerSlot === empty) {
                        Remembers.layoutChanger(secondLayoutScope, composer)
                    } else {
                        secondChangerSlot
                    }
                ) as ConstraintSetForInlineDsl
            val secondTriggerSlot = composer.rememberedValue()
            val secondTrigger =
                (
                    if (secondTriggerSlot === empty) {
                        Remembers.rememberState(Unit, neverEqual, composer)
                    } else {
                        secondTriggerSlot
                    }
                ) as MutableState<Any?>
            val secondPolicyInvalid = composer.changedInstance(secondMeasurer) or composer.changed(257)
            var secondPolicySlot = composer.rememberedValue()
            if (secondPolicyInvalid || secondPolicySlot === empty) {
                val block = MeasureBlock(secondTrigger, secondMeasurer, secondChanger, secondRemeasureRequested, 13)
                composer.updateRememberedValue(block)
                secondPolicySlot = block
            }
            val secondPolicy = secondPolicySlot as MeasurePolicy
            var secondInvalidateSlot = composer.rememberedValue()
            if (secondInvalidateSlot === empty) {
                secondInvalidateSlot = InvalidateBlock(secondRemeasureRequested, secondChanger, 13)
                composer.updateRememberedValue(secondInvalidateSlot)
            }
            val secondOnInvalidate = secondInvalidateSlot as () -> Any?
            val secondSemanticsInvalid = composer.changedInstance(secondMeasurer)
            var secondSemanticsSlot = composer.rememberedValue()
            if (secondSemanticsInvalid || secondSemanticsSlot === empty) {
                secondSemanticsSlot = SemanticsBlock(secondMeasurer, 13)
                composer.updateRememberedValue(secondSemanticsSlot)
            }
            MeasureLayouts.layout(
                Semantics.apply(root, false, secondSemanticsSlot as (Any?) -> Any?),
                Lambdas.remember(
                    1200550679,
                    StatRowContent(secondTrigger, secondLayoutScope, secondOnInvalidate, totalDoneState, 1),
                    composer,
                ),
                secondPolicy,
                composer,
                48,
            )
            // Must balance the groups still open at this point: the second row's -1003410150
            // group, the second row node and the card column node.
            NodeHelpers.endGroups(composer, false, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Sets a typeface span on the Spannable from data over start until end. It resolves the
     * typeface from the SpanStyle's font attributes through the resolver held in the payload.
     */
    private fun setTypefaceSpan(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val text = data as Spannable
        val payload = context as SpanPayload
        val annotation = p1 as SpanStyle
        val start = p2 as Int
        val end = p3 as Int

        val family = annotation.fontFamily
        // Missing attributes get defaults: weight Normal, style value 0, and a synthesis value of
        // 65535, which sets every synthesis bit.
        val weight = annotation.fontWeight ?: FontWeight.Normal
        val styleValue = annotation.fontStyle?.value ?: 0
        val synthesisValue = annotation.fontSynthesis?.value ?: 65535
        val resolver = payload.resolver as FontResolver
        val result = (resolver.loader as FontFamily.Resolver).resolve(family, weight, FontStyle(styleValue), FontSynthesis(synthesisValue))
        val typeface: Typeface
        // A result that is not ImmutableResolved is wrapped in a CachedTypeface linked to the
        // previous cache head, and the resolver's cache then points at the new wrapper, building a
        // chain. The typeface is read from the wrapper; an immutable result is used directly.
        if (result !is ImmutableResolved) {
            val previous = resolver.cache
            val cached = CachedTypeface(result, previous)
            resolver.cache = cached
            typeface = cached.typeface as Typeface
        } else {
            typeface = result.value as Typeface
        }

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // covered. The span covers start up to, but not including, end.
        text.setSpan(
            TypefaceSpanImpl(typeface, 1),
            start,
            end,
            33,
        )
        return Unit
    }
}
