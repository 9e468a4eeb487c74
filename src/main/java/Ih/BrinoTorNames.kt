package Ih

/** Tracks event [name] without parameters. */
fun app.brinotor.BrinoTor.logEvent(name: String) = trackEvent(name)
