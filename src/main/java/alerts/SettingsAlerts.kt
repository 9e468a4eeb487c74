package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.ui.callbacks.ProgressCallbacks

/**
 * Shows the settings page's current alert; NoAlert and EmptyState draw nothing.
 */
@Composable
fun SettingsAlerts(modifier: Modifier?, alert: Any) {
    when (alert) {
        // the sync progress (ProgressCallbacks.Message) over the list
        is ProgressCallbacks.Message -> Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
            Text(alert.text, color = Color.White)
        }
        else -> Unit
    }
}
