package optionsstore

import app.pridetro.TestSolutionStore
import options.OptionsFile

/** The options of a test-solution scope, one options file per scope (created once, shared). */
class OptionsStore : TestSolutionStore() {
    companion object {
        val optionsByScope = HashMap<String, OptionsFile>()
        val lock = Any()
    }
}
