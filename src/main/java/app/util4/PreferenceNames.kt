package app.util4

import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.longPreference

// The preference delegates under the first commit's names (HabitSyncManager2).
fun BooleanPreference(owner: SettingsProvider, key: String, defValue: Boolean) = booleanPreference(owner, key, defValue)
fun LongPreference(owner: SettingsProvider, key: String, defValue: Long) = longPreference(owner, key, defValue)
