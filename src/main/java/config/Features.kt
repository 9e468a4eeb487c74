package config

import remoteconfig.RemoteConfigReader

/** Feature switches of the habit editor, read from the app's config (App > Features). */
object Features {
    /** Whether the editor's step screens save with an action and back discards (off by default: back saves). */
    fun isNewEditFlow(): Boolean = RemoteConfigReader.getInt(0, "App", "Features", "NewEditFlow") != 0
}
