package analytics

import app.brinotor.BrinoTor

/** Sends an analytics event with its parameters. */
fun trackEvent(name: String, parameters: Map<String, Any?>) = BrinoTor.trackEvent(name, parameters)
