package app.common

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference
import app.prefs.stringPreference

// Preference-backed property delegates of a SettingsProvider, under the names its settings
// objects declare them with; each reads and writes the provider's PreferenceStore.

/** The named preference file (cached per name). */
fun createPreferenceStore(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)

/** An Int counter stored under [key]. */
fun SettingsProvider.createCounter(key: String, defValue: Int) = intPreference(key, defValue)

fun SettingsProvider.createBooleanPreference(key: String, defValue: Boolean) = booleanPreference(key, defValue)

/** A one-time flag stored under [key]. */
fun SettingsProvider.createFlagPreference(key: String, defValue: Boolean) = booleanPreference(key, defValue)

fun SettingsProvider.createLongPreference(key: String, defValue: Long) = longPreference(key, defValue)

fun SettingsProvider.createStringPreference(key: String, defValue: String) = stringPreference(key, defValue)
