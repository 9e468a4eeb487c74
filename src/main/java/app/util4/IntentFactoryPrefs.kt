package app.util4

import app.prefs.SettingsProvider
import app.prefs.intPreference

/** An int preference in [owner]'s settings (BaseColumnSync's synced column version). */
fun IntentFactory.intentFactory(owner: SettingsProvider, key: String, defValue: Int) = intPreference(owner, key, defValue)
