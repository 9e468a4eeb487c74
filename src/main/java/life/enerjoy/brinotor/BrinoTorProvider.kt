/*
 * Exposes the custom tracker to other callers through ContentProvider.call, where the method name
 * selects GDPR consent, an event flush or logging one event, each forwarded to
 * CustomTrackerManager. onCreate initializes CustomTrackerManager first and records in ConfigStore
 * whether the install used the custom tracker. The query, insert, update, delete and getType entry
 * points return null or 0, so the provider serves no table data.
 */
package life.enerjoy.brinotor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import app.InstallState
import app.ServiceLocator
import debug.DebugFlags
import logging.TrackerLog
import tracker.ConfigStore
import tracker.CustomTrackerManager

class BrinoTorProvider : ContentProvider() {

    /**
     * Android creates content providers before Application.onCreate runs, so the tracker is set up
     * early in process start; returning true reports that the provider loaded.
     */
    override fun onCreate(): Boolean {
        CustomTrackerManager.init()
        ServiceLocator.requireContext()
        // The flag is only written when installType is 1; a null info or any other type leaves the
        // stored key untouched.
        if (InstallState.info?.installType == 1) {
            ConfigStore.instance.put("KEY_IF_INSTALL_WITH_CUSTOM_TRACKER", true)
        }
        return true
    }

    /**
     * Unknown method names and missing extras fall through silently, and callers always get back
     * an empty, non-null Bundle.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            "SET_GDPR_ACCEPT" -> {
                if (extras != null) {
                    CustomTrackerManager.setGdprAccept(
                        extras.getBoolean("IS_GDPR_ACCEPT"),
                    )
                }
            }

            "REPORT_EVENTS" -> {
                CustomTrackerManager.reportEventsWhileScreenOn()
            }

            "LOG_EVENT" -> {
                val eventName = extras?.getString("EVENT_NAME")
                // An event needs both extras and an EVENT_NAME string; EVENT_PARAMETERS may be
                // null and is passed on unchanged.
                if (extras != null && eventName != null) {
                    val value = extras.getString("EVENT_PARAMETERS")
                    if (DebugFlags.enabled) {
                        TrackerLog.instance.d("BrinoTorProvider") {
                            "LOG_EVENT: eventName=$eventName"
                        }
                    }
                    CustomTrackerManager.logEvent(eventName, value)
                }
            }
        }
        return Bundle()
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }
}
