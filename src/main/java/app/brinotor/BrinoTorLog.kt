package app.brinotor

/** Tracks the event [name] without parameters. */
fun BrinoTor.log(name: String) = trackEvent(name)

/** Tracks the event [name] with [parameters]. */
fun BrinoTor.logEvent(name: String, parameters: Map<String, Any?>? = null) = trackEvent(name, parameters)

/** Tracks the event [name] with [parameters]. */
fun BrinoTor.track(name: String, parameters: Map<String, Any?>? = null) = trackEvent(name, parameters)
