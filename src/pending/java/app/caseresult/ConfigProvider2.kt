/*
 * Reads config values from one lazily created SettingsStore shared by all instances, and starts
 * each state as an empty CaseValues. On deferred start, and only when ok() holds, it posts
 * refresh() to the main handler.
 */
package app.caseresult

import config.ConfigProviderBase
import config.ValueType
import helpers.ok
import prefs.SettingsStore
import app.handler.ExecutorHolder

class ConfigProvider2 : ConfigProviderBase () {

    override fun startDeferred() {
        if(ok()) {
            ExecutorHolder.mainHandler.postDelayed(
                {
                    refresh()
                },
                0L
            )
        }

    }

    override fun createState(): CaseValues {
        return CaseValues()
    }

    override fun readValue(key: String, type : ValueType): Any? {
        return storage.getSelectedTime(type.type, key)

    }

    companion object {
        val storage by lazy { SettingsStore() }
    }

}
