package onelink

import android.net.Uri
import app.actions2.DiscoverEntry
import app.context.AppContext
import app.dialog.DialogTimingRegistry
import app.home.WidgetClickRunnable
import app.sync.HabitSyncManager
import gdpr.consent.GdprConsent
import home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.main.MainActivity

/** What the app's OneLink deep links (MainActivity, "from" = "OneLink") do. */
object OneLinkActions {

    /**
     * Opens the routine with this id: at once when the home screen is ready, otherwise once the
     * "BeforeSubscribe" popups are done (as the discover-routine link does).
     */
    suspend fun openRoutine(activity: MainActivity, routineId: String) = withContext(Dispatchers.Main.immediate) {
        if (HomeViewModel.isHomeReady) {
            AppContext.handler.post(WidgetClickRunnable(routineId, activity, 3))
        } else {
            val discoverTask = DiscoverEntry(routineId, activity.viewModel, 0)
            DialogTimingRegistry.register("BeforeSubscribe", discoverTask)
            discoverTask.callback = androidx.lifecycle.IndexedCallback(discoverTask, 2)
        }
    }

    /** Syncs the account data with the server. */
    suspend fun syncUserState() = withContext(Dispatchers.Main) {
        HabitSyncManager.checkAndSync()
    }

    /** A link with its own query: a "routine" parameter opens that routine. */
    suspend fun handleLink(activity: MainActivity, params: String) {
        val routineId = Uri.parse("?$params").getQueryParameter("routine")
        if (!routineId.isNullOrEmpty()) {
            openRoutine(activity, routineId)
        }
    }

    /** Detects the user's region again (it decides whether privacy consent is asked). */
    suspend fun refreshRegionInfo() = withContext(Dispatchers.Main) {
        GdprConsent.detectCountry()
    }
}
