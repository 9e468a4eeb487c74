package shared

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import app.billing5.SubscriptionState

/** The pages the main activity can show over its tabs. */
enum class Page { HOME, PLAYER }

/** State shared by the main activity's screens: the page shown over the tabs. */
class SharedViewModel : ViewModel() {
    val pageState = EventLiveData<Page>(1)

    companion object {
        /** Whether the user has premium (opens premium content directly). */
        val premium: Boolean get() = SubscriptionState.isPremium()
    }
}
