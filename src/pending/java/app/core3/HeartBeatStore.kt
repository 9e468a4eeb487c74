/*
 * Keeps heartbeat records in a DataStoreHolder named after the Firebase app. Some record values
 * are sets of strings, and others are timestamps that wasRecordedOn reads and writes per key.
 * collectStoredHeartBeats reads every record, drops today's UTC date from each set, returns the
 * non-empty rest, and then updates the storage. findDateForAgent and removeAgent work on a
 * ChannelSink passed in. Storage calls run through runBlocking, and the public methods lock this
 * instance.
 */
package app.core3

import app.coroutines.CoroutineBuilders
import app.datastore.DataStoreHolder
import app.dao.HabitDbQuery
import app.login.DispatchingSuspendLambda
import app.tasks.SuspendTaskRunner
import app.support2.createNamed
import app.util4.IntentFactory
import app.datastore.SuspendTask
import prefs.RecordKey
import prefs.ChannelSink
import android.content.Context
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import kotlin.coroutines.EmptyCoroutineContext

class HeartBeatStore(context: Context, firebaseAppName: String) {

    @JvmField
    val storage = DataStoreHolder(context, "FirebaseHeartBeat${firebaseAppName}")

    // Entries dated today are left out of the result
    @Synchronized
    fun collectStoredHeartBeats(): ArrayList<HeartBeatEntry> {
        val heartBeats = ArrayList<HeartBeatEntry>()
        // Gives today's date in UTC in ISO yyyy-MM-dd form, matching the strings the sets are
        // compared against.
        val currentDate = formatDate(System.currentTimeMillis())
        val existingRecords = CoroutineBuilders.runBlocking(EmptyCoroutineContext, SuspendTask(0, storage, null)) as Map<*, *>
        for (entry in existingRecords) {
            // Values that are not sets, such as stored timestamps, are skipped.
            if (entry.value is Set<*>) {
                val value = entry.value as MutableSet<String>
                // Working on a copy keeps the removal of today's string out of the stored set.
                val usedAgents = HashSet(value)
                usedAgents.remove(currentDate)
                // A set that held only today's string adds no entry.
                if (usedAgents.isNotEmpty()) {
                    val key = (entry.key as RecordKey).name
                    val usedAgentsList = ArrayList(usedAgents)
                    heartBeats.add(HeartBeatEntry(key, usedAgentsList))
                }
            }
        }
        val date = System.currentTimeMillis()
        synchronized(this) {
            // The update runs after the read, so the returned list reflects the records as they
            // were before it.
            storage.updateData(HabitDbQuery(4, date))
        }
        return heartBeats
    }

    @Synchronized
    fun formatDate(millis: Long): String {
        val instant = Date(millis).toInstant()
        // UTC makes the string independent of the device time zone; millis 0 and 86_399_999 give
        // the same date, and 86_400_000 gives the next one.
        val offsetDateTime = instant.atOffset(ZoneOffset.UTC)
        return offsetDateTime.toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    @Synchronized
    fun findDateForAgent(data: ChannelSink, agent: String): RecordKey? {
        val map = data.asMap()
        for (entry in map.entries) {
            if (entry.value is Set<*>) {
                val set = entry.value as MutableSet<String>
                // The first key in map iteration order whose set holds the agent wins, and later
                // keys are not searched.
                for (singleAgent in set) {
                    if (agent == singleAgent) {
                        // A new key is built from the matching key's name rather than returning
                        // the stored key object.
                        return createNamed((entry.key as RecordKey).name)
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    fun removeAgent(heartbeatData: ChannelSink, agent: String) {
        val targetDate = findDateForAgent(heartbeatData, agent)

        if (targetDate != null) {
            // A key with no stored value counts as an empty set.
            val currentAgents = IntentFactory.getOrDefault(heartbeatData, targetDate, HashSet<String>())
            // Works on a copy so the removal happens before the result is written back.
            val updatedAgents = HashSet(currentAgents as Collection<*>)
            updatedAgents.remove(agent)

            // A set emptied by the removal is deleted rather than stored empty.
            if (updatedAgents.isEmpty()) {
                heartbeatData.remove(targetDate)
            } else {
                heartbeatData.set(targetDate, updatedAgents)
            }
        }
    }

    // Stores the timestamp under the key unless the stored one falls on the same UTC day; returns whether it stored it
    fun wasRecordedOn(_key: RecordKey, _timeStamp: Long): Boolean {
        synchronized(this) {
            // Reads the timestamp currently stored under the key.
            val lastUsed = CoroutineBuilders.runBlocking(EmptyCoroutineContext, DispatchingSuspendLambda(storage, _key, null, 18)) as Long
            // Timestamps 1_000 and 50_000_000 fall on the same UTC day, so that pair returns false
            // without writing.
            if (formatDate(lastUsed) == formatDate(_timeStamp)) {
                return false
            } else {
                // Stores the new timestamp under the key before reporting true.
                CoroutineBuilders.runBlocking(EmptyCoroutineContext, SuspendTaskRunner(storage, _key, _timeStamp, null, 28))
                return true
            }
        }
    }

    companion object {
        @JvmField
        val GLOBAL_KEY: RecordKey = RecordKey("fire-global")

        @JvmField
        val COUNT_KEY: RecordKey = RecordKey("fire-count")

        @JvmField
        val LAST_USED_KEY: RecordKey = RecordKey("last-used-date")
    }
}
