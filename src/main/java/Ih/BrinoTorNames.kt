package Ih

/** The app's event tracker (R8 package `Ih`). */
typealias BrinoTor = app.brinotor.BrinoTor

/** Tracks event [name] without parameters. */
fun app.brinotor.BrinoTor.logEvent(name: String) = trackEvent(name)
