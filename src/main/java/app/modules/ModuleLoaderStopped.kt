package app.modules

/** Reported by ModuleLoader.stop once pending loads are dropped: the loads were interrupted. */
typealias ModuleLoaderStopped = app.auth2.Interrupt
