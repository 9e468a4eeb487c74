package home

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import app.home.MainTab
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main screen's state, shared by MainActivity and the fragments of its main screen (activity
 * scope): the selected bottom tab, whether a dialog opened over the home screen is showing, and
 * one-shot home events.
 */
class HomeViewModel : ViewModel() {

    /** The selected bottom tab; the first tab (Alarm) until the user or a deep link picks another. */
    val currentTab = MutableStateFlow(MainTab.Alarm)

    /** True while a dialog opened over the home screen (discover plan or video) is showing. */
    val dialogState = MutableStateFlow(false)

    /** One-shot events for the home screen, observed by MainFragment for its view's lifetime. */
    val events = EventLiveData<Any?>()

    /** Tells an open in-app offer dialog (SubscribeInappDialog) to fade out and close. */
    val inappCallback = EventLiveData<Any?>()

    companion object {
        /** Set once MainFragment's first view has queued the app-open popups, for this process. */
        @JvmStatic
        var started = false

        /**
         * Set by the main screen once it is shown; deep links and notification taps act at once
         * while it is set and queue a "BeforeSubscribe" popup entry otherwise.
         */
        @JvmStatic
        @Volatile
        var isHomeReady = false
    }
}
