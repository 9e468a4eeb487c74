package cleanup

import android.net.ConnectivityManager
import kotlin.jvm.internal.Ref
import netconstraint.SharedNetworkCallback

/**
 * Undoes a network-constraint registration, chosen by [kind]: 1 unregisters a per-request callback
 * if it was registered ([first] the flag, [callback] the callback); 2 removes the listener [first]
 * from the shared callback and unregisters that when it was the last.
 */
class Unregister(val first: Any, val connManager: ConnectivityManager, val callback: ConnectivityManager.NetworkCallback, val kind: Int) {
    fun run() {
        when (kind) {
            1 -> if ((first as Ref.BooleanRef).element) connManager.unregisterNetworkCallback(callback)
            else -> synchronized(SharedNetworkCallback.lock) {
                SharedNetworkCallback.listeners.remove(first)
                if (SharedNetworkCallback.listeners.isEmpty()) connManager.unregisterNetworkCallback(callback)
            }
        }
    }
}
