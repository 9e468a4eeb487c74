/*
 * Routes a numbered callback kind to one body, for kinds 0 to 28 plus a fallback branch that takes
 * every other index. The shared `capture` and `extra` fields hold the two values a kind needs, and
 * `invoke` casts them, together with its own two arguments, to that kind's types. Most kinds are
 * composable bodies that take a `Composer` and a changed-flags `Int`. These either forward to a
 * screen function or check for skipping, keep stable action lambdas in remembered slots, and then
 * draw. The rest handle a view-created event, a state callback, scroll deltas, subcomposed
 * measuring, or the column and row sizes of a lazy grid.
 */
package app.ui.callbacks

import alarm.schedule.edit.EditScreens
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.Fragment
import app.actions.HabitComposables
import app.actions.ScreenshotFragment
import app.alarm.edit.HabitScheduleViewModel
import A0.AlignmentConstants
import app.core2.ComposableLambda
import app.core2.Composer
import app.core2.ComposerConstants
import A0.Modifier2
import app.core2.ModifierRoot
import app.core2.Modifiers
import app.core2.MutableState
import app.core2.Updater
import app.debug.FragmentLogs
import app.detail.compose.DialogAction
import app.detail.compose.RoutineComposablesKt
import app.detail.compose.VideoDialogAction
import app.dispatch.CustomGoalDialogFragment
import app.fade.Label
import app.gestures.ScrollHandler
import app.graphics.Color2
import app.graphics.Colors
import app.grid.GridSlotSizes
import app.grid.GridSlots
import app.habit.edit.EditScreenFragment
import app.handlers.WeekConfig
import app.helpcenter.ContentBase
import app.helpcenter.ItemListBase
import app.helpcenter.QuestionComposables
import app.helpcenter.QuestionItem
import app.helpcenter.VerticalAnswerFragment
import app.images.ImageSource
import app.images.ui.ResourceImages
import app.layout.AlignmentHolder
import app.layout.BoxComposable
import app.layout.HorizontalArrangement
import app.layout.RowLayout
import app.layout.SpacerComposable
import app.layout.VerticalArrangement
import app.lazy.LazyGridChecks
import app.lifecycle.DispatchHolder
import app.logging.DebugLog
import app.measure.MeasureBlock
import app.measure.SubcomposeScope
import app.modifiers.SizeModifiers
import app.node.ComposeNodeConstants
import app.onboarding.GoalPickerFragment
import app.render.ComposableRenderer
import app.render.RenderItem
import app.search.guide.CalendarScreens
import app.shapes.CornerShapes
import app.streak.MemeWidgetData
import app.streak.MemeWidgetViews
import app.streak.StreakFeedbackActions
import app.streak.StreakFeedbackFragment
import app.streak.StreakRange
import app.codec.TextStyle2
import app.theme.TextStyles
import app.ui.content.ScopedContentDispatcher
import app.ui.lambdas.TextComposable
import app.ui.scope.ScopeState
import app.ui.scope.ScopedMeasurePolicy
import app.ui.scope.ScopedMeasureScope
import app.ui.util2.ComposeUtils
import app.unit.ConstraintsHolder
import app.unit.DensityScope
import app.unit.LayoutDirectionValue
import app.util.Helpers
import app.util.Preconditions
import app.util3.Logger2
import app.util6.NavigationHost
import habit.model.HabitItemData
import life.enerjoy.alarm.main.library.workout.WorkoutVideoDialog
import life.enerjoy.alarm.main.profile.help.HelpCenterAnswerDialog
import life.enerjoy.alarm.routine.data.configs.Workout
import stats.StatEntry
import stats.StatRecord

// More of ComposeLambdaDispatcher: its kinds other than 5.
class ComposeLambdaDispatcher(
    @JvmField val index: Int,
    @JvmField val capture: Any?,
    @JvmField val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of `p1` and `p2` depends on `index`. Composable kinds get (`Composer`, changed
     * flags), kind 3 gets (`View`, `Boolean`), kind 11 gets two `Int`s, kind 18 gets two `Float`s,
     * and the measuring kinds get a scope plus a `ConstraintsHolder`. Any mismatch throws
     * `ClassCastException` at the first `as`. Kinds 24, 26, 27 and the fallback return a computed
     * result, and all others return `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // `rememberedValue()` is compared by identity (`===`) against this sentinel, to tell a
        // slot that was never written from one that holds a lambda.
        val empty = ComposerConstants.EMPTY
        when (index) {
            0 -> {
                val dialogFrag = capture as ReflectionListFragment
                val items = extra as java.util.ArrayList<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only bits 0 and 1 of `changed` are passed in. For example, `changed = 2` gives a
                // second argument of false, while 1 or 3 give true. When the call returns false,
                // the body is not run and the group is skipped instead.
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // The dismiss lambda is rebuilt only when `dialogFrag` differs from the value
                    // recorded last pass, or when the slot is still the sentinel. Otherwise the
                    // same lambda instance is passed down again.
                    val dismissChanged = composer.changed(dialogFrag)
                    var dismissLambda = composer.rememberedValue()
                    if (dismissChanged || dismissLambda === empty) {
                        dismissLambda = ActionDispatcher(dialogFrag, 0)
                        composer.updateRememberedValue(dismissLambda)
                    }
                    // The select lambda is keyed on the same fragment, so a new fragment instance
                    // replaces both lambdas in one pass.
                    val selectChanged = composer.changed(dialogFrag)
                    var selectLambda = composer.rememberedValue()
                    if (selectChanged || selectLambda === empty) {
                        selectLambda = CallbackDispatcher(dialogFrag, 0)
                        composer.updateRememberedValue(selectLambda)
                    }
                    // The flags argument is 0 here, not a forwarded value from `changed`.
                    MoodScreens.drawSubscribeList(
                        dismissLambda as () -> Unit,
                        items,
                        selectLambda as (Any?) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    // Reached when the skip check returns false, so nothing in this branch is
                    // emitted again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val label = capture as String
                val coords = extra as WeekConfig
                val composer = p1 as Composer
                p2 as Int
                // There is no skip check here. `p2` is only type-checked, and the callee always
                // gets `updateChangedFlags(1)` together with the captured label and `WeekConfig`.
                android.support.v4.media.session.a_2.w(
                    label, coords, composer, Updater.updateChangedFlags(1),
                )
                return Unit
            }

            2 -> {
                val fragment = capture as CustomGoalDialogFragment
                val onAction = extra as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                // The fragment draws its own content with the captured `onAction`. The same
                // forwarding shape is used by kinds 7, 8, 14 to 17, 20 to 23, 25 and 28.
                fragment.RenderContent(onAction, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            3 -> {
                val holder = capture as DispatchHolder
                val fragment = extra as Fragment
                p1 as View
                val isCreatedState = p2 as Boolean
                if (DebugLog.enabled) {
                    FragmentLogs.logger
                }
                // The callback runs only when `p2` is true. It also does nothing when
                // `holder.callback` is null. The `View` argument is cast but never used.
                if (isCreatedState) {
                    holder.callback?.invoke(fragment)
                }
                return Unit
            }

            4 -> { // WorkoutDetailDialog screen
                val dialog = capture as WorkoutDetailDialog
                val workout = extra as Workout
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // The view model is read from `dialog.detailViewModel` only on passes that
                    // actually render.
                    val audioVm = dialog.detailViewModel.value as AudioPlayerViewModel
                    val dismissChanged = composer.changed(dialog)
                    var dismissLambda = composer.rememberedValue()
                    if (dismissChanged || dismissLambda === empty) {
                        dismissLambda = DialogAction(dialog, 0)
                        composer.updateRememberedValue(dismissLambda)
                    }
                    val playChanged = composer.changed(dialog)
                    var playLambda = composer.rememberedValue()
                    if (playChanged || playLambda === empty) {
                        // The play action is a `CallbackDispatcher` built with kind 5. It is
                        // remembered like the dismiss action, and both are keyed on `dialog`.
                        playLambda = CallbackDispatcher(dialog, 5)
                        composer.updateRememberedValue(playLambda)
                    }
                    // The first argument is passed as null, and the `0` flags mean no changed bits
                    // are forwarded to the dialog's content.
                    dialog.RenderContent(
                        null,
                        workout,
                        audioVm,
                        dismissLambda as () -> Unit,
                        playLambda as (Any?) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }


            6 -> { // WorkoutVideoDialog screen
                val video = capture as Video
                val dialog = extra as WorkoutVideoDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val playChanged = composer.changed(dialog)
                    var playLambda = composer.rememberedValue()
                    if (playChanged || playLambda === empty) {
                        // The two `VideoDialogAction`s differ only in their kind, 1 for play and 2
                        // for close. Both are rebuilt together when `dialog` changes.
                        playLambda = VideoDialogAction(dialog, 1)
                        composer.updateRememberedValue(playLambda)
                    }
                    val closeChanged = composer.changed(dialog)
                    var closeLambda = composer.rememberedValue()
                    if (closeChanged || closeLambda === empty) {
                        closeLambda = VideoDialogAction(dialog, 2)
                        composer.updateRememberedValue(closeLambda)
                    }
                    // `VideoDialog` gets a null first argument, the captured `Video` and the two
                    // remembered actions.
                    RoutineComposablesKt.VideoDialog(
                        null, video,
                        playLambda as () -> Unit,
                        closeLambda as () -> Unit,
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val modifier = capture as Modifier2
                val viewModel = extra as HabitScheduleViewModel
                val composer = p1 as Composer
                p2 as Int
                // The screen receives the captured modifier and `HabitScheduleViewModel`, and does
                // its own skip handling.
                EditScreens.HabitScheduleScreen(modifier, viewModel, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            8 -> {
                val fragment = capture as EditScreenFragment
                val modifier = extra as Modifier2
                val composer = p1 as Composer
                p2 as Int
                fragment.RenderContent(modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            9 -> { // Row: dot, label, spacer, dimmed value
                val label1 = capture as String
                val label2 = extra as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Builds the row node by hand. The steps are: key, locals, modifier, then the node
                // is created or reused, its properties are set, the four children are emitted, and
                // the node is closed with `endNode`.
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    val modifierRoot = ModifierRoot.instance
                    val rowModifier = androidx.compose.foundation.layout.d_2.f(
                        SizeModifiers.paddingBox(
                            androidx.compose.foundation.layout.d_2.d(modifierRoot, 1.0f),
                            0.0f, 0.0f, 16f, 0.0f, 11,
                        ),
                        60f,
                    )
                    // The row policy aligns its children to the start horizontally and to the
                    // centre vertically. The `48` is passed through as the flags of this call.
                    val rowPolicy = RowLayout.rowPolicy(
                        AlignmentHolder.start,
                        AlignmentConstants.centerVertically,
                        composer,
                        48,
                    )
                    // The hash of the composer's compound key identifies this node. It is written
                    // below only when it differs.
                    val id = composer.compoundKey.hashCode()
                    val composeLocals = composer.currentCompositionLocalMap()
                    val materializedModifier = Modifiers.materialize(rowModifier, composer)
                    val constructor = ComposeNodeConstants.constructor
                    // On the first pass the node is created from the constructor. On later passes
                    // the existing node is reused, and the setters below update it.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(rowPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                    Updater.set(composeLocals, ComposeNodeConstants.setCompositionLocals, composer)
                    val hashSetter = ComposeNodeConstants.setHash
                    // The hash setter runs on insertion, or when the remembered value no longer
                    // equals `id`. This avoids a write on every pass where nothing changed.
                    if (composer.inserting || composer.rememberedValue() != id) {
                        Helpers.writeValue(id, composer, id, hashSetter)
                    }
                    Updater.set(materializedModifier, ComposeNodeConstants.setModifier, composer)
                    // The dot is a 6f box with a padding of 10f, filled with a fixed ARGB colour
                    // and clipped by a rounded shape of radius `dotSize`.
                    val dotPadding = SizeModifiers.paddingBox(modifierRoot, 0.0f, 0.0f, 10f, 0.0f, 11)
                    val dotSize = 6f
                    BoxComposable.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.o(dotPadding, dotSize),
                            Color2.argb(133, 188, 255, 255),
                            CornerShapes.rounded(dotSize),
                        ),
                        composer,
                        0,
                    )
                    val baseStyle = TextStyles.base
                    val textColor = Colors.textColor
                    // The label uses the base text style recoloured with `Colors.textColor`. The
                    // other arguments are zeros and nulls, together with a fixed mask.
                    val labelStyle = TextStyle2.copyWith(baseStyle, textColor, 0L, null, 0L, null, 0, 0L, null, null, null, 16777214)
                    TextComposable.text(
                        label1,
                        null,
                        0L,
                        com.bumptech.glide.f_2.M(16),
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
                        labelStyle,
                        composer,
                        0xC00,
                        0,
                        65526,
                    )
                    // The weight 1.0f is checked to be positive before it is used for the spacer
                    // below. A non-positive weight would reach `checkArgument` with this message.
                    if (!(1.0f > 0.0)) {
                        Preconditions.checkArgument("invalid weight; must be greater than zero")
                    }
                    // With a weight of 1.0f and fill set to true, the spacer takes the width left
                    // after the dot and the two texts. This pushes `label2` to the row's end.
                    SpacerComposable.spacer(
                        LayoutWeightElement(1.0f, true),
                        composer,
                    )
                    // The value text differs from the label only in colour: the same text colour,
                    // passed through `withAlpha` with 0.5f.
                    val valueStyle = TextStyle2.copyWith(baseStyle, Colors.withAlpha(0.5f, textColor), 0L, null, 0L, null, 0, 0L, null, null, null, 16777214)
                    TextComposable.text(
                        label2,
                        null,
                        0L,
                        com.bumptech.glide.f_2.M(16),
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
                        valueStyle,
                        composer,
                        0xC00,
                        0,
                        65526,
                    )
                    // This closes the node opened by `startNode`. Every path that reaches
                    // `startNode` also reaches this call.
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val source = capture as ImageSource
                val onClose = extra as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                // Unlike the other forwarding kinds, this call passes `0x187` to
                // `updateChangedFlags`, not 1.
                ResourceImages.ImageScreen(source, onClose, composer, Updater.updateChangedFlags(0x187))
                return Unit
            }

            11 -> {
                val callback = capture as (Any?) -> Unit
                val value = extra as MutableState<*>
                p1 as Int
                p2 as Int
                if (DebugLog.enabled) {
                    Logger2.instance
                }
                // Both `Int` arguments are only type-checked. The callback receives whatever the
                // `MutableState` holds at the time of the call, not the value it held when this
                // object was built.
                callback(value.value)
                return Unit
            }

            12 -> { // HelpCenterAnswerDialog question page
                val captured = capture as ContentBase
                val dialog = extra as HelpCenterAnswerDialog
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // The `ContentBase` is narrowed to `QuestionItem` only on passes that render.
                    // Any other subtype throws here.
                    val question = captured as QuestionItem
                    val dialogChanged = composer.changed(dialog)
                    var cacheLambda = composer.rememberedValue()
                    if (dialogChanged || cacheLambda === empty) {
                        // The page's action is `ActionDispatcher` kind 24 bound to the dialog. A
                        // new one is made only when the dialog instance changes, or when the slot
                        // is still empty.
                        cacheLambda = ActionDispatcher(dialog, 24)
                        composer.updateRememberedValue(cacheLambda)
                    }
                    QuestionComposables.questionPage(
                        null, question,
                        cacheLambda as () -> Unit,
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> { // VerticalAnswerFragment screen
                val screen = capture as VerticalAnswerFragment
                val act = extra as ContentBase
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // The same narrowing applies here: `extra` must be an `ItemListBase`. The
                    // remembered action is `ActionDispatcher` kind 26 bound to the screen.
                    val items = act as ItemListBase
                    val screenChanged = composer.changed(screen)
                    var cacheLambda = composer.rememberedValue()
                    if (screenChanged || cacheLambda === empty) {
                        cacheLambda = ActionDispatcher(screen, 26)
                        composer.updateRememberedValue(cacheLambda)
                    }
                    screen.ScreenContent(
                        items,
                        cacheLambda as () -> Unit,
                        composer, 0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val modifier = capture as Modifier2
                val item = extra as HabitItemData
                val composer = p1 as Composer
                p2 as Int
                // Draws a single habit card, and kind 15 draws the list. Both forward the captured
                // modifier.
                HabitComposables.HabitItemCard(modifier, item, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            15 -> {
                val modifier = capture as Modifier2
                val items = extra as java.util.ArrayList<*>
                val composer = p1 as Composer
                p2 as Int
                HabitComposables.HabitItemList(modifier, items, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            16 -> {
                val fragment = capture as ScreenshotFragment
                val modifier = extra as Modifier2
                val composer = p1 as Composer
                p2 as Int
                // The fragment draws its dividers with the captured modifier. Kind 17 uses the
                // same shape to hand a `RenderItem` to its renderer.
                fragment.DrawDividers(modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            17 -> {
                val renderer = capture as ComposableRenderer
                val item = extra as RenderItem
                val composer = p1 as Composer
                p2 as Int
                renderer.Render(item, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            18 -> { // Scrolls by the delta since the previous value and accumulates the result
                val captured = capture as kotlin.jvm.internal.E_2
                val scrollHandler = extra as ScrollHandler
                val consumed = p1 as Float
                p2 as Float
                // `p1` is a running target, and the captured object keeps how far this code has
                // scrolled so far. Only the difference from that stored amount is requested, and
                // the second `Float` is ignored.
                val previous = captured.a
                // For example, with a stored 10 and `consumed` 25, `scrollBy(15)` is called. If it
                // returns 12, the stored amount becomes 22, so the 3 that were not scrolled are
                // requested again on the next call.
                captured.a = scrollHandler.scrollBy(consumed - previous) + previous
                return Unit
            }

            19 -> {
                val fragment = capture as StreakFeedbackFragment
                val streak = extra as StreakRange
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.skipping(changed and 0x1, (changed and 0x3) != 0x2)) {
                    // The widget data is built from the captured `StreakRange` on each rendering
                    // pass, and then the fragment's content is drawn with flags 0.
                    fragment.renderContent(
                        MemeWidgetViews.toWidgetData(streak),
                        composer, 0,
                    )
                    // The close action is a `StreakFeedbackActions` of kind 0. It is remembered
                    // and keyed on the fragment, and emitted after the content.
                    val fragmentChanged = composer.changed(fragment)
                    var dismissLambda = composer.rememberedValue()
                    if (fragmentChanged || dismissLambda === empty) {
                        dismissLambda = StreakFeedbackActions(fragment, 0)
                        composer.updateRememberedValue(dismissLambda)
                    }
                    NavigationHost.ActionIconButton(0, 1, dismissLambda as () -> Unit, composer, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val fragment = capture as StreakFeedbackFragment
                val data = extra as MemeWidgetData
                val composer = p1 as Composer
                p2 as Int
                // Here the `MemeWidgetData` arrives ready-made, with no conversion from a
                // `StreakRange`.
                fragment.renderContent(data, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            21 -> {
                val modifier = capture as Modifier2
                val record = extra as StatRecord
                val composer = p1 as Composer
                p2 as Int
                // Kinds 21 to 23 forward one record, a list of records or a single entry to their
                // calendar functions, each with the captured modifier.
                CalendarScreens.statusIcon(modifier, record, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            22 -> {
                val modifier = capture as Modifier2
                val records = extra as List<*>
                val composer = p1 as Composer
                p2 as Int
                CalendarScreens.recordList(modifier, records, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            23 -> {
                val modifier = capture as Modifier2
                val entry = extra as StatEntry
                val composer = p1 as Composer
                p2 as Int
                CalendarScreens.recordItem(modifier, entry, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            24 -> { // Subcomposes the content with its constraints scope, then measures it
                val measureBlock = capture as MeasureBlock
                val composableLambda = extra as ComposableLambda
                val measureScope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsHolder
                // A scope is built from the measure scope and the current constraints, so the
                // content can read the constraints it is measured under.
                val boxScope = androidx.compose.foundation.layout.c_2(measureScope, constraints.value)
                // `ScopedContentDispatcher` kind 1 pairs the captured content lambda with that
                // scope, and is then wrapped in a `ComposableLambda` under a fixed key.
                val scopedContent = ScopedContentDispatcher(1, composableLambda, boxScope)
                // Subcomposition uses `Unit` as the slot id, so every call refers to the same
                // slot.
                val subcomposition = measureScope.subcompose(
                    Unit,
                    ComposableLambda(-431986394, true, scopedContent),
                )
                // The measurables produced by the subcomposition go to the captured
                // `MeasureBlock`, together with the same constraints. Its result is returned
                // as-is.
                return measureBlock.measure(measureScope, subcomposition, constraints.value)
            }

            25 -> {
                val fragment = capture as GoalPickerFragment
                val onContinue = extra as () -> Unit
                val composer = p1 as Composer
                p2 as Int
                fragment.renderContinueButton(onContinue, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            26 -> { // Column sizes and positions for a vertical grid
                val gridSlots = capture as GridSlots
                val arrangement = extra as HorizontalArrangement
                val density = p1 as DensityScope
                val constraints = p2 as ConstraintsHolder
                // An unbounded width, signalled by `Int.MAX_VALUE`, means there is no total to
                // split into columns, so the failure check runs first.
                if (ConstraintsHolder.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    LazyGridChecks.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val availableWidth = ConstraintsHolder.maxWidth(constraints.value)
                // The spacing is converted to pixels through the density scope. The slot sizes are
                // then computed from the full width and that spacing, and copied into an
                // `IntArray`.
                val sizes = gridSlots.calculateSizes(
                    availableWidth,
                    density.toPx(arrangement.spacing()),
                ).toIntArray()
                // The positions array has one entry per size. `arrange` fills it in place, which
                // is why it is created before the call and returned together with `sizes`.
                val positions = IntArray(sizes.size)
                // The vertical grid always arranges left to right here, whatever the layout
                // direction is.
                arrangement.arrange(density, availableWidth, sizes, LayoutDirectionValue.Ltr, positions)
                return GridSlotSizes(sizes, positions)
            }

            27 -> { // Row sizes and positions for a horizontal grid
                val gridSlots = capture as GridSlots
                val arrangement = extra as VerticalArrangement
                val density = p1 as DensityScope
                val constraints = p2 as ConstraintsHolder
                // This is the same as kind 26 along the other axis. An unbounded max height
                // triggers the failure check.
                if (ConstraintsHolder.maxHeight(constraints.value) == Int.MAX_VALUE) {
                    LazyGridChecks.fail("LazyHorizontalGrid's height should be bound by parent.")
                }
                val availableHeight = ConstraintsHolder.maxHeight(constraints.value)
                val sizes = gridSlots.calculateSizes(
                    availableHeight,
                    density.toPx(arrangement.spacing()),
                ).toIntArray()
                val positions = IntArray(sizes.size)
                // A vertical arrangement takes no layout direction, so this call has one argument
                // fewer than the width case.
                arrangement.arrange(density, availableHeight, sizes, positions)
                return GridSlotSizes(sizes, positions)
            }

            28 -> {
                val modifier = capture as Modifier2
                val label = extra as Label
                val composer = p1 as Composer
                p2 as Int
                // The captured `Label` is passed to the route label with its modifier.
                ComposeUtils.RouteLabel(modifier, label, composer, Updater.updateChangedFlags(1))
                return Unit
            }

            else -> {
                // Every index without a branch above lands here. These casts therefore throw for
                // any index whose values are not a `ScopeState` and a `ScopedMeasurePolicy`.
                val state = capture as ScopeState
                val policy = extra as ScopedMeasurePolicy
                val measureScope = p1 as SubcomposeScope
                val constraints = p2 as ConstraintsHolder
                // The policy measures against a scope that combines the captured state with the
                // current measure scope. Its result is returned directly.
                return policy.measure(ScopedMeasureScope(state, measureScope), constraints.value)
            }
        }
    }
}
