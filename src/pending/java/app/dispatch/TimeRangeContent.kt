/*
 * Renders four settings rows as Compose lambdas, selected by caseIndex, each reading a
 * ReminderSettings value from settingsState: a start-time picker, an end-time picker, an enable
 * switch and a duration picker. Every row turns stored minute counts into display values and
 * passes a ReminderActions callback that is remembered, but rebuilt whenever settingsState or
 * viewModel changes. Each case first checks the changed bitmask and skips its group when nothing
 * needs recomposing.
 */
package app.dispatch

import java.time.LocalTime

import app.calendar.ToggleStyle
import app.core2.Composer
import app.core2.ComposerEmpty2
import app.core2.MutableState
import app.debug.DebugFlags
import app.functions.ComposeLambda
import app.habit.ReminderSettings
import app.util3.Logger2
import app.modifier.Modifier
import app.spacing.PaddingModifiers
import app.timepicker.PickerComponentsKt
import app.widget.compose.ComposeWidgetUtils

/**
 * Holds the shared settings state and the view model that the remembered callbacks capture.
 * caseIndex selects the row, and any value above 2 selects the duration picker.
 */
class TimeRangeContent(
    @JvmField val settingsState: MutableState,
    @JvmField val viewModel: HabitEditViewModel,
    @JvmField val caseIndex: Int,
) : ComposeLambda {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val case = caseIndex
        val emptyValue = ComposerEmpty2.empty
        val viewModel = viewModel
        val settingsState = settingsState
        when (case) {
        0 -> {
            val scope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                if (DebugFlags.enabled) Logger2.instance.javaClass
                val settings = settingsState.getValue() as ReminderSettings
                val startTime = settings.startMinute
                val moduleModifier = PaddingModifiers.padding(Modifier.instance, 30f, 24f, 30f, 0f, 8)

                // Minutes since midnight are split into hour and minute; for example, 615 becomes
                // 10:15. LocalTime.of throws if the hour falls outside 0–23, so startMinute must
                // lie between 0 and 1439.
                val time = LocalTime.of(startTime / 60, startTime % 60)

                // The callback is rebuilt when either input changes, so it never writes through an
                // old state or view model.
                val observedOnChange = composer.changed(settingsState) or composer.changedInstance(viewModel)
                var sliderValueChanged = composer.rememberedValue()
                if (observedOnChange || sliderValueChanged == emptyValue) {
                    sliderValueChanged = ReminderActions(settingsState, viewModel, 3)
                    composer.updateRememberedValue(sliderValueChanged)
                }
                PickerComponentsKt.timePicker(moduleModifier, null, 0, time, true, sliderValueChanged as Function1<LocalTime, Unit>, composer, 24576, 6)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        1 -> {
            val scope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                if (DebugFlags.enabled) Logger2.instance.javaClass
                val settings = settingsState.getValue() as ReminderSettings
                // End time is capped at 23:59
                val endTime = Math.min(1439, settings.startMinute + (settingsState.getValue() as ReminderSettings).lengthMinutes)
                val moduleModifier = PaddingModifiers.padding(Modifier.instance, 30f, 24f, 30f, 0f, 8)

                // The start time is passed to the picker alongside the end time; the picker call
                // in case 0 passes null in its place.
                val time = LocalTime.of((settingsState.getValue() as ReminderSettings).startMinute / 60, (settingsState.getValue() as ReminderSettings).startMinute % 60)

                val time2 = LocalTime.of(endTime / 60, endTime % 60)

                val observedOnChange = composer.changed(settingsState) or composer.changedInstance(viewModel)
                var sliderValueChanged = composer.rememberedValue()
                if (observedOnChange || sliderValueChanged == emptyValue) {
                    sliderValueChanged = ReminderActions(settingsState, viewModel, 0)
                    composer.updateRememberedValue(sliderValueChanged)
                }
                PickerComponentsKt.timePicker(moduleModifier, time, 0, time2, true, sliderValueChanged as Function1<LocalTime, Unit>, composer, 24576, 4)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        2 -> {
            val scope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                if (DebugFlags.enabled) Logger2.instance.javaClass
                val alarmText = ComposeWidgetUtils.stringResource(2131951879, composer)
                val syncText = ComposeWidgetUtils.stringResource(2131952646, composer)
                val isEnabled = (settingsState.getValue() as ReminderSettings).enabled
                var sliderValueChanged = composer.rememberedValue()
                if (sliderValueChanged == emptyValue) {
                    // The toggle style object is created once, and it does not depend on the
                    // settings or the view model.
                    sliderValueChanged = ChallengeManager(0)
                    composer.updateRememberedValue(sliderValueChanged)
                }
                val toggleStyle = sliderValueChanged as ToggleStyle
                // ReminderActions takes the view model and the state here in the reverse argument
                // order from cases 0 and 1, with code 1.
                val observedOnChange = composer.changedInstance(viewModel) or composer.changed(settingsState)
                var sliderValueChanged2 = composer.rememberedValue()
                if (observedOnChange || sliderValueChanged2 == emptyValue) {
                    sliderValueChanged2 = ReminderActions(viewModel, settingsState, 1)
                    composer.updateRememberedValue(sliderValueChanged2)
                }
                PickerComponentsKt.switchRow(Modifier.instance, null, 2131231457, alarmText, syncText, isEnabled, false, toggleStyle, sliderValueChanged2 as Function1<Any?, Unit>, null, composer, 1573254, 514)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        else -> {
            val scope = o1 as androidx.compose.foundation.lazy.a_2
            val composer = o2 as Composer
            val changed = o3 as Int
            if (composer.shouldExecute(changed and 1, changed and 0x11 != 16)) {
                val moduleModifier = PaddingModifiers.padding(Modifier.instance, 30f, 24f, 30f, 0f, 8)

                val settings = settingsState.getValue() as ReminderSettings
                val dur = settings.duration
                // Integer arithmetic: a duration of 45 gives 90, and 90 / 60 gives 1, so the
                // remainder is dropped before the value reaches the picker.
                val init = dur * 2

                val n = init / 60

                val observedOnChange = composer.changedInstance(viewModel) or composer.changed(settingsState)
                var sliderValueChanged = composer.rememberedValue()
                if (observedOnChange || sliderValueChanged == emptyValue) {
                    // Code 2 selects this row's update action, rebuilt on the same conditions as
                    // in the other cases.
                    sliderValueChanged = ReminderActions(viewModel, settingsState, 2)
                    composer.updateRememberedValue(sliderValueChanged)
                }
                PickerComponentsKt.durationPicker(moduleModifier, n, sliderValueChanged as Function1<Any?, Unit>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        }
    }
}
