/*
 * A content provider used as a startup hook for remote config. It serves no data: query, getType
 * and insert return null, and delete and update return 0. On creation it posts a config refresh
 * followed by a forced fetch to the main looper. Other processes or components can trigger another
 * forced fetch through call with the method name force_fetch_remote.
 */
package life.enerjoy.config

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import debug.DebugFlags
import app.util3.Logger2 as DebugLog
import remoteconfig.RemoteConfigManager

class ConfigProvider : ContentProvider() {
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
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

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun onCreate(): Boolean {
        if (DebugFlags.enabled) {
            // makes sure the debug logger is initialised
            DebugLog
        }
        val context = context
        if (context == null) {
            if (DebugFlags.enabled) {
                DebugLog
            }
            // It returns true even without a context, so the provider still counts as created, but
            // the config work is skipped.
            return true
        }
        // Loads the cached config, then fetches the remote one, on the main thread.
        Handler(Looper.getMainLooper()).post {
            // This runs as a later main-thread message, after onCreate has returned. refreshConfig
            // always runs before forceFetch.
            RemoteConfigManager.refreshConfig()
            RemoteConfigManager.forceFetch()
        }
        return true
    }

    /**
     * Any other method name is ignored, and an empty Bundle is returned in every case.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        if (method == "force_fetch_remote") {
            RemoteConfigManager.forceFetch()
        }
        return Bundle()
    }
}
