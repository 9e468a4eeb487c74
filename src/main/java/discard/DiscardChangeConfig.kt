package discard

import remoteconfig.RemoteConfigReader

/** The habit editor's discard prompt switch (App > Features > DiscardChange in the app's config; on unless 0). */
object DiscardChangeConfig {
    /** Whether Back after an edit asks before the edits are dropped. */
    fun isEnabled(): Boolean = RemoteConfigReader.getInt(1, "App", "Features", "DiscardChange") != 0
}
