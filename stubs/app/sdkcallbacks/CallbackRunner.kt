// Stand-in for the outside analytics SDK's callback dispatch (see stubs/abtesting): kind 2 tells
// the app's start-up callback that the SDK is ready.
package app.sdkcallbacks

import abtesting.AbTestingSdk
import analytics.AnalyticsHelper
import analytics.InitState
import app.messaging.TaggedHolder
import app.analytics.init.InitCallback

class CallbackRunner(private val callback: TaggedHolder, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 2) return
        val sdk = AbTestingSdk.instance ?: return callback.onInitFailed()
        AnalyticsHelper.sdk = sdk
        AnalyticsHelper.state = InitState.INIT_SUCCESSFUL
        (callback.value as InitCallback).continuation.resumeWith(Result.success(true))
    }
}
