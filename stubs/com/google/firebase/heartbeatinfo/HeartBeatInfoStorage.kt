// Stand-in for Firebase common's heart-beat storage (com.google.firebase.heartbeatinfo, not rebuilt
// here): the members that library-copy branches of the app's merged lambdas name. Heart beats are
// kept per UTC day in a preferences store: each date key holds the user agents seen that day.
package com.google.firebase.heartbeatinfo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

class HeartBeatInfoStorage {

    /** The UTC date of [millis], as yyyy-MM-dd. */
    @Synchronized
    fun formatDate(millis: Long): String =
        Date(millis).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE)

    /** Removes [agent] from the date it was recorded under; a date left without agents is removed. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun removeAgent(data: MutablePreferences, agent: String) {
        for ((key, value) in data.asMap()) {
            if (value is Set<*> && agent in value) {
                val rest = value.filter { it != agent }.toSet()
                if (rest.isEmpty()) data.remove(key) else data[key as Preferences.Key<Set<String>>] = rest as Set<String>
                return
            }
        }
    }

    companion object {
        /** How many heart beats are stored. */
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")

        /** The agent that sent the last heart beat. */
        @JvmField
        val LAST_USED_KEY: Preferences.Key<String> = stringPreferencesKey("last-used-date")
    }
}
