package pomodoro.ui;

import app.animation4.ActionDispatcher;

/**
 * Holds the timer and pomodoro reminder settings. Each ...Flow field is the same object as its
 * ...State field, so a write through either one is seen through both.
 */
public final class TimerViewModel extends androidx.lifecycle.f0_2 {
    public TimerStore2 timerJob;
    public final Lb.h0_2 cycleState;
    public final Lb.h0_2 cycleStateFlow;
    public final Lb.h0_2 countState;
    public final Lb.h0_2 countStateFlow;
    public final Lb.h0_2 minuteState;
    public final Lb.h0_2 minuteStateFlow;
    public final Lb.h0_2 pausedState;
    public final Lb.h0_2 pausedStateFlow;
    public final Lb.h0_2 shortBreakState;
    public final Lb.h0_2 shortBreakStateFlow;
    public final Lb.h0_2 longBreakState;
    public final Lb.h0_2 longBreakStateFlow;
    public final kb.u lazyHandler;

    public TimerViewModel() {
        // Each state starts from the value currently stored in the reminder preferences.
        ReminderPreferences preferences = ReminderPreferences.INSTANCE;
        this.cycleState = Lb.l_2.b(ReminderPreferences.timerReminderPref.get(preferences, ReminderPreferences.properties[0]));
        this.cycleStateFlow = this.cycleState;
        this.countState = Lb.l_2.b(preferences.isTimerLiveActivity2());
        this.countStateFlow = this.countState;
        this.minuteState = Lb.l_2.b(ReminderPreferences.pomodoroReminderPref.get(preferences, ReminderPreferences.properties[2]));
        this.minuteStateFlow = this.minuteState;
        this.pausedState = Lb.l_2.b(preferences.isPomodoroLiveActivity2());
        this.pausedStateFlow = this.pausedState;
        // The short and long break states start at the fixed values 4 and 5. They are not read
        // from the preferences.
        this.shortBreakState = Lb.l_2.b(4);
        this.shortBreakStateFlow = this.shortBreakState;
        this.longBreakState = Lb.l_2.b(5);
        this.longBreakStateFlow = this.longBreakState;
        this.lazyHandler = kb.l_2.b(new ActionDispatcher(this, 29));
    }

    @Override
    public final void e() {
        // Only timerJob is cleared here. The state fields keep their values.
        this.timerJob = null;
    }

    /**
     * Mode 0 of the same SettingsChangeLogger that stopSession uses with mode 1. Note that
     * liveActivity is passed before enabled.
     */
    public final void startSession(boolean enabled, boolean liveActivity) {
        Ib.G_2.B(androidx.lifecycle.X_2.l(this), null, null, new SettingsChangeLogger(liveActivity, this, enabled, null, 0), 3);
    }

    public final void stopSession(boolean enabled, boolean liveActivity) {
        Ib.G_2.B(androidx.lifecycle.X_2.l(this), null, null, new SettingsChangeLogger(liveActivity, this, enabled, null, 1), 3);
    }

}
