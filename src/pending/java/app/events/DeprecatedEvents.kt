/*
 * Keeps a list of deprecated analytics events, loaded from the app settings JSON, and removes
 * those events from outgoing lists. loadDeprecatedEvents reads a map from event name to config.
 * Events flagged is_deprecated_event go into deprecatedEventNames, and every other event becomes a
 * DeprecatedEventConfig holding any deprecated_param names. filterDeprecatedEvents drops events by
 * name, but only while shouldFilterDeprecated is true. Both methods return early when
 * ErrorGuard.isCrashing reports true. The filter passes any throwable to ErrorGuard; the loader
 * swallows Exceptions and passes on only other throwables.
 */
package app.events

import app.util4.LoggedEvent
import appsettings.ConfigStore
import appsettings.JsonHelper
import crashguard.ErrorGuard
import org.json.JSONObject
import sdkconfig.AppConfig

object DeprecatedEvents {

    /**
     * Defaults to false; nothing in this object sets it, so filtering stays off until it is set
     * from outside.
     */
    var shouldFilterDeprecated: Boolean = false

    val deprecatedEventNames: HashSet<String> = HashSet()

    val deprecatedEventConfigs: ArrayList<DeprecatedEventConfig> = ArrayList()

    /**
     * Synchronized on the object, so two loads cannot interleave while clearing and filling the
     * collections.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (ErrorGuard.isCrashing(this@DeprecatedEvents)) {
            return
        }
        try {
            val config = ConfigStore.getAppSettings(AppConfig.getApplicationId(), false)
                ?: return
            val json = config.eventConfigJson
            if (json != null) {
                if (json.isNotEmpty()) {
                    val configMap = JSONObject(json)
                    // Only the config list is cleared; names added to deprecatedEventNames by
                    // earlier loads stay.
                    deprecatedEventConfigs.clear()

                    val eventNameIterator = configMap.keys()
                    while (eventNameIterator.hasNext()) {
                        val eventName = eventNameIterator.next()
                        // A value that is not an object makes getJSONObject throw, and the
                        // Exception catch swallows it. The loop then ends, and configs added
                        // before that point stay.
                        val eventConfig = configMap.getJSONObject(eventName)
                        if (eventConfig != null) {
                            // For example,
                            // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                            // adds a to the names and a config (b, [x]) to the list.
                            if (eventConfig.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(eventName)
                            } else {
                                val deprecatedFilters = eventConfig.optJSONArray("deprecated_param")
                                val filterList = ArrayList<String>()
                                // The config starts with an empty list, which is replaced only
                                // when deprecated_param is an array.
                                val deprecatedEventConfig = DeprecatedEventConfig(eventName, filterList)
                                if (deprecatedFilters != null) {
                                    deprecatedEventConfig.deprecateParams = JsonHelper.toStringList(deprecatedFilters)
                                }
                                deprecatedEventConfigs.add(deprecatedEventConfig)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {} catch (e: Throwable) {
            ErrorGuard.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<LoggedEvent>) {
        if (ErrorGuard.isCrashing(DeprecatedEvents::class.java)) {
            return
        }
        try {
            if (!shouldFilterDeprecated) {
                return
            }

            // Removing through the iterator lets events be dropped while the walk goes on; the
            // caller's list is changed in place.
            val eventIterator = events.iterator()
            while (eventIterator.hasNext()) {
                val event = eventIterator.next()
                if (deprecatedEventNames.contains(event.eventName)) {
                    eventIterator.remove()
                }
            }
        } catch (e: Throwable) {
            ErrorGuard.handleThrowable(e, DeprecatedEvents::class.java)
        }
    }
}
