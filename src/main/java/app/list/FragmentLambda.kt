package app.list

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import app.sync3.ProgressType
import app.ui.callbacks.ProgressCallbacks
import app.util.AppUtils
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.R

/**
 * Compose content of [SettingsFragment].
 */
fun settingsFragmentContent(fragment: SettingsFragment): @Composable () -> Unit = {
    fragment.SettingsContent(navController = NavHostFragment.findNavController(fragment))
}

/**
 * Publishes sync progress as a percentage message on the settings view model.
 */
fun syncProgressCallback(fragment: SettingsFragment): (ProgressType, Float) -> Unit = { progressType, progress ->
    val textRes = if (progressType == ProgressType.Login) R.string.logging_in else R.string.syncing_progress
    fragment.settingsViewModel.alert.value =
        ProgressCallbacks.Message(AppUtils.getStringRes(textRes, (progress * 100).toInt()))
}
