/*
 * Supplies item and content composables for several lists and for one animated navigation host,
 * choosing the behaviour by the kind field. Kind 0 and the default branch animate option items in,
 * with delays tied to each item's position in a full list. Kind 1 turns each routine list item
 * into a header, divider, resource section, action row, media or workout card, or collection row.
 * Kind 3 draws audio rows, and kind 4 draws habit rows with selection state. Kind 2 decides which
 * back-stack entry to show during a transition. Four constructors fill the five untyped fields,
 * whose meaning differs by kind, so each branch casts them to the types its constructor stored.
 */
package app.dispatch4

import actions.ActionRow
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import app.animation2.AnimatedContentScope
import app.animation2.EnterTransition
import animation.ExitTransition
import animation.Transitions
import animationcore.AnimationTransition
import anim.core.Easing
import animationcore.TweenSpec
import audio.AudioList
import cards.CardLambda
import common.CommonViews
import composeutil.ComposeUtil
import core2.Composer
import core2.ComposerDefaults
import app.core2.ComposerEmpty
import core2.MutableLongState
import core2.MutableState
import core2.State
import easing.CurveEasing
import functions.ComposableFunction4
import habitcards.HabitCards
import habit.model.HabitItemData
import header.HeaderViews
import lambda.ComposableLambdas
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.routine.data.configs.Workout
import media.MediaCards
import motion.MotionEasings
import navactions.ContextLambda
import navigation.NavBackStackEntry
import navigation.NavController
import offsets.HorizontalOffsetLambda
import options.OptionItem
import optionstate.OptionsState
import resource.ClickLambda
import resource.ResourceViews
import routine.AudioEntry
import routine.CollectionItem
import routine.DismissLambda
import routine.DividerItem
import routine.EmptyItem
import routine.MeditationItem
import routine.NavigateAction
import routine.OpenAction
import routine.ResourcesItem
import routine.RoutineController
import routine.RoutineListItem
import routine.RoutineMarkers
import routine.SoundscapeItem
import routine.WorkoutItem
import saveable.SaveableStateHolder
import saveable.SaveableStateHolderImpl
import selection.SetLambda
import shared.ItemLambda
import shared.PairLambda
import snapshots.StateSet
import spacing.Paddings
import transitions.AppEasings
import ui.BaseModifier
import ui.Modifier
import workout.WorkoutCards

/**
 * invoke takes four untyped arguments; for the list kinds they are the item scope, the index, the
 * composer and the change flags, and for kind 2 the animated scope, the entry and the composer.
 */
class RoutineListLambda : ComposableFunction4 {
    /**
     * Selects the branch in invoke: 1 routine items, 2 navigation content, 3 audio rows, 4 habit
     * rows, while 0 and any value outside 1 to 4 animate option items, each in its own way.
     */
    @JvmField val kind: Int
    /**
     * For the list kinds this is the list the index argument reads from; for kind 2 it is the
     * animation transition whose target state is compared with owner.
     */
    @JvmField val items: Any?
    @JvmField val owner: Any?
    @JvmField val context: Any?
    @JvmField val state: Any?
    @JvmField val callback: Any?

    constructor(
        transition: AnimationTransition<*>?,
        entry: NavBackStackEntry?,
        holder: SaveableStateHolderImpl?,
        state: MutableState<*>?,
        backStack: State<*>?
    ) {
        // Kind 2 stores the transition, the entry this content was made for, the state holder, a
        // boolean state and the back-stack state in the shared fields.
        kind = 2
        items = transition
        owner = entry
        context = holder
        this.state = state
        callback = backStack
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        // Fields are copied to locals once, and each branch then casts only the ones its kind
        // uses.
        val variant = kind
        val empty: ComposerEmpty = ComposerDefaults.empty
        val contextValue = context
        val ownerValue = owner
        val itemsValue = items
        val stateValue = state
        val callbackValue = callback
        when (variant) {
            0 -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                val onSelect = callbackValue as Function1<*, *>
                val selectedItem = contextValue as OptionItem
                val visibleState: State<*> = stateValue as MutableState<*>
                val allItems = ownerValue as List<*>
                var dirty: Int
                // Bits 1 and 2 describe the scope and bits 4 and 5 the index; unknown ones are
                // filled by asking the composer, giving 4 or 32 when changed and 2 or 16 when
                // unchanged.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping is possible only when bit 0 is clear and the masked flags equal 146,
                // which is 128 plus 2 (scope unchanged) plus 16 (index unchanged).
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The item comes from items by index, but its animation delay uses its
                    // position in owner, so items and owner need not be the same list.
                    val item = (itemsValue as List<*>)[index] as OptionItem
                    composer.startReplaceGroup(1125865772)
                    // Items with and without detail use separate replace groups and separate
                    // remembered offsets, so an item switching between the two gets fresh slots
                    // instead of the other branch's.
                    if (item.detail != null) {
                        composer.startReplaceGroup(1125846551)
                        val visible = visibleState.value as Boolean
                        val easing: CurveEasing = MotionEasings.emphasized
                        // Items appear one after another, 100 ms apart
                        val delay = allItems.indexOf(item) * 100
                        // The slide lasts 800 ms after the delay; the item at position 3 starts at
                        // 300 ms and finishes at 1100 ms.
                        val tween = TweenSpec(800, delay, easing)
                        // The offset lambda is stored on first composition and reused afterwards,
                        // so the enter transition keeps the same offset function.
                        var offset = composer.rememberedValue()
                        if (offset === empty) {
                            offset = SlideOffsetLambda.detailed
                            composer.updateRememberedValue(offset)
                        }
                        val enter: EnterTransition = Transitions.slideInVertically(tween, offset as Function1<*, *>)
                        // The fade uses the same position-based delay and length, so slide and
                        // fade start and end together.
                        val fadeDelay = allItems.indexOf(item) * 100
                        androidx.compose.animation.b.c(
                            visible, null, enter.plus(Transitions.fadeIn(TweenSpec(800, fadeDelay, easing), 2)),
                            ExitTransition.none, null,
                            ComposableLambdas.remember(-1268781458, OptionContentLambda(item, selectedItem, onSelect, 0), composer),
                            composer, 1572864, 18
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1127449499)
                        val visible = visibleState.value as Boolean
                        val easing: CurveEasing = MotionEasings.emphasized
                        val delay = allItems.indexOf(item) * 100
                        val tween = TweenSpec(800, delay, easing)
                        var offset = composer.rememberedValue()
                        if (offset === empty) {
                            offset = SlideOffsetLambda.plain
                            composer.updateRememberedValue(offset)
                        }
                        val enter: EnterTransition = Transitions.slideInVertically(tween, offset as Function1<*, *>)
                        val fadeDelay = allItems.indexOf(item) * 100
                        androidx.compose.animation.b.c(
                            visible, null, enter.plus(Transitions.fadeIn(TweenSpec(800, fadeDelay, easing), 2)),
                            ExitTransition.none, null,
                            ComposableLambdas.remember(-2095888329, OptionContentLambda(item, selectedItem, onSelect, 1), composer),
                            composer, 1572864, 18
                        )
                        composer.end(false)
                    }
                    // Closes the outer group opened before the detail check.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                val appContext = contextValue as Context
                val controller = stateValue as RoutineController
                val navController = ownerValue as NavController
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Each item type opens its own replace group key, so if the item at an index
                    // changes type, the composer drops the old branch's slots instead of reading
                    // them with the wrong layout.
                    val item = (itemsValue as List<*>)[index] as RoutineListItem
                    composer.startReplaceGroup(-1772728053)
                    // Header and actions are matched by equality with fixed markers and the
                    // divider by equality with DividerItem.INSTANCE; the other types are matched
                    // by is checks, in this order.
                    val isHeader = item == RoutineMarkers.header
                    val base = BaseModifier.INSTANCE
                    if (isHeader) {
                        composer.startReplaceGroup(-1772903483)
                        HeaderViews.routineHeader(Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13), composer, 0)
                        composer.end(false)
                    } else if (item == DividerItem.INSTANCE) {
                        composer.startReplaceGroup(-1772756419)
                        ComposeUtil.divider(6, composer)
                        composer.end(false)
                    } else if (item is ResourcesItem) {
                        composer.startReplaceGroup(-1772607526)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 10f, 0.0f, 0.0f, 13)
                        val resources: Map<*, *>? = item.resources
                        val config: ResourceConfig? = item.config
                        val onResourceClick = callbackValue as Function1<*, *>
                        var onDismiss = composer.rememberedValue()
                        // The dismiss handler is a single shared instance, remembered without a
                        // key.
                        if (onDismiss === empty) {
                            onDismiss = DismissLambda.INSTANCE
                            composer.updateRememberedValue(onDismiss)
                        }
                        ResourceViews.resourceSection(resources, config, modifier, onResourceClick, onDismiss as Function0<*>, composer, 24576)
                        composer.end(false)
                    } else if (item == RoutineMarkers.actions) {
                        composer.startReplaceGroup(-1771925402)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                        // The three navigation actions differ only in their argument 0, 1 or 2;
                        // each is keyed on the nav controller instance, so all three are rebuilt
                        // when a different controller arrives.
                        val firstChanged = composer.changedInstance(navController)
                        var first = composer.rememberedValue()
                        if (firstChanged || first === empty) {
                            first = NavigateAction(navController, 0)
                            composer.updateRememberedValue(first)
                        }
                        val onFirst = first as Function0<*>
                        val secondChanged = composer.changedInstance(navController)
                        var second = composer.rememberedValue()
                        if (secondChanged || second === empty) {
                            second = NavigateAction(navController, 1)
                            composer.updateRememberedValue(second)
                        }
                        val onSecond = second as Function0<*>
                        val thirdChanged = composer.changedInstance(navController)
                        var third = composer.rememberedValue()
                        if (thirdChanged || third === empty) {
                            third = NavigateAction(navController, 2)
                            composer.updateRememberedValue(third)
                        }
                        ActionRow.actionRow(modifier, null, onFirst, onSecond, third as Function0<*>, composer, 0)
                        composer.end(false)
                    } else if (item is MeditationItem) {
                        composer.startReplaceGroup(-1770916600)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                        val meditation: Meditation? = item.meditation
                        // Meditation, workout and soundscape cards each remember an OpenAction
                        // with 0, 1 or 2 respectively, rebuilt when the nav controller instance
                        // changes; callback is passed on as the card's last handler.
                        val navChanged = composer.changedInstance(navController)
                        var onOpen = composer.rememberedValue()
                        if (navChanged || onOpen === empty) {
                            onOpen = OpenAction(navController, 0)
                            composer.updateRememberedValue(onOpen)
                        }
                        MediaCards.meditationCard(modifier, meditation, controller, onOpen as Function1<*, *>, callbackValue as Function1<*, *>, composer, 0)
                        composer.end(false)
                    } else if (item is WorkoutItem) {
                        composer.startReplaceGroup(-1769988925)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                        val workout: Workout? = item.workout
                        val navChanged = composer.changedInstance(navController)
                        var onOpen = composer.rememberedValue()
                        if (navChanged || onOpen === empty) {
                            onOpen = OpenAction(navController, 1)
                            composer.updateRememberedValue(onOpen)
                        }
                        val onOpenWorkout = onOpen as Function1<*, *>
                        // The start handler depends on both controllers and is rebuilt if either
                        // instance changes; the non-short-circuit or keeps both changedInstance
                        // calls running, so the slot order stays fixed.
                        val anyChanged = composer.changedInstance(controller) or composer.changedInstance(navController)
                        var onStart = composer.rememberedValue()
                        if (anyChanged || onStart === empty) {
                            onStart = PairLambda(5, controller, navController)
                            composer.updateRememberedValue(onStart)
                        }
                        WorkoutCards.workoutCard(modifier, workout, null, onOpenWorkout, onStart as Function2<*, *, *>, callbackValue as Function1<*, *>, composer, 0)
                        composer.end(false)
                    } else if (item is SoundscapeItem) {
                        composer.startReplaceGroup(-1768577464)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                        val soundscape: Soundscape? = item.soundscape
                        val navChanged = composer.changedInstance(navController)
                        var onOpen = composer.rememberedValue()
                        if (navChanged || onOpen === empty) {
                            onOpen = OpenAction(navController, 2)
                            composer.updateRememberedValue(onOpen)
                        }
                        MediaCards.soundscapeCard(modifier, soundscape, controller, onOpen as Function1<*, *>, callbackValue as Function1<*, *>, composer, 0)
                        composer.end(false)
                    } else if (item is CollectionItem) {
                        composer.startReplaceGroup(-1767643837)
                        val modifier: Modifier = Paddings.padding(base, 0.0f, 16f, 0.0f, 0.0f, 13)
                        val entries: List<*>? = item.entries
                        // Rebuilt when either the nav controller or the context instance changes.
                        val anyChanged = composer.changedInstance(navController) or composer.changedInstance(appContext)
                        var onEntryClick = composer.rememberedValue()
                        if (anyChanged || onEntryClick === empty) {
                            onEntryClick = ContextLambda(16, navController, appContext)
                            composer.updateRememberedValue(onEntryClick)
                        }
                        CommonViews.collectionRow(modifier, entries, onEntryClick as Function1<*, *>, composer, 0)
                        composer.end(false)
                    } else {
                        // An EmptyItem composes an empty group, and any type not matched above
                        // ends in a throw.
                        if (item !is EmptyItem) {
                            throw com.appsflyer.internal.j_2.s(composer, -57184776, false)
                        }
                        composer.startReplaceGroup(-1766175553)
                        composer.end(false)
                    }
                    // Closes the outer per-item group opened after reading the item.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = arg1 as AnimatedContentScope
                var entry = arg2 as NavBackStackEntry?
                val composer = arg3 as Composer
                // True when the transition is heading to the entry this content was built for.
                val isTarget = (itemsValue as AnimationTransition<*>).targetState.value == ownerValue
                // The entry is looked up again in the current back stack only when the boolean
                // state is false and this content is not the transition's target.
                if (!((stateValue as MutableState<*>).value as Boolean) && !isTarget) {
                    // Use the last back-stack entry equal to the shown one, or none
                    val backStack = (callbackValue as State<*>).value as List<*>
                    // Walks the back stack from the end: a match breaks with that entry, and
                    // running out breaks with null. For a stack [a, b, a] and entry a the last a
                    // is used; for [b] the result is null and nothing is drawn.
                    val iterator = backStack.listIterator(backStack.size)
                    while (true) {
                        var candidate: Any?
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous()
                            if (entry != candidate) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        entry = candidate as NavBackStackEntry?
                        break
                    }
                }
                // A null entry opens an empty group under its own key, and a present entry uses a
                // different key, so the two cases never share slots.
                if (entry == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    // Receives the entry, the state holder kept in context, and a remembered
                    // lambda built from the entry and the animated scope.
                    com.bumptech.glide.c_2.g(
                        entry, contextValue as SaveableStateHolder,
                        ComposableLambdas.remember(-1263531443, PairLambda(8, entry, scope), composer),
                        composer, 384
                    )
                }
                composer.end(false)
            }
            3 -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                val onClick = callbackValue as Function1<*, *>
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = (itemsValue as List<*>)[index] as AudioEntry
                    composer.startReplaceGroup(2008465672)
                    val audio: Audio? = entry.audio
                    val currentState: State<*> = stateValue as MutableState<*>
                    val stable = AudioList.stable
                    // A row is selected when the state holds an entry equal to this one.
                    val selected = currentState.value == entry
                    // Every row but the last in owner shows a divider; with 5 entries, indexes 0
                    // to 3 show one and index 4 does not.
                    val showDivider = index != (ownerValue as List<*>).size - 1
                    val audioList = contextValue as AudioList
                    // The click handler captures both onClick and the entry, so it is rebuilt when
                    // either changes.
                    val anyChanged = composer.changed(onClick) or composer.changed(entry)
                    var onRowClick = composer.rememberedValue()
                    if (anyChanged || onRowClick === empty) {
                        onRowClick = ClickLambda(17, onClick, entry)
                        composer.updateRememberedValue(onRowClick)
                    }
                    audioList.audioRow(null, audio, selected, showDivider, onRowClick as Function0<*>, composer, 0, 1)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val selectedIds = ownerValue as StateSet<Any?>
                val clock = callbackValue as MutableLongState
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val habit = (itemsValue as List<*>)[index] as HabitItemData
                    composer.startReplaceGroup(456527377)
                    // Rows are enabled only while state holds true and the state kept in context
                    // holds false.
                    val enabled = ((stateValue as MutableState<*>).value as Boolean) &&
                        !((contextValue as MutableState<*>).value as Boolean)
                    // The clock value is read during composition, so a change to it recomposes
                    // this row.
                    val now = clock.longValue
                    // A habit counts as selected when its id is in the shared set.
                    val isSelected = selectedIds.contains(habit.info.id)
                    var onToggle = composer.rememberedValue()
                    // The toggle handler is built once from the set seen in the first composition
                    // and is not rebuilt later.
                    if (onToggle === empty) {
                        onToggle = SetLambda(selectedIds, 13)
                        composer.updateRememberedValue(onToggle)
                    }
                    val onToggleSelection = onToggle as Function1<*, *>
                    // The other two handlers capture the habit and the clock; they are rebuilt
                    // when a different habit instance appears at this position.
                    val habitChanged = composer.changedInstance(habit)
                    var onItem = composer.rememberedValue()
                    if (habitChanged || onItem === empty) {
                        onItem = ItemLambda(habit, clock, 1)
                        composer.updateRememberedValue(onItem)
                    }
                    val onItemAction = onItem as Function1<*, *>
                    val habitChangedAgain = composer.changedInstance(habit)
                    var onHabitClick = composer.rememberedValue()
                    if (habitChangedAgain || onHabitClick === empty) {
                        onHabitClick = ClickLambda(18, habit, clock)
                        composer.updateRememberedValue(onHabitClick)
                    }
                    HabitCards.habitRow(null, habit, now, enabled, isSelected, onToggleSelection, onItemAction, onHabitClick as Function0<*>, composer, 196608)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as Composer
                val changed = (arg4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Unlike kind 0, this branch slides in horizontally with no fade, over 1000 ms
                    // with the standard easing; the item at position 2 in owner starts at 200 ms.
                    val item = (itemsValue as List<*>)[index] as OptionItem
                    composer.startReplaceGroup(490392850)
                    val visible = (stateValue as MutableState<*>).value as Boolean
                    val easing: Easing = AppEasings.standard
                    val delay = (ownerValue as List<*>).indexOf(item) * 100
                    val tween = TweenSpec(1000, delay, easing)
                    var offset = composer.rememberedValue()
                    if (offset === empty) {
                        offset = HorizontalOffsetLambda.INSTANCE
                        composer.updateRememberedValue(offset)
                    }
                    // The content is a card built from the item, the OptionsState in context and
                    // the State in callback.
                    androidx.compose.animation.b.d(
                        visible, null, Transitions.slideInHorizontally(tween, offset as Function1<*, *>),
                        ExitTransition.none, null,
                        ComposableLambdas.remember(-336898394, CardLambda(2, item, contextValue as OptionsState, callbackValue as State<*>), composer),
                        composer, 196608, 18
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit; its output reaches the screen only through the composer.
        return Unit
    }

    /**
     * General constructor whose fields are given directly; the kind argument decides how invoke
     * reads them.
     */
    constructor(items: List<*>?, allItems: List<*>?, state: MutableState<*>?, context: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        owner = allItems
        this.state = state
        this.context = context
        this.callback = callback
    }

    /**
     * Kind 3: owner is the full list behind the divider rule, and context is the AudioList that
     * draws each row.
     */
    constructor(items: List<*>?, allItems: List<*>?, audioList: AudioList?, callback: Function1<*, *>?, state: MutableState<*>?) {
        kind = 3
        this.items = items
        owner = allItems
        context = audioList
        this.callback = callback
        this.state = state
    }

    /**
     * Kind 1: owner holds the nav controller and state holds the routine controller, unlike the
     * other kinds, where state is a MutableState.
     */
    constructor(items: List<*>?, callback: Function1<*, *>?, navController: NavController?, controller: RoutineController?, context: Context?) {
        kind = 1
        this.items = items
        this.callback = callback
        owner = navController
        state = controller
        this.context = context
    }
}
