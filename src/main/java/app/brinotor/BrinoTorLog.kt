package app.brinotor

/** Tracks the event [name] without parameters. */
fun BrinoTor.log(name: String) = trackEvent(name)
