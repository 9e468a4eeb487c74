package app.flags

import app.prefs.PreferenceStore

/** App-wide switches kept in the "app_flags" store. */
object AppFlags {
    private val store: PreferenceStore get() = PreferenceStore.getCachedInstance("app_flags")

    /** Whether requests go to the test server instead of the live one (false unless set). */
    @JvmStatic
    fun isTestServer(): Boolean = store.getBoolean("is_test_server", false)
}
