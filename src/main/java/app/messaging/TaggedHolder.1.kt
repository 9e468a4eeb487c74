/*
 * Holds a value tagged with an integer kind. onInitFailed casts that value to the pending init
 * callback, marks analytics init as failed, then resumes the callback's continuation.
 */
package app.messaging

import analytics.AnalyticsHelper
import analytics.InitState
import debug.DebugFlags
import app.util3.Logger2
import life.enerjoy.alarm.app.AlarmApplication
import app.analytics.init.InitCallback


class TaggedHolder {
    @JvmField
    val kind: Int

    @JvmField
    val value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    fun onInitFailed() {
        if (DebugFlags.enabled) {
            Logger2.instance.javaClass
        }
        val application: AlarmApplication = AnalyticsHelper.application
        // The state is set before resuming, so code that runs once the continuation resumes
        // already sees INIT_FAILED.
        AnalyticsHelper.state = InitState.INIT_FAILED
        val continuation = (value as InitCallback).continuation
        continuation.resumeWith(Result.success(false))
    }
}
