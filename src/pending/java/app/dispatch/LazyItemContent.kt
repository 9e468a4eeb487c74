/*
 * Renders one of eleven Compose content lambdas, selected by caseIndex, over a single shared
 * MutableState2 that each case reads or hands to a remembered callback. Most cases receive an item
 * scope, a Composer and a changed bitmask, and either emit their content or call skipToGroupEnd.
 * The row and box cases build their layout node by hand in a fixed order: start a reusable node,
 * create or reuse it, apply the measure policy, locals, key hash and modifier, emit the children,
 * then end the node. Click handlers are stored with rememberedValue/updateRememberedValue, so the
 * same callback object survives recompositions.
 */
package app.dispatch

import alarm.schedule.edit.DialogDismissThunk
import androidx.compose.foundation.layout.LayoutWeightElement
import app.animation.VisibilityScope
import app.challenge.ChallengeUiKt
import app.checks.Preconditions
import app.codec.TextStyle2
import app.coin.intro.StateSetterLambda
import app.core2.Composer
import app.core2.ComposerEmpty2
import app.core2.MutableState2
import app.core2.Updater
import app.coroutines.CoroutineScope
import app.functions.ComposeLambda
import app.graphics.Color2
import app.graphics.ColorUtils
import app.image.AssetMediaItem
import app.images.ImageResources
import app.layouts.Arrangements
import app.layouts.BoxMeasurePolicy
import app.layouts.BoxScope
import app.layouts.RowMeasurePolicy
import app.layouts.SpacerComposable
import app.ui.util.ViewUtils
import app.modifier.Alignments
import app.modifier.Modifier
import app.modifier.ModifierMaterializer
import app.node.ComposeNodeConstants
import app.ui.util2.ComposeUtils
import app.scale.ContentScales
import app.search.guide.CalendarScreens
import app.shapes.CornerRadius
import app.spacing.PaddingModifiers
import app.theme.TextStyles
import app.timepicker.PickerComponentsKt
import app.ui.callbacks.StateUpdateAction
import app.ui.common2.ComposeUiHelpers
import app.ui.countdown.StateSetter
import app.ui.lambdas.TextComposable
import app.util.Helpers
import app.util6.AppHelpers
import app.widget.compose.ComposeWidgetUtils
import composestate.TimerStateLambda
import pomodoro.ui.PomodoroComposables
import pomodoro.ui.TimerMode
import pomodoro.ui.TimerUiState

/**
 * One ComposeLambda whose behaviour is fixed at construction: caseIndex picks the branch in
 * invoke, and state is the only data every branch can reach. Cases 4 and 7–9 expect a
 * VisibilityScope as the first argument, the last case a BoxScope, case 3 a List, and the rest a
 * lazy item scope; a mismatched caller fails with a ClassCastException at the first cast.
 */
class LazyItemContent(
    @JvmField val caseIndex: Int,
    @JvmField val state: MutableState2,
) : ComposeLambda {
    /**
     * Returns Unit in every branch; the content is emitted into the Composer passed as o2, not
     * returned. Any caseIndex above 9 falls through to the else branch.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val case = caseIndex
        val emptyValue = ComposerEmpty2.empty
        val state = state
        when (case) {
        0 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            val itemModifier = Modifier.instance
            // The second argument is false only when the bits 0x11 of changed equal exactly 16;
            // for example, changed = 16 gives false and changed = 17 gives true. When
            // shouldExecute returns false, the else branch skips the whole group.
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                val padding = 20f
                // A divider with 20 horizontal and 23 vertical padding is drawn above the row, and
                // the same divider is drawn again after the row ends, so the row sits between two
                // rules.
                val moduleModifier = PaddingModifiers.padding(itemModifier, padding, 23f, padding, 23f, 0)
                PickerComponentsKt.divider(moduleModifier, false, 0L, composer, 0, 6)

                val tileModifier = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.d_2.d(itemModifier, 1f), padding, 0f, 2)
                val tileAlignment = Alignments.centerVertically

                val rowAlignment = Arrangements.start
                // The row places its children from the start and centres them vertically; this
                // policy is written into the node below and decides where the title, spacer and
                // icon go.
                val rowMeasure = RowMeasurePolicy.create(rowAlignment, tileAlignment, composer, 48)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val layoutModifier = ModifierMaterializer.materialize(tileModifier, composer)

                val factory = ComposeNodeConstants.nodeFactory
                // Once a node is started it must be closed by composer.end(true) after its
                // children are emitted; otherwise the composer's group structure no longer
                // matches. createNode runs only on first insertion, and later passes reuse the
                // existing node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                Updater.update(rowMeasure, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.update(locals, ComposeNodeConstants.setLocals, composer)
                val setter = ComposeNodeConstants.setKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs, which avoids a redundant write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    Helpers.writeValue(hashCode, composer, hashCode, setter)
                }
                Updater.update(layoutModifier, ComposeNodeConstants.setModifier, composer)

                // Title text using the title style with contentColor and a size from a helper;
                // every other text parameter is left at its default.
                TextComposable.text(
                    ComposeWidgetUtils.stringResource(2131952613, composer),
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
                    TextStyle2.derive(TextStyles.titleStyle, Color2.contentColor, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer,
                    0,
                    0,
                    65534,
                )

                // Weight must be positive
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true lets the spacer take up all the remaining width,
                // which pushes the icon to the end of the row.
                val spacerModifier = LayoutWeightElement(1.0f, true)
                SpacerComposable.spacer(spacerModifier, composer)

                val painter = ImageResources.painter(2131230878, 6, composer)
                val iconModifier = androidx.compose.foundation.layout.d_2.o(itemModifier, 10f)
                // The icon is turned 180 degrees when state holds true and left as it is when
                // false, so it flips each time the flag changes.
                val rotationDegrees = if (state.getValue() as Boolean) 180f else 0f
                val animatedIconModifier = ComposeUtils.rotate(iconModifier, rotationDegrees)

                // The click action is built once, on first composition, and reused afterwards. It
                // captures state itself rather than its current value, so it still acts on the
                // live flag.
                var pickerTimeClick = composer.rememberedValue()
                if (pickerTimeClick == emptyValue) {
                    pickerTimeClick = StateUpdateAction(10, state)
                    composer.updateRememberedValue(pickerTimeClick)
                }
                val clickableModifier = AppHelpers.clickable(3, animatedIconModifier, pickerTimeClick as Function0<Unit>, false)
                ComposeUiHelpers.image(painter, null, clickableModifier, null, null, 0f, null, composer, 48, 120)

                // Closes the row node opened by startReusableNode; the second divider must come
                // after this call so that it lands outside the row.
                composer.end(true)

                val moduleModifier2 = PaddingModifiers.padding(itemModifier, padding, 23f, padding, 23f, 0)
                PickerComponentsKt.divider(moduleModifier2, false, 0L, composer, 0, 6)
            } else {
                // Nothing changed, so the previously emitted content is kept as it is.
                composer.skipToGroupEnd()
            }
            return Unit
        }
        1 -> {
            // Same layout as case 0; only the title string and the action code passed to
            // StateUpdateAction (9 instead of 10) differ.
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            val itemModifier = Modifier.instance
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                val padding = 20f
                val moduleModifier2 = PaddingModifiers.padding(itemModifier, padding, 23f, padding, 23f, 0)
                PickerComponentsKt.divider(moduleModifier2, false, 0L, composer, 0, 6)

                val tileModifier = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.d_2.d(itemModifier, 1f), padding, 0f, 2)
                val tileAlignment = Alignments.centerVertically

                val rowAlignment = Arrangements.start
                val rowMeasure = RowMeasurePolicy.create(rowAlignment, tileAlignment, composer, 48)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val layoutModifier = ModifierMaterializer.materialize(tileModifier, composer)

                val factory = ComposeNodeConstants.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                Updater.update(rowMeasure, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.update(locals, ComposeNodeConstants.setLocals, composer)
                val setter = ComposeNodeConstants.setKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    Helpers.writeValue(hashCode, composer, hashCode, setter)
                }
                Updater.update(layoutModifier, ComposeNodeConstants.setModifier, composer)

                TextComposable.text(
                    ComposeWidgetUtils.stringResource(2131952612, composer),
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
                    TextStyle2.derive(TextStyles.titleStyle, Color2.contentColor, com.bumptech.glide.f_2.M(16), null, 0L, null, 0, 0L, null, null, null, 16777212),
                    composer,
                    0,
                    0,
                    65534,
                )

                // Weight must be positive
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val spacerModifier = LayoutWeightElement(1.0f, true)
                SpacerComposable.spacer(spacerModifier, composer)

                val painter = ImageResources.painter(2131230878, 6, composer)
                val iconModifier = androidx.compose.foundation.layout.d_2.o(itemModifier, 10f)
                val rotationDegrees = if (state.getValue() as Boolean) 180f else 0f
                val animatedIconModifier = ComposeUtils.rotate(iconModifier, rotationDegrees)

                var pickerTimeClick = composer.rememberedValue()
                if (pickerTimeClick == emptyValue) {
                    pickerTimeClick = StateUpdateAction(9, state)
                    composer.updateRememberedValue(pickerTimeClick)
                }
                val clickableModifier = AppHelpers.clickable(3, animatedIconModifier, pickerTimeClick as Function0<Unit>, false)
                ComposeUiHelpers.image(painter, null, clickableModifier, null, null, 0f, null, composer, 48, 120)

                composer.end(true)

                val moduleModifier3 = PaddingModifiers.padding(itemModifier, padding, 23f, padding, 23f, 0)
                PickerComponentsKt.divider(moduleModifier3, false, 0L, composer, 0, 6)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        2 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                // The callback is created once and kept; CalendarScreens.actionRow receives it
                // together with the composer.
                var stateSetter = composer.rememberedValue()
                if (stateSetter == emptyValue) {
                    stateSetter = StateSetter(3, state)
                    composer.updateRememberedValue(stateSetter)
                }
                CalendarScreens.actionRow(stateSetter as Function0<Unit>, composer, 54)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        3 -> {
            val eventsList = o1 as List<*>
            val composer = o2 as Composer
            val changed = o3 as Int
            // No skip check here: the list section is always called, with the current map from
            // state, and only bits 0xe of changed are passed on.
            CalendarScreens.listSection(eventsList, state.getValue() as Map<*, *>, composer, changed and 0xe)
            return Unit
        }
        4 -> {
            val animationScope = o1 as VisibilityScope
            val composer = o2 as Composer
            val unused = o3 as Int
            // state must hold a number, which is used as a drawable resource id; a change to state
            // makes a new painter load on the next composition.
            val updatedEventImage = (state.getValue() as Number).toInt()
            val moduleModifier3 = androidx.compose.foundation.layout.d_2.c
            ComposeUiHelpers.image(
                ImageResources.painter(updatedEventImage, 0, composer),
                null,
                moduleModifier3,
                null,
                ContentScales.imageScale,
                0f,
                null,
                composer,
                25008,
                104
            )
            return Unit
        }
        5 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            val itemModifier = Modifier.instance
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                val legendModifier = PaddingModifiers.padding(itemModifier, 0f, 16f, 0f, 0f, 13)
                // Remembered click action built with code 2 over state; it is attached to the
                // padded pill through AppHelpers.clickable.
                var addManualHabit = composer.rememberedValue()
                if (addManualHabit == emptyValue) {
                    addManualHabit = TimerStateLambda(2, state)
                    composer.updateRememberedValue(addManualHabit)
                }
                val clickableLegendModifier = AppHelpers.clickable(3, legendModifier, addManualHabit as Function0<Unit>, false)

                val brandIndigo = Color2.contentColor
                // The pill uses contentColor at 20 percent alpha with fully rounded corners (100
                // percent), and has 19 horizontal and 7 vertical padding around the text.
                val backgroundModifier = PaddingModifiers.paddingSymmetric(com.bumptech.glide.c_2.n(1, Color2.withAlpha(0.2f, brandIndigo), clickableLegendModifier, CornerRadius.percent(100)), 19f, 7f, 0)

                val boxAlignment = Alignments.topStart
                // A top-start box measure policy; the node setup below follows the same order as
                // in the row cases.
                val boxMediaMeasure = BoxMeasurePolicy.create(boxAlignment, false)
                val hashCode = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val layoutModifier = ModifierMaterializer.materialize(backgroundModifier, composer)

                val factory = ComposeNodeConstants.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                Updater.update(boxMediaMeasure, ComposeNodeConstants.setMeasurePolicy, composer)
                Updater.update(locals, ComposeNodeConstants.setLocals, composer)
                val setter = ComposeNodeConstants.setKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    Helpers.writeValue(hashCode, composer, hashCode, setter)
                }
                Updater.update(layoutModifier, ComposeNodeConstants.setModifier, composer)

                // The caption text is drawn in contentColor at 50 percent alpha.
                TextComposable.text(
                    ComposeWidgetUtils.stringResource(2131952279, composer),
                    null,
                    Color2.withAlpha(0.5f, brandIndigo),
                    com.bumptech.glide.f_2.M(15),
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
                    TextStyles.captionStyle,
                    composer,
                    3456,
                    1572864,
                    65522,
                )

                // Ends the box node, so the caption stays its only child.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        6 -> {
            val lazyItemScope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                // state must hold a List; it is passed to the challenge list unchanged.
                ChallengeUiKt.challengeList(state.getValue() as List<*>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        7 -> {
            val animationScope = o1 as VisibilityScope
            val composer = o2 as Composer
            val unused4 = o3 as Int
            var timerAnimation = composer.rememberedValue()
            if (timerAnimation == emptyValue) {
                // The state's value is copied only on first composition. The current value of
                // `state` is shown when present, and this copy is used only when it is null.
                timerAnimation = Updater.stateOf(state.getValue() as TimerUiState?)
                composer.updateRememberedValue(timerAnimation)
            }
            // The live state value wins. The remembered copy is read only when the live value is
            // null; if both are null, nothing is drawn.
            val engine = state.getValue() as TimerUiState? ?: (timerAnimation as MutableState2).getValue() as TimerUiState?

            if (engine == null) {
                // The two branches use different replace-group keys, so switching between the
                // empty and the filled branch replaces the group instead of reusing the other
                // branch's slots.
                composer.startReplaceGroup(-286918430)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-286918429)
                val pomodoroMode = engine.mode
                // Focus mode is true only when the mode equals TimerMode.pomodoro; the two
                // progress values and the finish timestamp are passed through unchanged.
                val isFocusMode = pomodoroMode == TimerMode.pomodoro
                val floatValue1 = engine.progress
                val floatValue2 = engine.secondaryProgress
                val finishTimestamp = engine.finishTimestamp
                PomodoroComposables.timerDisplay(
                    null,
                    isFocusMode,
                    floatValue1,
                    floatValue2,
                    finishTimestamp,
                    composer,
                    0,
                )
                composer.end(false)
            }
            return Unit
        }
        8 -> {
            val animationScope = o1 as VisibilityScope
            val composer = o2 as Composer
            val unused4 = o3 as Int
            // Remembered once with code 12 over state and used as the button's click action.
            var clearTimerAndCheckIn = composer.rememberedValue()
            if (clearTimerAndCheckIn == emptyValue) {
                clearTimerAndCheckIn = TimerStateLambda(12, state)
                composer.updateRememberedValue(clearTimerAndCheckIn)
            }
            ImageResources.actionButton(null, clearTimerAndCheckIn as Function0<Unit>, composer, 48)
            return Unit
        }
        9 -> {
            val animationScope = o1 as VisibilityScope
            val composer = o2 as Composer
            val unused4 = o3 as Int
            // The coroutine scope is created on first composition and kept for the life of this
            // group, so the callback below always gets the same scope unless the slot is rebuilt.
            var scope = composer.rememberedValue()
            if (scope == emptyValue) {
                scope = Updater.coroutineScope(kotlin.coroutines.g_2.a, composer)
                composer.updateRememberedValue(scope)
            }
            val pauseFromCurrentTime = scope as CoroutineScope
            var clickedEventIndex = composer.rememberedValue()
            if (clickedEventIndex == emptyValue) {
                // The playing flag is local to this composition and starts as false; it is not
                // stored in the shared state.
                clickedEventIndex = Updater.stateOf(false)
                composer.updateRememberedValue(clickedEventIndex)
            }
            val isPlaying = clickedEventIndex as MutableState2

            val sizeModifier = androidx.compose.foundation.layout.d_2.c
            var togglePlay = composer.rememberedValue()
            if (togglePlay == emptyValue) {
                // Built once over isPlaying and applied to the box modifier through a one-argument
                // callback.
                togglePlay = StateSetterLambda(4, isPlaying)
                composer.updateRememberedValue(togglePlay)
            }
            val boxModifier = androidx.compose.ui.graphics.a_2.a(sizeModifier, togglePlay as Function1<Any?, Unit>)

            val asset = AssetMediaItem(state.getValue() as String)
            val invoke = ColorUtils.fromArgb(4288566015L)

            // The thunk is rebuilt whenever the scope instance differs from the last composition,
            // or on first composition, so it never holds a stale scope.
            val changedFlag = composer.changedInstance(pauseFromCurrentTime)
            var updatedToggle = composer.rememberedValue()
            if (changedFlag || updatedToggle == emptyValue) {
                updatedToggle = DialogDismissThunk(pauseFromCurrentTime, isPlaying, 2)
                composer.updateRememberedValue(updatedToggle)
            }

            // state must hold a String, which is wrapped as the media item. The modifier carries
            // the toggle callback and the thunk is passed as the player's zero-argument action.
            ViewUtils.videoPlayer(
                boxModifier,
                asset,
                null,
                false,
                false,
                null,
                invoke,
                0,
                updatedToggle as Function0<Unit>,
                null,
                null,
                null,
                composer,
                1572870,
                0,
                3772,
            )
            return Unit
        }
        else -> {
            val scope = o1 as BoxScope
            val composer = o2 as Composer
            var changed = o3 as Int
            val centerAlignment = Alignments.center
            // When bits 6 hold no information about the scope, the composer is asked directly: 4
            // marks it as changed and 2 as unchanged. For example, changed = 16 with an unchanged
            // scope becomes 18.
            if (changed and 6 == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // Skipping happens only when bits 0x13 are exactly 18; in the example above, 18 and
            // 0x13 = 18, so the group is skipped.
            if (composer.shouldExecute(changed and 1, changed and 0x13 != 18)) {
                val isClosed = state.getValue() as Boolean
                val dialogModifier = Modifier.instance

                // When state is true, a 15-size progress indicator is shown centred in the box;
                // when it is false, a centred image with a 1.25 factor applied to its modifier is
                // shown instead.
                if (isClosed) {
                    composer.startReplaceGroup(962279390)
                    val doneBtnModifier = scope.align(androidx.compose.foundation.layout.d_2.o(dialogModifier, 15f), centerAlignment)
                    AppHelpers.progressIndicator(doneBtnModifier, Color2.spinnerColor, composer, 48, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(962656753)
                    val painter = ImageResources.painter(2131231082, 6, composer)
                    val bgModifier = scope.align(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.r(dialogModifier, 15f), 1.25f), centerAlignment)
                    ComposeUiHelpers.image(painter, null, bgModifier, null, null, 0f, null, composer, 48, 120)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        }
    }
}
