package life.enerjoy.alarm.main.profile.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.lifecycle.viewModelScope
import app.coroutine.SuspendRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import applog.settingsLogger
import app.dialog.BaseDialogFragment.Companion.show2
import app.list.AccountEvent
import app.list.FeedbackEvent
import app.list.HelpCenterEvent
import app.list.LanguageEvent
import app.list.ListItem
import app.list.RateEvent
import app.rating.RateManager
import app.ratelimit.PreAlertTiming
import app.list.NotificationEvent
import app.list.SettingsEventHandler
import app.list.SettingsResultListener
import app.base.SubscribeLoadingState
import app.billing5.ErrorDialogs
import app.billing5.SubscriptionState
import app.brinotor.BrinoTor
import app.routine.misc.ModeHandler
import app.sync3.SyncDataDialog
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.help.HelpCenterDialog
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import rows.SettingsRows
import settingsoptions.SettingsGroup

/**
 * The rows of the settings page: state maps each SettingsGroup to its rows (ListItem), in
 * display order. Each group is a header and a rounded card of rows.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.settingItems(state: Any?, fragment: SettingsFragment, navController: NavController) {
    val groups = state as Map<SettingsGroup, List<ListItem>>
    groups.forEach { (group, rows) ->
        item(key = group.name) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                Text(
                    text = stringResource(group.titleRes),
                    modifier = Modifier.padding(start = 20.dp, bottom = 10.dp),
                    color = Color(0x991C1C28),
                    fontSize = 13.sp,
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    rows.forEach { row ->
                        SettingsRows.SettingsOptionRow(row.content) { onSettingClick(row, fragment, navController) }
                    }
                }
            }
        }
    }
}

/**
 * Opens what a settings row stands for. Rows whose page is reached through the navigation graph
 * (account, notifications, language, routine settings, ...) need its destinations. Restore, privacy,
 * terms and sync do what the app's other places for them do (the in-app paywall's restore, the guide
 * paywall's links, the post-login sync prompt). Discord, Instagram and TikTok: the first commit names
 * no address for them.
 */
internal fun onSettingClick(row: ListItem, fragment: SettingsFragment, navController: NavController) {
    when (row) {
        is FeedbackEvent -> FeedbackWebActivity.start(fragment.requireContext())
        is HelpCenterEvent -> HelpCenterDialog().show2()
        is AccountEvent -> navController.navigate(R.id.account)
        is LanguageEvent -> navController.navigate(R.id.language)
        is RateEvent -> RateManager.tryShowRateDialog(PreAlertTiming.Profile, null)
        is NotificationEvent -> navController.navigate(R.id.notification_settings)
        is app.list.RoutineSettingsEvent -> navController.navigate(R.id.routine_settings)
        is app.list.ResetRoutineEvent -> dialog.routine.RoutineResetDialog().show2()
        is app.list.RedeemEvent -> app.redeem.RedeemDialog().show2()
        // the two switches: the stored setting flips and the rows are built again with its On/Off label (SuspendRunner 5)
        is app.list.VibrateEvent -> relist(fragment) { vibration.VibrationController.enabled = !vibration.VibrationController.enabled }
        is app.list.SoundEffectEvent -> relist(fragment) { app.util3.SoundManager.soundOn = !app.util3.SoundManager.soundOn }
        is app.list.RestoreEvent -> {
            BrinoTor.trackEvent("IAP_Restore_Clicked", mapOf("Plans" to "InApp", "Timing" to "Setting"))
            fragment.sharedViewModel.postState(SubscribeLoadingState(true))
            SubscriptionState.launchPurchase(fragment.activity, ErrorDialogs.instance, SettingsEventHandler(fragment, 1))
        }
        is app.list.PrivacyEvent -> ModeHandler.openWebPage(fragment.requireActivity(), fragment.getString(R.string.guide_subscribe_privacy_url), fragment.getString(R.string.guide_subscribe_privacy_title))
        is app.list.Terms -> ModeHandler.openWebPage(fragment.requireActivity(), fragment.getString(R.string.guide_subscribe_terms_url), fragment.getString(R.string.guide_subscribe_terms_title))
        is app.list.SyncDataEvent -> fragment.requireActivity().supportFragmentManager.run {
            // the prompt's answer: Confirm syncs (SettingsResultListener 1), NeedConfirm clears the answers (0)
            setFragmentResultListener("Confirm", fragment.viewLifecycleOwner, SettingsResultListener(fragment, 1))
            setFragmentResultListener("NeedConfirm", fragment.viewLifecycleOwner, SettingsResultListener(fragment, 0))
            SyncDataDialog().show2()
        }
        else -> settingsLogger.d("no page for $row")
    }
}

private fun relist(fragment: SettingsFragment, change: () -> Unit) {
    change()
    fragment.settingsViewModel.viewModelScope.launch(block = SuspendRunner(5, fragment.settingsViewModel, null) as suspend CoroutineScope.() -> Unit)
}
