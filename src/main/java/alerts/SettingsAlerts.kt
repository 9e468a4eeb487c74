package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alertmodel.NoAlert
import alertmodel.SettingsAlert

/**
 * Shows the settings page's current alert; NoAlert draws nothing.
 */
@Composable
fun SettingsAlerts(modifier: Modifier?, alert: SettingsAlert) {
    when (alert) {
        NoAlert -> Unit
    }
}
