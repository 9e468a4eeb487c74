package appevents

import app.billing3.EventLiveData

/** App-wide data events. */
object DataEvents {
    /** Sent once all routine data was cleared; screens showing habits reload on it. */
    @JvmField
    val dataCleared = EventLiveData<Unit>(2)
}
