package tracker

import app.brinotor.BrinoTor
import kotlinx.coroutines.launch
import life.enerjoy.brinotor.core.BrinoTorDatabase
import org.json.JSONObject

/** What BrinoTorProvider's calls do with the app's custom event tracker (BrinoTor). */
object CustomTrackerManager {

    /** Opens the tracker's event store on the tracker thread, so the first event finds it ready. */
    fun init() {
        BrinoTor.scope.launch { BrinoTorDatabase.daoLazy.value }
    }

    /** Consent given or withdrawn: uploads run only while accepted; switching on uploads what waits. */
    fun setGdprAccept(accepted: Boolean) {
        val wasEnabled = BrinoTor.enabled
        BrinoTor.enabled = accepted
        if (accepted && !wasEnabled) {
            BrinoTor.flush()
        }
    }

    /** Uploads the stored events now (the screen is on, so the app may use the network). */
    fun reportEventsWhileScreenOn() {
        BrinoTor.flush()
    }

    /** Tracks [name] with the parameters given as a JSON object text (none when null). */
    fun logEvent(name: String, parametersJson: String?) {
        val parameters = parametersJson?.let { text ->
            val json = JSONObject(text)
            json.keys().asSequence().associateWith { json.get(it) }
        }
        BrinoTor.trackEvent(name, parameters)
    }
}
