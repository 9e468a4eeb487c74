package app.home

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import app.route.RouteAction

/** Activity-wide screen state: [channel] carries navigation requests to the main screen. */
class StateViewModel : ViewModel() {
    val channel = EventLiveData<RouteAction>()
}
