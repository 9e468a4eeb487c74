/*
 * Implements one (Any?) -> Any? function object whose behaviour is chosen by the integer caseId
 * fixed at construction; invoke switches on it and casts first, second, third and the argument p1
 * to the types that branch expects. The branches cover rating clicks, disposable-effect
 * registration, lazy list and grid item emission, seeking, an audio sleep timer, text selection
 * and context-menu building, saved-state registration and wheel-picker updates. Passing holders of
 * the wrong types is not caught at construction; it surfaces as a ClassCastException when invoke
 * runs. Most branches return Unit, while the effect-style branches return a cleanup or result
 * object built from their captured values.
 */
package app.routine.detail

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.animation2.AnimationCoroutine
import animation.DisposeAction
import appcore.AppContextProvider
import app.audio.AudioPlayerViewModel
import app.ui.callbacks.LazyItemLambda
import app.ui.callbacks.ReflectionItemContent
import callbacks.RemoveObserverAction
import app.ui.callbacks.SortComparator
import challenge.ChallengeFragment
import app.challenge.ChallengeListItemRenderer
import app.challenge.SwitchedLambda
import channels.ChannelHolder
import clip.ClipEntry
import app.coroutine.work.Releasable
import app.coroutine.work.ReleasableImpl
import clipboard.Clipboard
import composable.ComposableBlock
import contextmenu.MenuAction
import contextmenu.MenuGroup
import contextmenu.MenuKind
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.debug.AuthButtonsItem
import app.debug.LoginFragment
import app.debug.StatefulButtonItem
import app.discover.DiscoverFeed
import app.discover.DiscoverHabitEditFragment2
import disposables.DisposableEffectResult
import format.Brush
import geometry.SizeHolder
import grid.GridScope
import app.guide2.GuideCheckInFragment
import habit.model.HabitItemData
import app.habit.detail.HabitDetailFragment
import app.habit.ui.HabitItemsKt
import app.handlers.CalendarContent
import app.handlers.CallbackLambda
import app.challenge.ui.ComposeIndexLambda
import layout.PressState
import layout.ScreenHost
import layout.ScreenSize
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog
import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import app.dispatch.ListItemGetter
import lists.ListScope
import app.charrange.MathUtils
import menu.ActionHost
import motivation.MotivationCatalog
import motivation.MotivationStyles
import navhost.ItemHolder
import app.navigation.AlarmScheduler
import app.coroutine3.GuideStateObserver
import app.context.AppContext
import pomodoro.ui.TimerFragment
import pomodoro.ui.TimerStore2
import app.db.dao.RoomQueryFunction
import routine.RoutineTimer
import routine.RoutineViewModel
import app.core2.DisposableEffectScope
import app.core2.IntState
import runtime.MutableState
import app.core2.MutableState2
import app.core2.Progress
import app.savedstate.FilterHolder
import app.savedstate.SavedStateHolder
import selection.SelectionController
import snapshot.StateList
import sources.ItemSource
import dao.RoomQueryLambda
import app.streak.StreakObserver
import app.datastore.SuspendTask
import text.AnnotatedText
import text.CodecUtils
import textactions.ActionLambda
import app.coroutine4.MultiStepCoroutine
import textactions.SelectionCallback
import textactions.TextState
import app.effects.DispatchingCallback
import app.brinotor.BrinoTor
import transform.PlainText
import app.util.Helpers
import app.image.VideoController
import viewmodels.ViewModelLazy
import app.ui.util.ViewUtils
import ui.wheel.WheelPickerView
import kotlin.jvm.internal.Ref

/**
 * One function object shared by many call sites; [caseId] selects which body runs
 * and [first], [second] and [third] hold that body's captured values.
 */
class DispatchingLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; values 0 to 22 have their own bodies and any other value falls
     * through to the wheel-picker branch.
     */
    val caseId: Int
    /**
     * Captured values whose meaning depends on caseId; invoke casts each to the type its branch
     * needs, so they must match the constructor call that chose caseId.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(caseId: Int, first: Any?, second: Any?, third: MutableState2) {
        // This form requires third to be a MutableState2; branches that read third as another type
        // need the (first, second, third, caseId) constructor.
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * p1 is read per branch as an Int rating, a Boolean result, a text offset, a nullable owner, a
     * list or grid scope, a packed position, a minute count, a press, a menu host, a Long
     * position, an effect scope or a picker view.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Rating callback: p1 is the chosen star count, e.g. 4 gives an answer value built
                // from 4 and " star", which is logged with the routine id before the count is kept
                // in state and settings.
                val routineId = first as String
                val callback = second as DiscoverFeed
                val state = third as MutableState2
                val score = p1 as Int
                // The "Answer" value is built from the newly selected star count.
                val metric = Brush.concat(
                    score,
                    " star",
                )
                val payload = mapOf(
                    Pair("Answer", metric),
                    Pair("routineID", routineId),
                )
                val trackerScope = BrinoTor.scope
                val message = Helpers.concatChecked("Content_Evaluation_Clicked", "event: ", "Content_Evaluation_Clicked", "message", payload)
                com.bumptech.glide.c_2.w().core.log(message)
                state.value = score
                // The settings key embeds the routine id, e.g. routine r1 saves under
                // graphRateStar_r1, so ratings for different routines are stored separately.
                callback.getSettings().putInt(score, "graphRateStar_$routineId")
                Unit
            }
            1 -> {
                // Adds the scheduler to the list first, then returns a DisposeAction holding the
                // cancel source, the scheduler and the list instead of Unit.
                val disposables = first as StateList
                val alarm = second as AlarmScheduler
                val cancel = third as ItemSource
                disposables.add(alarm)
                DisposeAction(cancel, alarm, disposables)
            }
            2 -> {
                // p1 reports success: true activates the timer and releases src when one was
                // given, false deactivates the view model instead; src is cast to ReleasableImpl,
                // so it must be that implementation.
                val disposable = first as RoutineTimer
                val src = second as Releasable?
                val viewModel = third as RoutineViewModel
                val ok = p1 as Boolean
                if (ok) {
                    RoutineTimer.activate(disposable)
                    if (src != null) {
                        (src as ReleasableImpl).release()
                    }
                } else {
                    RoutineViewModel.deactivate(viewModel)
                }
                Unit
            }
            3 -> {
                // Click handler for annotated text: p1 is the character offset, and the lookup
                // uses a zero-length range at that offset with the "More" tag.
                val annotated = first as AnnotatedText
                val open = third as MutableState2
                val update = second as () -> Unit
                val offset = p1 as Int
                val range = annotated.annotationsAt(offset, offset, "More").firstOrNull()
                // Only the first matching annotation counts; if none covers the offset the state
                // stays unchanged and update is not run.
                if (range != null) {
                    open.value = true
                    update.invoke()
                }
                Unit
            }
            4 -> {
                // Registration happens only when p1 is non-null and no pending operation in the
                // holder has a first component equal to the fragment's value; otherwise the branch
                // returns without side effects.
                val snackbar = first as ItemHolder
                val message = second as Fragment
                val owner = third as AlarmScheduler
                val owner2 = p1 as androidx.lifecycle.y_2?
                val hasData = snackbar.pendingOps.any { it.first == message.O_3 }
                if (owner2 != null && !hasData) {
                    val comp = message.v()
                    // initialize runs before registry is read, and the observer from the holder's
                    // factory for this scheduler is added only when the state check passes.
                    comp.initialize()
                    val lifecycle = comp.registry
                    if (lifecycle.e.a(androidx.lifecycle.s_2.CREATED)) {
                        lifecycle.k(snackbar.observerFactory.invoke(owner) as androidx.lifecycle.x_2)
                    }
                }
                Unit
            }
            5 -> {
                // Fills a lazy grid with one fixed leading item for the fragment and listener,
                // then one item per element of the list in unit, e.g. a three-element list yields
                // four items in all.
                val fragment = first as ChallengeFragment
                val listener = second as IntState
                val unit = third as MutableState2
                val scope = p1 as GridScope
                GridScope.itemWithDefaults(
                    scope,
                    null,
                    RoomQueryLambda(13),
                    ComposableBlock(
                        1740782191,
                        true,
                        ChallengeListItemRenderer(fragment, listener, 0),
                    ),
                    5,
                )

                // unit.value must hold a List; its size drives the item count and the same list is
                // captured by the key getter and the item content.
                val list = unit.value as List<*>
                scope.items(
                    list.size,
                    null,
                    ListItemGetter(26, list),
                    ComposableBlock(
                        -1117249557,
                        true,
                        LazyItemLambda(list, fragment, unit, 8),
                    ),
                )
                Unit
            }
            6 -> {
                // Seek from a pointer position: x is divided by the width and clamped to 0..1,
                // e.g. x 270 on width 1080 gives 0.25, so a 200000 ms track seeks to 50000 ms.
                val args = first as ScreenHost
                val handlers = second as VideoController
                val holder = third as Progress
                // x coordinate kept in the upper 32 bits of the packed offset
                val x = Float.fromBits(((p1 as SizeHolder).packedValue shr 32).toInt())
                // The width sits as an integer in the upper half of the packed size, unlike the
                // position which holds float bits, so it is converted with toFloat rather than
                // fromBits.
                val total = ((args as ScreenSize).size shr 32).toInt().toFloat()
                val fraction = MathUtils.clamp(x / total, 0f, 1f)
                holder.setFloatValue(fraction)
                val player = handlers.player
                // toLong truncates the product; the seek keeps the player on its current item
                // index.
                val position = (fraction * player.duration()).toLong()
                player.seekTo(player.currentIndex(), position, false)
                Unit
            }
            7 -> {
                // Emits one list item per timer option, read from the dialog's state when this
                // runs; each item gets the dialog, listener, state and whole list.
                val dialog = first as AudioTimerDialog
                val listener = second as Function1<*, *>
                val state = third as MutableState2
                val scope = p1 as ListScope
                val list = dialog.timerOptions.value as List<*>
                scope.items(
                    list.size,
                    null,
                    ListItemGetter(28, list),
                    ComposableBlock(
                        802480018,
                        true,
                        CalendarContent(2, dialog, listener, state, list),
                    ),
                )
                Unit
            }
            8 -> {
                // Sleep timer: any queued stopTimer callback is removed first, so at most one is
                // ever pending; a positive minute count then schedules it and records the end
                // time, while zero or less resets the end time to 0.
                val viewModel = first as AudioPlayerViewModel
                val lifecycleScope = second as CoroutineScope
                val dialog = third as AudioTimerDialog
                val delay = p1 as Int
                val timerEndTime = viewModel.timerEnd
                AppContext.mainHandler.removeCallbacks(
                    viewModel.stopTimer,
                )
                if (delay > 0) {
                    // minutes to milliseconds
                    val millis = delay * 60 * 1000L
                    AppContext.mainHandler.postDelayed(
                        viewModel.stopTimer,
                        millis,
                    )
                    timerEndTime.updateState(
                        null,
                        System.currentTimeMillis() + millis,
                    )
                } else {
                    timerEndTime.updateState(null, 0L)
                }
                // Runs in both cases, after the timer state is settled, launching the dialog task
                // on the lifecycle scope.
                CoroutineBuilders.launch(
                    lifecycleScope,
                    null,
                    null,
                    SuspendTask(2, dialog, null),
                    3,
                )
                Unit
            }
            9 -> {
                // Press handler that selects at the press position and marks the press as handled.
                val selection = first as SelectionController
                val clip = second as Clipboard?
                val handled = third as Ref.BooleanRef
                val text = p1 as PressState
                val offset = text.position
                val state = selection.textState as TextState
                val canEdit = state.layoutState
                // All four conditions must hold: focus, non-empty text, a layout state and a
                // layout result; otherwise the press is left unconsumed and the flag keeps its
                // value.
                val copy = state.isFocused() && state.textValue().annotated.text.isNotEmpty() && canEdit != null && canEdit.layoutResult() != null
                if (copy) {
                    selection.selectAt(state.textValue(), offset, false, clip)
                    text.consume()
                    // Setting the shared flag lets the caller see that this press was handled
                    // here.
                    handled.element = true
                }
                Unit
            }
            10 -> {
                // Builds the text context menu between two separators, adding each action only
                // when it applies: Cut needs a non-collapsed selection in an editable field
                // without the PlainText transformation, Copy the same without the editable check,
                // Paste an editable field holding text, Select All a partial selection, and
                // Autofill an editable field with a collapsed selection.
                val textState = first as TextState
                val scope = second as CoroutineScope
                val context = third as Context
                val menu = p1 as ActionHost
                val adapter = menu.actions
                val adapter2 = menu.actions
                adapter.add(MenuGroup.separator)
                val label = context.getResources()
                val selection = !CodecUtils.isCollapsed(textState.textValue().selection) &&
                    textState.editable.value as Boolean &&
                    !(textState.transformation is PlainText)
                // Cut, Copy and Paste each wrap an ActionLambda variant in SwitchedLambda with the
                // scope and then in DispatchingCallback case 24; these are built even when the
                // item is not added.
                val onSelect = ActionLambda(1, textState, null)
                val select = SwitchedLambda(scope, onSelect)
                val cut = context.getResources()
                val onClick = DispatchingCallback(24, select, null)
                if (selection) {
                    adapter2.add(MenuAction(MenuKind.CUT, label.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, onClick))
                }
                val cutLabel = !CodecUtils.isCollapsed(textState.textValue().selection) &&
                    !(textState.transformation is PlainText)
                val select1 = ActionLambda(2, textState, null)
                val select2 = SwitchedLambda(scope, select1)
                val copy = context.getResources()
                val onClick1 = DispatchingCallback(24, select2, null)
                if (cutLabel) {
                    adapter2.add(MenuAction(MenuKind.COPY, label.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, onClick1))
                }
                // A read-only field yields null here, so Paste is never offered for it.
                val paste = if (textState.editable.value as Boolean) {
                    textState.clipEntry.value as ClipEntry?
                } else {
                    null
                }
                val copyLabel = paste != null && paste.clipData
                    .description.hasMimeType("text/*")
                val select3 = ActionLambda(3, textState, null)
                val select4 = SwitchedLambda(scope, select3)
                val paste1 = context.getResources()
                val onClick2 = DispatchingCallback(24, select4, null)
                if (copyLabel) {
                    adapter2.add(MenuAction(MenuKind.PASTE, label.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, onClick2))
                }
                // Select All is hidden once the selection spans the whole text, e.g. all 12
                // characters of a 12-character field.
                val pasteLabel = CodecUtils.selectionLength(textState.textValue().selection) !=
                    textState.textValue().annotated.text.length
                val onClick3 = SelectionCallback(textState, 0)
                val onClick4 = SelectionCallback(textState, 1)
                val pasteLabel1 = context.getResources()
                // Select All hands two selection callbacks, variants 1 and 0, to one
                // DispatchingCallback, where the other items pass one callback and null.
                val onClick5 = DispatchingCallback(24, onClick4, onClick3)
                if (pasteLabel) {
                    adapter2.add(MenuAction(MenuKind.SELECT_ALL, label.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, onClick5))
                }
                val autofill = textState.editable.value as Boolean && CodecUtils.isCollapsed(textState.textValue().selection)
                val onClick6 = SelectionCallback(textState, 2)
                val autofill1 = context.getResources()
                val onClick7 = DispatchingCallback(24, onClick6, null)
                if (autofill) {
                    // Autofill uses icon value 0, unlike the other items which use platform
                    // action-mode drawables.
                    adapter2.add(MenuAction(MenuKind.AUTOFILL, label.getString(android.R.string.autofill), 0, onClick7))
                }
                adapter2.add(MenuGroup.separator)
                Unit
            }
            11 -> {
                // Launches a coroutine on the captured scope, built from the channel and state
                // with variant 1.
                val scope = first as CoroutineScope
                val channel = second as ChannelHolder
                val state = third as MutableState2
                CoroutineBuilders.launch(scope, null, null, MultiStepCoroutine(channel, state, null, 1), 3)
                Unit
            }
            12 -> {
                // Disposable effect: registers a StreakObserver built from the three captured
                // values on the shared liveActivityLock and returns a DisposableEffectResult
                // holding that same observer.
                val effect = first as MutableState
                val observer = second as TimerFragment
                val lifecycleOwner = third as MutableState2
                val manager = p1 as DisposableEffectScope
                val refresh = StreakObserver(effect, observer, lifecycleOwner)

                TimerStore2.liveActivityLock.addListener(refresh)

                DisposableEffectResult(refresh, 17)
            }
            13 -> {
                // Effect body that registers nothing itself and returns a DisposeAction with
                // variant 5; note that third is passed before second.
                val resources = first as GuideCheckInFragment
                val manager = third as MutableState2
                val scrollState = second as HabitItemData
                val animator = p1 as DisposableEffectScope
                DisposeAction(resources, manager, scrollState, 5)
            }
            14 -> {
                // Emits a header item with the fixed header style, then one item per row, each
                // rendered with the dialog and the chosen category.
                val rows = first as List<*>
                val state = second as MotivationCategoryDialog
                val showLoading = third as MotivationResourceConfig.MotivationCategory
                val dayState = p1 as ListScope
                ListScope.itemWithDefaults(
                    dayState,
                    null,
                    MotivationStyles.HEADER_STYLE,
                    3,
                )

                dayState.items(
                    rows.size,
                    null,
                    ComposeIndexLambda(9, rows),
                    ComposableBlock(
                        802480018,
                        true,
                        LazyItemLambda(rows, state, showLoading, 11),
                    ),
                )
                Unit
            }
            15 -> {
                // Fills a grid with a leading body-styled item, then one cell per category from
                // the catalog read at this moment.
                val list = first as MotivationThemeDialog
                val state = second as MutableState
                val showClear = third as MutableState
                val count = p1 as GridScope
                GridScope.itemWithDefaults(
                    count,
                    null,
                    RoomQueryFunction(8),
                    MotivationStyles.BODY_STYLE,
                    5,
                )

                val categories = MotivationCatalog.getCategories()
                // These items get a key function built from the categories, where the other item
                // lists in this class pass null.
                count.items(
                    categories.size,
                    CallbackLambda(25, RoomQueryFunction(9), categories),
                    ComposeIndexLambda(10, categories),
                    ComposableBlock(
                        -1117249557,
                        true,
                        CalendarContent(3, list, state, showClear, categories),
                    ),
                )
                Unit
            }
            16 -> {
                // Fixed list of six items in this order: two stateful buttons for the show and
                // active states, then four auth buttons with variants 0 to 3.
                val stateButton = first as LoginFragment
                val show = second as MutableState
                val active = third as MutableState
                val scope = p1 as ListScope
                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        78868872,
                        true,
                        StatefulButtonItem(stateButton, show, 0),
                    ),
                    3,
                )

                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        902998015,
                        true,
                        StatefulButtonItem(stateButton, active, 1),
                    ),
                    3,
                )

                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        -920189248,
                        true,
                        AuthButtonsItem(stateButton, 0),
                    ),
                    3,
                )

                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        1551590785,
                        true,
                        AuthButtonsItem(stateButton, 1),
                    ),
                    3,
                )

                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        -271596478,
                        true,
                        AuthButtonsItem(stateButton, 2),
                    ),
                    3,
                )

                ListScope.itemWithDefaults(
                    scope,
                    null,
                    ComposableBlock(
                        -2094783741,
                        true,
                        AuthButtonsItem(stateButton, 3),
                    ),
                    3,
                )
                Unit
            }
            17 -> {
                // Launches an animation coroutine with the Long position from p1, the fragment and
                // the lazy view model.
                val scope = first as CoroutineScope
                val fragment = second as HabitDetailFragment
                val expandedId = third as ViewModelLazy
                val position = p1 as Long
                CoroutineBuilders.launch(scope, null, null, AnimationCoroutine(position, fragment, expandedId, null), 3)
                Unit
            }
            18 -> {
                // Emits one item per element of the list in items, read once when this runs; each
                // item gets the listener, both states and the whole list.
                val items = first as MutableState
                val listener = second as Function1<*, *>
                val state = third as MutableState2
                val index = p1 as ListScope
                val list = items.value as List<*>
                index.items(
                    list.size,
                    null,
                    ComposeIndexLambda(14, list),
                    ComposableBlock(
                        2039820996,
                        true,
                        CalendarContent(4, listener, items, state, list),
                    ),
                )
                Unit
            }
            19 -> {
                // Lifecycle effect: builds a GuideStateObserver variant 4 over the close-dialog
                // state, passes it with the second value to the first value's e call, and returns
                // a RemoveObserverAction holding the same owner and observer.
                val lifecycleOwner = first as androidx.lifecycle.J_2
                val unit = second as androidx.lifecycle.y_2
                val closeDialog = third as MutableState2
                val registry = p1 as DisposableEffectScope
                val observer = GuideStateObserver(4, closeDialog)
                lifecycleOwner.e(unit, observer)
                RemoveObserverAction(21, lifecycleOwner, observer)
            }
            20 -> {
                // Result of an add action: on success it calls e0, logs a success event with the
                // routine id, and shows a short toast.
                val callback = first as DiscoverHabitEditFragment2
                val screen = second as ComposeView
                val closeDialog = third as MutableState2
                val loaded = p1 as Boolean
                if (loaded) {
                    callback.e0()
                    // Falls back to an empty routine id when f is null or lacks the key, so the
                    // event is still logged.
                    val routineId = callback.f?.getString("KEY_ROUTINE_ID") ?: ""
                    val data = Brush.mapOfChecked(
                        "routineID",
                        routineId,
                        "Routineplan_Add_Success",
                        "name",
                    )

                    val trackerScope = BrinoTor.scope
                    val message = Helpers.concatChecked(
                        "Routineplan_Add_Success",
                        "event: ",
                        "Routineplan_Add_Success",
                        "message",
                        data,
                    )
                    com.bumptech.glide.c_2.w().core.log(message)

                    val application = AlarmApplication.instance
                    Toast.makeText(
                        AppContextProvider.context(),
                        ViewUtils.getViewString(screen, 2131953715),
                        0,
                    ).show()
                }
                // Runs whether or not p1 was true, so the dialog closes on failure as well.
                closeDialog.value = false
                Unit
            }
            21 -> {
                // Registers a saved-state registry under key: a key already registered throws
                // IllegalArgumentException, so each key may be in use only once at a time.
                val holder = first as FilterHolder
                val key = second
                val registry = third as SavedStateHolder
                val account = p1 as DisposableEffectScope
                if (holder.registries.containsKey(key)) {
                    throw java.lang.IllegalArgumentException(
                        "Key $key was used multiple times ",
                    )
                }
                // The restored value for the key is dropped before the registry is stored, and the
                // returned DisposeAction variant 6 holds holder, key and registry.
                holder.restoredValues.remove(key)
                holder.registries.put(key, registry)
                DisposeAction(holder, key, registry, 6)
            }
            22 -> {
                // Grouped list: one cached header item, then per map entry a group header and one
                // item per element, e.g. entries with 3 and 2 elements give 1 + (1+3) + (1+2) = 8
                // items.
                val scope = first as Function1<*, *>
                val list = second as Function1<*, *>
                val state = third as MutableState2
                val count = p1 as ListScope
                ListScope.itemWithDefaults(
                    count,
                    null,
                    HabitItemsKt.cachedLambda,
                    3,
                )

                // state.value must be a Map whose values are lists; sorting with SortComparator
                // variant 22 sets the group order regardless of the map's own order.
                val categories = state.value as Map<*, *>
                for (category in categories.entries.sortedWith(SortComparator(22))) {
                    ListScope.itemWithDefaults(
                        count,
                        null,
                        ComposableBlock(
                            476501562,
                            true,
                            ReflectionItemContent(category, 2),
                        ),
                        3,
                    )

                    val state3 = category.value as List<*>
                    count.items(
                        state3.size,
                        null,
                        ComposeIndexLambda(15, state3),
                        ComposableBlock(
                            802480018,
                            true,
                            LazyItemLambda(state3, scope, list),
                        ),
                    )
                }
                Unit
            }
            else -> {
                // Wheel-picker update: data is pushed only while show is true, and show is then
                // cleared so it is pushed once, while the selection is reapplied on every call.
                val adaptedList = first as List<*>
                val dataList = second as List<*>
                val show = third as MutableState2
                val view = p1 as WheelPickerView
                if (show.value as Boolean) {
                    view.setData(adaptedList)
                    show.value = false
                }
                view.setSelectedList(dataList)
                Unit
            }
        }
    }

    /**
     * Assigns the fields in the order given; third may be of any type, which the branches whose
     * third is not a MutableState2 rely on.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes caseId to 22, the grouped-list branch; third holds the category map and the two
     * functions are handed to every grouped item.
     */
    constructor(third: MutableState2, first: Function1<*, *>, second: Function1<*, *>) {
        caseId = 22
        this.third = third
        this.first = first
        this.second = second
    }
}
