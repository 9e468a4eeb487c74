package tracker

import app.brinotor.TaskModels
import app.prefs.PreferenceStore

/** The custom tracker's own settings (the "BrinoTor" store), as BrinoTorProvider writes them. */
class ConfigStore(private val store: PreferenceStore) {

    fun put(key: String, value: Boolean) = store.putBoolean(key, value)

    companion object {
        @JvmStatic
        val instance: ConfigStore
            get() = ConfigStore(TaskModels.preferenceStore)
    }
}
