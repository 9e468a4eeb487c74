package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Sets [key] to [value]. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.set(key: Preferences.Key<*>, value: Any?) = set(key as Preferences.Key<Any?>, value)

/** Sets [key] to [value]. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.put(key: Preferences.Key<*>, value: Any?) = set(key as Preferences.Key<Any?>, value)
