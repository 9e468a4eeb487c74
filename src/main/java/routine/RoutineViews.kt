package routine

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsScreen
import life.enerjoy.alarm.schedule.home.more.RoutineWithHabits

/** The routine settings page in its compiled call form. */
object RoutineViews {
    /** The routines of [settingsFlow] ([titleRes], [onChange] and [onBack] as the page passes them). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun RoutineSettings(modifier: Modifier?, settingsFlow: Any?, titleRes: Int, onChange: Function1<Any?, Unit>, onBack: () -> Unit, composer: Composer, changed: Int) {
        composer.compose { RoutineSettingsScreen(settingsFlow as MutableStateFlow<List<RoutineWithHabits>>) }
    }
}
