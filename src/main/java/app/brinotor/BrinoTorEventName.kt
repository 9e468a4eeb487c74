package app.brinotor

/** trackEvent(name, parameters) in the call form the goal picker's click handler uses. */
fun BrinoTor.event(name: String, parameters: Map<String, Any?>) = trackEvent(name, parameters)
