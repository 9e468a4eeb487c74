package app.habit.sync

import app.prefs.PreferenceDelegate
import app.prefs.SettingsProvider
import app.prefs.intPreference
import app.util4.IntentFactory

// The preference delegates BaseColumnSync keeps its last synced state in, under the names it uses.

/** An Int kept under [key] in [owner]'s store. */
fun IntentFactory.intentFactory(owner: SettingsProvider, key: String, defValue: Int) = owner.intPreference(key, defValue)

/** A set of strings kept under [key] in the owning SettingsProvider's store; [defValue] while none is stored. */
@Suppress("FunctionName")
fun Settings2(key: String, defValue: Set<String>) = PreferenceDelegate<Set<String>>(
    null, key, defValue, { s, k, d -> s.getStringSet(k, d) ?: d }, { s, k, v -> s.putStringSet(k, v) })
