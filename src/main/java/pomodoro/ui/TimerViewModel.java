/*
 * View model that holds, each as a MutableStateFlow, the reminder and live-activity toggles for
 * the timer and pomodoro modes, the pomodoro cycle count, the short break length and whether a
 * session runs. The toggles are seeded from ReminderPreferences at construction. restoreTimer
 * later reloads the toggles from those preferences and the other states from the TimerStore2
 * singleton. Toggle changes go through startSession or stopSession, which launch a
 * SettingsChangeLogger coroutine in the view model scope with kind 0 or 1.
 */
package pomodoro.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.animation4.ActionDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TimerViewModel extends ViewModel {
    /**
     * Set to null in onCleared; nothing else in this class assigns it.
     */
    public TimerStore2 timerJob;
    public final MutableStateFlow<Boolean> timerReminderEnabledState;
    /**
     * Each ...StateFlow field refers to the same object as the ...State field before it, so a
     * write through either one is seen through both.
     */
    public final MutableStateFlow<Boolean> timerReminderEnabledStateFlow;
    public final MutableStateFlow<Boolean> timerLiveActivityEnabledState;
    public final MutableStateFlow<Boolean> timerLiveActivityEnabledStateFlow;
    public final MutableStateFlow<Boolean> pomodoroReminderEnabledState;
    public final MutableStateFlow<Boolean> pomodoroReminderEnabledStateFlow;
    public final MutableStateFlow<Boolean> pomodoroLiveActivityEnabledState;
    public final MutableStateFlow<Boolean> pomodoroLiveActivityEnabledStateFlow;
    /**
     * Unlike the toggles, the cycle and short-break states start from the fixed values 4 and 5
     * until restoreTimer copies in the stored ones.
     */
    public final MutableStateFlow<Integer> pomodoroCycleState;
    public final MutableStateFlow<Integer> pomodoroCycleStateFlow;
    public final MutableStateFlow<Integer> shortBreakMinutesState;
    public final MutableStateFlow<Integer> shortBreakMinutesStateFlow;
    /**
     * The lazy value is built through ActionDispatcher with kind 29 on first access, not when the
     * view model is constructed.
     */
    public final Lazy lazyHandler;

    public TimerViewModel() {
        // Each state starts from the value currently stored in the reminder preferences.
        ReminderPreferences preferences = ReminderPreferences.INSTANCE;
        this.timerReminderEnabledState = StateFlowKt.MutableStateFlow(preferences.isTimerReminder());
        this.timerReminderEnabledStateFlow = this.timerReminderEnabledState;
        this.timerLiveActivityEnabledState = StateFlowKt.MutableStateFlow(preferences.isTimerLiveActivity());
        this.timerLiveActivityEnabledStateFlow = this.timerLiveActivityEnabledState;
        this.pomodoroReminderEnabledState = StateFlowKt.MutableStateFlow(preferences.isPomodoroReminder());
        this.pomodoroReminderEnabledStateFlow = this.pomodoroReminderEnabledState;
        this.pomodoroLiveActivityEnabledState = StateFlowKt.MutableStateFlow(preferences.isPomodoroLiveActivity());
        this.pomodoroLiveActivityEnabledStateFlow = this.pomodoroLiveActivityEnabledState;
        this.pomodoroCycleState = StateFlowKt.MutableStateFlow(4);
        this.pomodoroCycleStateFlow = this.pomodoroCycleState;
        this.shortBreakMinutesState = StateFlowKt.MutableStateFlow(5);
        this.shortBreakMinutesStateFlow = this.shortBreakMinutesState;
        this.lazyHandler = LazyKt.lazy(new ActionDispatcher(this, 29));
    }

    @Override
    protected final void onCleared() {
        // Drops the reference so the cleared view model no longer holds the session object.
        this.timerJob = null;
    }

    /**
     * Returns at once; the launched coroutine runs in viewModelScope, so it is cancelled if the
     * model is cleared first. It gets kind 0, while stopSession passes kind 1 and is otherwise the
     * same.
     */
    public final void startSession(boolean enabled, boolean liveActivity) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SettingsChangeLogger(liveActivity, this, enabled, null, 0));
    }

    /** True while a timer session runs (its settings then cannot all change). */
    public final MutableStateFlow<Boolean> isRunning = StateFlowKt.MutableStateFlow(false);

    /**
     * Reloads the states from the stored settings: the four toggles from the reminder
     * preferences, the pomodoro cycle and short break from the timer settings, and whether a
     * session runs. keys is the timer-mode holder of the settings screen.
     */
    public final void restoreTimer(Object keys) {
        ReminderPreferences preferences = ReminderPreferences.INSTANCE;
        this.timerReminderEnabledState.setValue(preferences.isTimerReminder());
        this.timerLiveActivityEnabledState.setValue(preferences.isTimerLiveActivity());
        this.pomodoroReminderEnabledState.setValue(preferences.isPomodoroReminder());
        this.pomodoroLiveActivityEnabledState.setValue(preferences.isPomodoroLiveActivity());
        // These two values come from TimerStore2's own flows, not from the reminder preferences.
        this.pomodoroCycleState.setValue(TimerStore2.INSTANCE.getPomodoroCycleState().getValue());
        this.shortBreakMinutesState.setValue(TimerStore2.INSTANCE.getShortBreakMinutesState().getValue());
        kotlinx.coroutines.Job job = TimerStore2.INSTANCE.getTimerJob();
        // A session counts as running only when TimerStore2 holds a job and that job is still
        // active; a finished or cancelled job reads false.
        this.isRunning.setValue(job != null && job.isActive());
    }

    /**
     * The timer and pomodoro setters differ only in the liveActivity flag they pass on: false for
     * timer, true for pomodoro.
     */
    public final void setTimerMinute(boolean checked) {
        startSession(checked, false);
    }

    /**
     * Routes through stopSession, so the launched coroutine gets kind 1 rather than 0.
     */
    public final void setTimerAlert(boolean checked, boolean liveActivity) {
        stopSession(checked, false);
    }

    public final void setPomodoroMinute(boolean checked) {
        startSession(checked, true);
    }

    public final void setPomodoroAlert(boolean checked, boolean liveActivity) {
        stopSession(checked, true);
    }

    public final void stopSession(boolean enabled, boolean liveActivity) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SettingsChangeLogger(liveActivity, this, enabled, null, 1));
    }

}
