// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler, analytics SDK not rebuilt here):
// guarded SDK code asks whether its class is marked as crashing and hands any Throwable here, which
// marks that class so its guarded blocks are skipped from then on.
package crashshield

import java.util.Collections

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(HashSet())

    /** Whether [owner] (a class or an SDK object) is marked as crashing. */
    @JvmStatic
    fun isCrashing(owner: Any): Boolean = crashing.contains(owner)

    /** Marks [owner] as crashing after [error] escaped one of its guarded blocks. */
    @JvmStatic
    fun handle(error: Throwable, owner: Any) {
        crashing.add(owner)
    }
}
