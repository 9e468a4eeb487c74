// Stand-in for the Facebook SDK's deferred start-up work (analytics SDK not rebuilt here): [started]
// makes the work run once; the stand-in has no work to do.
package startup

import java.util.concurrent.atomic.AtomicBoolean

object StartupInitializer {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() = Unit
}
