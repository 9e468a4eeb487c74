/*
 * Handles a home-screen widget click according to action. Actions 0 to 2 log analytics events,
 * write a Crashlytics breadcrumb and switch the main activity's shared current tab. Any other
 * action opens a routine's detail dialog instead. For actions 0 to 2, payload is sent as the
 * widget theme; otherwise it is passed on as the routine id.
 */
package app.home

import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import app.util.concatChecked
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui2.WidgetManager

class WidgetClickRunnable(
    val payload: String,
    val activity: MainActivity,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                AnalyticsHelper.logEvent("widget_clicked")
                AnalyticsHelper.logEvent("routine_widget_clicked")
                trackEvent(
                    "Widget_Clicked",
                    mapOf("To" to "profile", "theme" to payload, "from" to "homescreen")
                )
                // Only action 0 leads to the Profile tab, and its tracked To value is profile to
                // match.
                activity.viewModel.currentTab.value = MainTab.Profile
            }

            1 -> {
                AnalyticsHelper.logEvent("widget_clicked")
                AnalyticsHelper.logEvent("routine_widget_clicked")
                trackEvent(
                    "Widget_Clicked",
                    mapOf("To" to "routine", "theme" to payload, "from" to "homescreen")
                )
                activity.viewModel.currentTab.value = MainTab.Routine
            }

            2 -> {
                AnalyticsHelper.logEvent("widget_clicked")
                // The meme widget logs its own event name but is tracked with To routine, just
                // like action 1.
                AnalyticsHelper.logEvent("meme_widget_clicked")
                trackEvent(
                    "Widget_Clicked",
                    mapOf("To" to "routine", "theme" to payload, "from" to "homescreen")
                )
                activity.viewModel.currentTab.value = MainTab.Routine
                // Of all the actions, only the meme widget also triggers a widget update, and it
                // does so after the tab switch.
                WidgetManager.launchUpdate()
            }

            else -> {
                val sharedViewModel = activity.viewModel
                val dialog = DiscoverDetailDialog()
                // The Routine tab is set before the dialog is shown. This path logs no analytics
                // events.
                sharedViewModel.currentTab.value = MainTab.Routine
                // The payload reaches the dialog as its routine_id argument.
                dialog.show2(bundleOf("routine_id" to payload))
            }
        }
    }
}

/**
 * Builds a single message from the event name and its parameters, then appends it to the
 * Crashlytics log so it appears alongside later crash reports. Nothing is sent as an analytics
 * event here.
 */
private fun trackEvent(name: String, params: Map<String, String>) {
    val message = concatChecked(name, "event: ", name, "message", params)
    FirebaseCrashlytics.getInstance().log(message)
}
