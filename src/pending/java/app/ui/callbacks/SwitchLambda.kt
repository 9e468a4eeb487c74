/*
 * Implements one Function1 that holds five positional captured values plus a kind code, and on
 * each invoke casts those values back to the types that kind expects and runs one of fifteen
 * branches. Several branches fill Compose lazy list or grid scopes, and others react to focus
 * changes, draw a text cursor, apply a drag delta, track navigation, wire up an animation view or
 * register a timer observer. The secondary constructors reorder their arguments into the five
 * slots and, except one, fix the kind, so each branch's slot reads must match the constructor that
 * built the instance. The instance keeps no mutable state of its own; it reads and writes only the
 * states, refs and objects it was given.
 */
package app.ui.callbacks

import app.coroutine.work.L0_2
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.alarm.edit.EditGoalUnitDialog
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalCountUnitGroup
import app.alarm.edit.GoalSettingComposables
import app.alarm.edit.UnitOptionItem
import app.alarm.edit.UnitPickerViewModel
import app.alarm.edit.UnitSectionTitle
import app.calendar.AnimatorUpdateHandler
import config.RemoteConfig
import alarm.schedule.edit.ContentLambda
import discover.DiscoverComposables
import app.detail.compose.DiscoverLambda
import app.dispose.DisposeHandle
import animation.StatusBlinkCoroutine
import app.entries.FeedItemContent
import app.discover.DiscoverFeed
import app.grid.GridSpanProvider
import app.lists.ItemTypeGetter
import app.lists.PromptItemContent
import app.lottie.AnimationEndListener
import app.lottie.LottiePlayer
import app.lottie.MappedFontDelegate
import app.routine.edit.RoutineEditViewModel
import app.scroll.ListVisibility
import app.actions.DiscoverSectionContent
import app.shorts.FeedComposables
import app.shorts.LazyItemLambda
import stats.StatTask
import app.stats.StatOverviewContent
import app.streak.StreakStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import pomodoro.ui.PomodoroTickObserver
import pomodoro.ui.PomodoroTimer

// Shared callback whose body is chosen by [kind]; the captured values are stored positionally.
class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 4 instance, storing scope first, map second, listState third, selected fourth
     * and items fifth, which is the slot order branch 4 reads back.
     */
    constructor(
        items: List<*>,
        selected: State<*>,
        scope: CoroutineScope,
        map: Map<*, *>,
        listState: LazyListState,
    ) : this(scope, map, listState, selected, items, 4)

    /**
     * Keeps the caller's kind and puts the callback in the third slot with the two states in
     * fourth and fifth, which is the layout branches 1 and 2 cast from.
     */
    constructor(
        function: Function1<*, *>,
        firstValue: Any?,
        secondValue: Any?,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        kind: Int,
    ) : this(firstValue, secondValue, function, fourthState, fifthState, kind)

    /**
     * Builds a kind 13 instance with the timer first, secondState second and onTick third,
     * matching the casts in branch 13.
     */
    constructor(
        onTick: Function1<*, *>,
        timer: PomodoroTimer,
        fourthState: MutableState<*>,
        secondState: MutableState<*>,
        fifthState: MutableState<*>,
    ) : this(timer, secondState, onTick, fourthState, fifthState, 13)

    /**
     * Builds a kind 11 instance; entries go to the first slot and the navigated flag to the
     * second, swapping the parameter order.
     */
    constructor(
        navigated: Ref.BooleanRef,
        entries: ArrayList<*>,
        lastNavigatedIndex: Ref.IntRef,
        controller: h4.f_2,
        args: Bundle?,
    ) : this(entries, navigated, lastNavigatedIndex, controller, args, 11)

    /**
     * Builds a kind 14 instance, which is handled by the else branch, with the dialog first and
     * recentUnits moved to the fourth slot.
     */
    constructor(
        recentUnits: MutableState<*>,
        dialog: EditGoalUnitDialog,
        viewModel: UnitPickerViewModel,
        selection: MutableState<*>,
        allUnits: MutableState<*>,
    ) : this(dialog, viewModel, selection, recentUnits, allUnits, 14)

    /**
     * Builds a kind 10 instance; onValueChange is moved into the third slot and textInput and
     * state shift to fourth and fifth.
     */
    constructor(
        value: TextFieldValue,
        holder: g0.b,
        textInput: p1.j_2,
        state: Bf.b,
        onValueChange: Function1<*, *>,
    ) : this(value, holder, onValueChange, textInput, state, 10)

    /**
     * Builds a kind 9 instance with items first, feed second, onItemClick third, sections fourth
     * and topics fifth.
     */
    constructor(
        feed: DiscoverFeed,
        items: ArrayList<*>,
        sections: ArrayList<*>,
        onItemClick: Function1<*, *>,
        topics: ArrayList<*>,
    ) : this(items, feed, onItemClick, sections, topics, 9)

    /**
     * The input's type depends on kind, and a kind paired with slots of other types fails at the
     * casts with ClassCastException. Most branches return Unit; kind 6 returns a Boolean, kind 12
     * the animation view and kind 13 a DisposeHandle.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val entries = first as ArrayList<*>
                val pair = second as Pair<*, *>
                val onSelect = third as Function1<*, *>
                val state = fourth as State<*>
                val groups = fifth as List<*>
                val scope = input as LazyListScope
                // The order of the item calls sets the display order: static header, the header
                // content built from pair and groups, a divider, then one row per entry.
                scope.item(content = LazyListItems.header)
                scope.item(content = composableLambdaInstance(-1228351229, true, HeaderItemContent(pair, onSelect, state, groups, 0)))
                scope.item(content = LazyListItems.divider)

                // The count is taken when this scope is filled, and the null key means rows are
                // identified by position rather than by entry.
                val count = entries.size
                val contentType = ListItemGetter(0, entries)
                val itemContent = LazyItemContent(entries, pair, onSelect, 0)
                scope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(802480018, true, itemContent),
                )
                return Unit
            }
            1 -> {
                val isValid = third as (String) -> Boolean
                val text = first as String
                val wasFocused = second as MutableState<Boolean>
                val currentText = fourth as MutableState<String>
                val focusedOnce = fifth as MutableState<Boolean>
                val focusState = input as FocusState
                // Restores the original text only on a focused-to-unfocused transition with an
                // invalid value; for example, if the user clears the field and leaves it while
                // isValid("") is false, currentText becomes text again.
                if (wasFocused.value && !focusState.isFocused && !isValid(currentText.value)) {
                    currentText.value = text
                }
                // Set on the first unfocused-to-focused transition; nothing here resets it to
                // false.
                if (!wasFocused.value && focusState.isFocused) {
                    focusedOnce.value = true
                }
                // Storing the current focus is what lets the next call detect a transition, so it
                // must come after both checks.
                wasFocused.value = focusState.isFocused
                return Unit
            }
            2 -> {
                val onFocusChange = third as (Boolean) -> Any?
                val viewModel = first as RoutineEditViewModel
                val defaultText = second as String
                val wasFocused = fourth as MutableState<Boolean>
                val currentText = fifth as State<String>
                val focusState = input as FocusState
                // The callback is told of every focus event, including repeated ones, before any
                // text is restored.
                onFocusChange(focusState.isFocused)
                // Text is blank when its trimmed length is zero; for example, "   " trims to ""
                // and causes the default text to be applied when focus is lost.
                if (wasFocused.value && !focusState.isFocused && currentText.value.trim().length == 0) {
                    viewModel.applyText(defaultText)
                }
                wasFocused.value = focusState.isFocused
                return Unit
            }
            3 -> {
                val viewModel = first as RoutineEditViewModel
                val defaultText = second as String
                val focusManager = third as FocusManager
                val currentText = fourth as State<String>
                val focused = fifth as MutableState<Boolean>
                // Handles a finish action: blank text falls back to the default, then the focused
                // flag is cleared and focus is dropped from the field.
                if (currentText.value.trim().length == 0) {
                    viewModel.applyText(defaultText)
                }
                focused.value = false
                focusManager.clearFocus()
                return Unit
            }
            4 -> {
                val items = fifth as List<*>
                val selected = fourth as State<*>
                val coroutineScope = first as CoroutineScope
                val map = second as Map<*, *>
                val listState = third as LazyListState
                val scope = input as LazyListScope
                // One row per item with null keys, content types from ItemTypeGetter kind 3, and a
                // footer added after all rows.
                scope.items(
                    items.size,
                    null,
                    ItemTypeGetter(3, items),
                    composableLambdaInstance(802480018, true, DiscoverLambda(items, selected, items, coroutineScope, map, listState)),
                )
                scope.item(content = DiscoverComposables.footer)
                return Unit
            }
            5 -> {
                val listState = first as LazyListState
                val coroutineScope = second as CoroutineScope
                val visibility = third as MutableState<ListVisibility>
                val blinkState = fourth as MutableState<*>
                val shownCount = fifth as MutableIntState
                val visible = input as Boolean
                // Records the first visible index together with the new visibility, on both true
                // and false.
                visibility.value = ListVisibility(listState.firstVisibleItemIndex, visible)
                if (visible) {
                    // A blink coroutine is launched each time visibility is reported true, while
                    // shownCount only moves from 0 to 1 once and stays there afterwards.
                    coroutineScope.launch(block = StatusBlinkCoroutine(blinkState, null, 2))
                    if (shownCount.intValue == 0) {
                        shownCount.intValue = 1
                    }
                }
                return Unit
            }
            6 -> {
                val dragLogic = first as K.f0_2
                val accumulated = second as Ref.ObjectRef<K.Z_2>
                val consumed = third as Ref.FloatRef
                val axis = fourth as K.F0_2
                val pending = fifth as Ref.BooleanRef
                val delta = input as Float
                // When no event is produced, the refs stay untouched and the branch returns false.
                val event = K.f0_2.f(dragLogic.f as Kb.e_2)
                if (event != null) {
                    dragLogic.g(event)
                    // The event is merged into the running accumulated value, and consumed is
                    // recomputed from the merged result rather than added to.
                    val merged = accumulated.element.a(event)
                    accumulated.element = merged
                    consumed.element = axis.g(axis.e(merged.a))
                    pending.element = !K.Y_2.a(consumed.element - delta)
                }
                // The Boolean tells the caller whether an event was taken for this delta.
                return event != null
            }
            7 -> {
                val dismissed = first as MutableState<Boolean>
                val statTask = second as State<StatTask?>
                val fragment = third as TaskStatFragment
                val statistics = fourth as State<*>
                val expanded = fifth as MutableState<*>
                val scope = input as LazyListScope
                // The prompt needs three things: not dismissed, streaks enabled, and either no
                // stat task or one whose total is 0. For example, a null task or total 0 shows it,
                // while a total of 5 hides it.
                if (!dismissed.value) {
                    if (StreakStore.isEnabled()) {
                        var showPrompt = true
                        if (statTask.value != null) {
                            val value = statTask.value
                            if (value == null || value.total() != 0L) {
                                showPrompt = false
                            }
                        }
                        if (showPrompt) {
                            scope.item(content = composableLambdaInstance(-2049251875, true, PromptItemContent(2, dismissed)))
                        }
                    }
                }
                // These three items are added whether or not the prompt was shown.
                scope.item(content = composableLambdaInstance(-1360108990, true, StatOverviewContent(fragment, statistics, statTask, 3)))
                scope.item(content = composableLambdaInstance(342829241, true, ContentLambda(7, fragment, expanded)))
                scope.item(content = composableLambdaInstance(920024954, true, FragmentItemContent(fragment, 4)))
                return Unit
            }
            8 -> {
                val cursorAnimation = first as g0.f_2
                val offsetMapping = second as OffsetMapping
                val value = third as TextFieldValue
                val textState = fourth as X.Y_2
                val cursorBrush = fifth as Brush
                val drawScope = input as ContentDrawScope
                // Content is drawn first so the cursor line lands on top of the text.
                drawScope.drawContent()
                val cursorAlpha = cursorAnimation.c.f()
                // A zero alpha, such as the off phase of a blink, skips the cursor entirely.
                if (cursorAlpha != 0.0f) {
                    val transformedOffset = offsetMapping.originalToTransformed(value.selection.start)
                    val layoutResult = textState.d()
                    // Without a layout result the cursor rect is all zeros, so the line is drawn
                    // at the left edge with no height.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.getCursorRect(transformedOffset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width is floored to whole pixels with a minimum of 1, so a 0.4 px value
                    // still draws 1 px wide.
                    var cursorWidth = floor(drawScope.run { X.j0_2.a.toPx() })
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f
                    }
                    // The cursor centre is clamped between half the width and canvas width minus
                    // half; for example, with width 2 on a 100 px canvas and left 99.5, 100.5 is
                    // capped to 99.
                    var halfWidth = cursorWidth / 2
                    var cursorX = cursorRect.left + halfWidth
                    val maxX = drawScope.size.width - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    if (!(cursorX < halfWidth)) {
                        halfWidth = cursorX
                    }
                    // Odd widths are centred on a half pixel, even widths on a whole pixel.
                    val alignedX = if (cursorWidth.toInt() % 2 == 1) {
                        // For width 3 and a centre of 1.5, floor gives 1 and the line is drawn at
                        // 1.5; even widths use rint, which rounds 2.5 to 2.
                        floor(halfWidth) + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }
                    drawScope.drawLine(
                        cursorBrush,
                        Offset(alignedX, cursorRect.top),
                        Offset(alignedX, cursorRect.bottom),
                        strokeWidth = cursorWidth,
                        alpha = cursorAlpha,
                    )
                }
                return Unit
            }
            9 -> {
                val feed = second as DiscoverFeed
                val items = first as ArrayList<*>
                val sections = fourth as ArrayList<*>
                val onItemClick = third as Function1<*, *>
                val topics = fifth as ArrayList<*>
                val scope = input as LazyListScope
                // The header, sections and topics come first, then up to four shorts rows, then
                // the feed items.
                scope.item(content = FeedComposables.header)
                scope.item(content = composableLambdaInstance(913983167, true, ContentLambda(22, sections, onItemClick)))
                scope.item(content = composableLambdaInstance(-2086565282, true, DiscoverSectionContent(1, topics)))
                // The same remote config flag is read before each shorts row, and a row is added
                // only when the second part of its uploads pair is non-empty.
                if (RemoteConfig.getBoolean("issue-9dwiqsgf0", "video_content", false)) {
                    val shortsUploads = DiscoverFeed.shortsFor("OrganizedShorts")
                    if (!(shortsUploads.second as Collection<*>).isEmpty()) {
                        scope.item(content = composableLambdaInstance(-1985470112, true, LazyItemLambda(shortsUploads, 2)))
                    }
                }
                if (RemoteConfig.getBoolean("issue-9dwiqsgf0", "video_content", false)) {
                    val shortsUploads = DiscoverFeed.shortsFor("VibrantShorts")
                    if (!(shortsUploads.second as Collection<*>).isEmpty()) {
                        scope.item(content = composableLambdaInstance(693789449, true, LazyItemLambda(shortsUploads, 3)))
                    }
                }
                if (RemoteConfig.getBoolean("issue-9dwiqsgf0", "video_content", false)) {
                    val shortsUploads = DiscoverFeed.shortsFor("EmpoweredShorts")
                    if (!(shortsUploads.second as Collection<*>).isEmpty()) {
                        scope.item(content = composableLambdaInstance(1988208296, true, LazyItemLambda(shortsUploads, 0)))
                    }
                }
                if (RemoteConfig.getBoolean("issue-9dwiqsgf0", "video_content", false)) {
                    val shortsUploads = DiscoverFeed.shortsFor("ResilientShorts")
                    if (!(shortsUploads.second as Collection<*>).isEmpty()) {
                        scope.item(content = composableLambdaInstance(-1012340153, true, LazyItemLambda(shortsUploads, 1)))
                    }
                }
                // Feed rows use null keys and content types from ListItemGetter kind 7, with the
                // feed passed to each row's content.
                val count = items.size
                val contentType = ListItemGetter(7, items)
                val itemContent = FeedItemContent(items, onItemClick, feed)
                scope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(802480018, true, itemContent),
                )
                return Unit
            }
            10 -> {
                val value = first as TextFieldValue
                val holder = second as g0.b
                val textInput = fourth as p1.j_2
                val state = fifth as Bf.b
                val onValueChange = third as Function1<*, *>
                val manager = input as g0.o_2
                // Copies the current value, input, state and callback onto the manager on each
                // call, so the manager reflects the latest values.
                val node = holder.a
                manager.h = value
                manager.i = textInput
                manager.c = state
                manager.d = onValueChange
                // When holder.a is null, all three node-derived fields become null instead of
                // keeping their old values.
                manager.e = node?.F
                manager.f = node?.G
                manager.g = if (node != null) Z0.f_2.i(node, a1.j0_2.s) as L0_2 else null
                return Unit
            }
            11 -> {
                val navigated = second as Ref.BooleanRef
                val entries = first as ArrayList<c4.i_2>
                val lastNavigatedIndex = third as Ref.IntRef
                val controller = fourth as h4.f_2
                val args = fifth as Bundle?
                val entry = input as c4.i_2
                // The flag is set even when the entry is not in the list.
                navigated.element = true
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<c4.i_2>
                // Entries from lastNavigatedIndex up to and including the entry are passed on, and
                // the index moves past it; for example, last 0 and entry at 2 gives subList(0, 3),
                // and last becomes 3.
                if (entryIndex != -1) {
                    val nextIndex = entryIndex + 1
                    restoredEntries = entries.subList(lastNavigatedIndex.element, nextIndex)
                    lastNavigatedIndex.element = nextIndex
                } else {
                    // An unknown entry passes an empty list and leaves lastNavigatedIndex
                    // unchanged.
                    restoredEntries = emptyList()
                }
                controller.a(entry.b, args, entry, restoredEntries)
                return Unit
            }
            12 -> {
                val player = first as LottiePlayer
                val fontMap = second as Map<String, Typeface>?
                val onProgress = third as Function1<*, *>
                val onStart = fourth as Function0<*>
                val onEnd = fifth as Function0<*>
                val context = input as Context
                val view = player.view
                // Progress updates go to onProgress, and start and end events go through
                // AnimationEndListener with the player.
                view.addAnimatorUpdateListener(AnimatorUpdateHandler(onProgress, 3))
                view.addAnimatorListener(AnimationEndListener(onStart, player, onEnd))
                // A non-null map replaces the delegate's fonts wholesale with clear then putAll; a
                // null map leaves the view's font delegate unset here.
                if (fontMap != null) {
                    val fontDelegate = MappedFontDelegate(context)
                    val fonts = fontDelegate.fonts
                    fonts.clear()
                    fonts.putAll(fontMap)
                    view.setFontAssetDelegate(fontDelegate)
                }
                // The view is returned so the caller can host it.
                return view
            }
            13 -> {
                val onTick = third as Function1<*, *>
                val timer = first as PomodoroTimer
                val fourthState = fourth as State<*>
                val secondState = second as State<*>
                val fifthState = fifth as State<*>
                val observer = PomodoroTickObserver(onTick, timer, fourthState, secondState, fifthState)
                // The observer is registered globally on PomodoroTimer.observers, so it receives
                // ticks until it is removed.
                PomodoroTimer.observers.register(observer)
                // The returned handle wraps the same observer that was registered, so the caller
                // holds it for disposal.
                return DisposeHandle(observer, 15)
            }
            else -> {
                val recentUnits = fourth as State<List<GoalCountUnit>>
                val dialog = first as EditGoalUnitDialog
                val viewModel = second as UnitPickerViewModel
                val selection = third as MutableState<*>
                val allUnits = fifth as State<List<GoalCountUnit>>
                val scope = input as LazyGridScope
                // The recent section, with a title, one item per unit and a spacer, is added only
                // when recentUnits is non-empty.
                if (!recentUnits.value.isEmpty()) {
                    scope.item(
                        "RecentTitle",
                        GridSpanProvider(15),
                        content = composableLambdaInstance(-2061613341, true, UnitSectionTitle(dialog, 1)),
                    )
                    for (unit in recentUnits.value) {
                        // Keys include the section's group, so a unit in both the recent list and
                        // the full list gets a separate key in each section.
                        val key = unit.keyFor(GoalCountUnitGroup.Recently)
                        scope.item(
                            key,
                            content = composableLambdaInstance(-1198112198, true, UnitOptionItem(dialog, unit, viewModel, selection, 1)),
                        )
                    }
                    scope.item("RecentSpacer", GridSpanProvider(13), content = GoalSettingComposables.spacer)
                }
                // The selection title and the full unit list are added every time, after any
                // recent section.
                scope.item(
                    "SelectionTitle",
                    GridSpanProvider(14),
                    content = composableLambdaInstance(-1047758498, true, UnitSectionTitle(dialog, 0)),
                )
                for (unit in allUnits.value) {
                    val key = unit.keyFor(GoalCountUnitGroup.UnitSelection)
                    scope.item(
                        key,
                        content = composableLambdaInstance(-1573952139, true, UnitOptionItem(dialog, unit, viewModel, selection, 0)),
                    )
                }
                return Unit
            }
        }
    }
}
