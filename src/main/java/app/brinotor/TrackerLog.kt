package app.brinotor

import app.util3.Logger2

/** Logs where it was called from (Logger2.Log.logStackTrace), as the tracker code calls it. */
fun Logger2.Log.log() = logStackTrace()
