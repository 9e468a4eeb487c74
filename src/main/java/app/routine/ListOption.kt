package app.routine

import life.enerjoy.alarm.R

/** The items of the routine options menu, in menu order. */
enum class ListOption(val titleRes: Int) {
    RoutineSettings(R.string.routine_option_settings),
    ManageTasks(R.string.routine_option_manage_tasks),
    HelpCenter(R.string.routine_option_help),
    ShareRoutine(R.string.routine_option_share),
}
