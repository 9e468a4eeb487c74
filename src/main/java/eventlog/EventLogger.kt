package eventlog

import app.brinotor.BrinoTor

/** The app's custom event tracker, as AlarmApplication wires it (config, delegate, enabled). */
typealias EventLogger = app.brinotor.BrinoTor

/** Starts the tracker's work: an upload attempt of the events stored so far (sent only while enabled). */
fun BrinoTor.start() = flush()
