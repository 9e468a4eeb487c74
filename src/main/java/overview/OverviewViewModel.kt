package overview

import pomodoro.ui.TimerViewModel
import kotlinx.coroutines.flow.Flow

val TimerViewModel.settingsFlow: Flow<Any?> get() = timerReminderEnabledStateFlow
val TimerViewModel.recordsFlow: Flow<Any?> get() = timerLiveActivityEnabledStateFlow
val TimerViewModel.progressFlow: Flow<Any?> get() = pomodoroReminderEnabledStateFlow
val TimerViewModel.badgesFlow: Flow<Any?> get() = pomodoroLiveActivityEnabledStateFlow
val TimerViewModel.challengesFlow: Flow<Any?> get() = pomodoroCycleStateFlow
val TimerViewModel.selectionFlow: Flow<Any?> get() = shortBreakMinutesStateFlow
