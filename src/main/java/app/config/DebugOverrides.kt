package app.config

import ai.chat2.AiChatPrefs

/** Debug overrides that last until the process restarts. */
object DebugOverrides {
    /** The AI chat's token-limit switch of the debug page (AiChatPrefs.sessionFlag). */
    var overrideEnabled: Boolean
        get() = AiChatPrefs.sessionFlag
        set(value) {
            AiChatPrefs.sessionFlag = value
        }
}
