package events

import app.brinotor.BrinoTor

/** Where guide progress events go: each is tracked by name. */
object EventSink {
    @JvmStatic
    fun send(name: String, params: Map<String, Any?>?) = BrinoTor.trackEvent(name, params)
}
