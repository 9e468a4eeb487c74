package app.webbridge

import app.modules.ModuleLoader
import kotlinx.coroutines.launch

/** Loads a module again after it was dropped from a load that was running when it was queued. */
class ModuleRemovalTask(val module: String) : Runnable {
    override fun run() {
        ModuleLoader.launch { ModuleLoader.loadModule(module, false) }
    }
}
