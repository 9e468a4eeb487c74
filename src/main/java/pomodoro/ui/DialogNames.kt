package pomodoro.ui

/** The break/cycle setup dialog (its "type" argument picks shortBreak or pomodoroCycle). */
typealias ShortBreakDialog = PomodoroFragment

/** The in-app subscribe dialog the focus timer offers. */
typealias GuideSubscribeViewModel = life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
