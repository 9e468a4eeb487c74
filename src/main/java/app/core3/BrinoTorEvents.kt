package app.core3

import app.brinotor.BrinoTor

/** Tracks the analytics event [name] with [properties] (their keys as text). */
fun BrinoTor.logEvent(name: String, properties: Map<*, *>) =
    trackEvent(name, properties.entries.associate { (key, value) -> key.toString() to value })
