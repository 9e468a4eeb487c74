package app.modules

import app.auth2.ResultLabel

/** Reported by ModuleLoader.stop once pending loads are dropped. */
object ModuleLoaderStopped : ResultLabel("ModuleLoaderStopped")
