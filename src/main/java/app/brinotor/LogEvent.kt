package app.brinotor

/** Tracks the event [name] with optional [parameters] through BrinoTor. */
fun logEvent(name: String, parameters: Map<String, Any?>? = null) {
    BrinoTor.trackEvent(name, parameters)
}
