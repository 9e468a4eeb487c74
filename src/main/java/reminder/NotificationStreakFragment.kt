/*
 * Shows a full-screen Compose dialog for turning the streak reminder on or off. Content keeps one
 * remembered Boolean seeded from isStreakEnabled. The "on" and "off" rows both read it to decide
 * which row is highlighted and checked. Each row passes it to a StreakToggleAction, which writes
 * the stored flag and then re-reads it. When the view is destroyed, the host activity's fragment
 * manager receives a settings-close result.
 */
package reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import androidx.activity.compose.BackHandler
import life.enerjoy.alarm.R
import app.ui.title.SettingsTitle
import app.ui.topbar.TopBar
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

class NotificationStreakFragment : BaseDialogFragment() {

    /**
     * Hosts the Compose Content in a view built by BarcodeWriter.createComposeView; requireContext
     * throws if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val context = requireContext()
        return BarcodeWriter.createComposeView(context) { Content() }
    }


    override fun getScreenName(): String {
        return "NotificationStreakS"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the parent teardown, listeners registered for "KEY_SETTING_CLOSE" get an empty
        // Bundle; nothing is sent when the fragment has no host activity.
        val hostActivity = activity
        if (hostActivity != null) {
            val fragmentManager = hostActivity.supportFragmentManager
            if (fragmentManager != null) {
                fragmentManager.setFragmentResult("KEY_SETTING_CLOSE", Bundle())
                return
            }
        }
    }

    override fun getThemeResId(): Int = R.style.AppTheme

    override fun isFullscreen(): Boolean = true


    @Composable
    fun Content() {
        // Remembered so the selection survives recomposition, but it reads the stored settings
        // only once, so changes made outside this screen are not seen while the composition lives.
        val streakEnabledState = remember { mutableStateOf(isStreakEnabled()) }
        // System back closes the dialog with dismiss, while the top bar's back arrow uses
        // dismissAllowingStateLoss.
        BackHandler(onBack = ::dismiss)
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding()
        ) {
            TopBar(onBack = this@NotificationStreakFragment::dismissAllowingStateLoss)
            SettingsTitle(textRes = R.string.streak_reminder_title, textSize = 20)
            // "On" row
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxSize()
                    .background(if (streakEnabledState.value) Color(0xFFD3E7FF) else Color.Transparent)
                    .clickable(onClick = StreakToggleAction(this@NotificationStreakFragment, streakEnabledState, 0))
            ) {
                Text(
                    text = stringResource(R.string.streak_reminder_on),
                    modifier = Modifier.padding(start = 20.dp).align(Alignment.CenterStart),
                    maxLines = 1,
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 20.sp)
                )
                // Both rows test the same Boolean with opposite sense, so exactly one row shows
                // the check and light blue background; true marks the "on" row.
                if (streakEnabledState.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_circle),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 20.dp).align(Alignment.CenterEnd)
                    )
                }
            }
            // "Off" row
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxSize()
                    .background(if (!streakEnabledState.value) Color(0xFFD3E7FF) else Color.Transparent)
                    .clickable(onClick = StreakToggleAction(this@NotificationStreakFragment, streakEnabledState, 1))
            ) {
                // This row's click handler is built with kind 1, which StreakToggleAction treats
                // as the "off" choice.
                Text(
                    text = stringResource(R.string.wheel_offer_discount_label),
                    modifier = Modifier.padding(start = 20.dp).align(Alignment.CenterStart),
                    maxLines = 1,
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 20.sp)
                )
                if (!streakEnabledState.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_circle),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 20.dp).align(Alignment.CenterEnd)
                    )
                }
            }
            // The weighted spacer takes all remaining column height, pushing the description text
            // to the bottom.
            Spacer(Modifier.weight(1f))
            // Bottom padding is applied before alignment and horizontal padding, leaving 28 dp
            // below the text and 20 dp on each side.
            Text(
                text = stringResource(R.string.streak_desp),
                modifier = Modifier
                    .padding(bottom = 28.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(color = Color.Black.copy(alpha = 0.5f), fontSize = 12.sp)
            )
        }
    }
    companion object {

        const val NONE = 0

        /**
         * Enabled only when both the stored flag and notification permission are true; flag true
         * with permission revoked gives false, so the "off" row is highlighted.
         */
        @JvmStatic
        fun isStreakEnabled(): Boolean {
            return NotificationReminders.isStreakReminderOn && NotificationReminders.isNotificationPermissionGranted()
        }
    }
}
