package netconstraint

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

// Stand-ins for WorkManager's network-constraint tracking (library-copy branch 4 of
// app.tasks.SuspendTaskRunner): one shared default-network callback (API 30+) or one callback per request.

/** Told whether a work item's network constraints are met. */
fun interface ConstraintListener {
    fun onConstraintState(state: Any?)
}

/** The constraints are met. */
object ConstraintsMet

/** The constraints are not met, with the reason code. */
class ConstraintsNotMet(val reason: Int)

/** Watches the network for one constraint. */
class NetworkConstraintController(val connManager: ConnectivityManager)

/** A callback for one network request that reports met/not met to [onState]. */
class IndividualNetworkCallback(private val onState: (Any?) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = onState(ConstraintsMet)
    override fun onLost(network: Network) = onState(ConstraintsNotMet(7))
}

/** The shared default-network callback: it tells every listener whether its request is satisfied. */
object SharedNetworkCallback : ConnectivityManager.NetworkCallback() {
    val lock = Any()
    val listeners = LinkedHashMap<(Any?) -> Unit, NetworkRequest>()
    var capabilities: NetworkCapabilities? = null
    var hasCapabilities = false

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val current = synchronized(lock) {
            capabilities = networkCapabilities
            hasCapabilities = true
            listeners.toList()
        }
        current.forEach { (listener, request) ->
            listener(if (request.canBeSatisfiedBy(networkCapabilities)) ConstraintsMet else ConstraintsNotMet(7))
        }
    }

    override fun onLost(network: Network) {
        val current = synchronized(lock) {
            capabilities = null
            listeners.keys.toList()
        }
        current.forEach { it(ConstraintsNotMet(7)) }
    }
}
