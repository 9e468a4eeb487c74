// Stand-in for the start-up entry of the outside analytics / A-B testing SDK (see stubs/abtesting):
// the SDK core and the task that starts it. Nothing is sent anywhere.
package app.sdk

import abtesting.AbTestingSdk
import abtesting.SdkOptions
import android.app.Application
import app.messaging.TaggedHolder

/** The SDK's core: [initialized] once it has started. */
object SdkCore {
    @JvmStatic
    val instance: SdkCore get() = this

    val initialized: Boolean get() = AbTestingSdk.instance != null
}

/**
 * Starts the SDK for [application] with [options] and reports to [callback]: started (the app's
 * state becomes ready) or failed.
 */
class InitTask(
    private val application: Application,
    private val options: SdkOptions,
    private val callback: TaggedHolder,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            AbTestingSdk.start(application)
            app.sdkcallbacks.CallbackRunner(callback, 2).run()
        } catch (e: Exception) {
            callback.onInitFailed()
        }
    }
}
