/*
 * Runs one startup job picked by id. Id 0 shows AlarmScheduler through TaskLauncher, 1 starts
 * billing, 2 restores a saved app-events session from default shared preferences, 3 loads cached
 * or freshly fetched models into ModelStore, 4 starts ModelDownloader, and any other id turns on
 * IntegrityConfig and reads its sample flag from a gatekeeper. Jobs 3, 4 and the default first ask
 * ExceptionReporter.isObjectCrashing, do nothing when it answers true, and pass caught throwables
 * to handleThrowable.
 */
package app.discover

import app.billing6.BillingHelper
import app.session.SourceApplicationInfo
import app.ui.compose.SessionInfo
import app.util7.SessionHolder
import app.core.AppContextHolder
import app.features.FeatureName
import app.features.FeatureChecker
import app.features.FeatureFlags
import app.features.ModelDownloader
import app.features.ModelStore
import app.features.IntegrityConfig
import app.features.ExceptionReporter
import app.tasks.TaskLauncher
import android.preference.PreferenceManager
import java.util.UUID
import org.json.JSONObject

/**
 * id is fixed per instance, so each instance runs the same single job every time it is run.
 */
class StartupTask(@JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> TaskLauncher.show2(AlarmScheduler(), null, 7)
            1 -> BillingHelper.start()
            2 -> {
                // Restores only when no session is held; an existing session is left untouched.
                if (SessionHolder.currentSession == null) {
                    val defaultSharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext())
                    val startTime =
                        defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime =
                        defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    var sessionInfo: SessionInfo? = null
                    var sourceInfo: SourceApplicationInfo? = null
                    val sessionId =
                        defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    // All three values must be present. For example, if startTime is 0,
                    // sessionInfo stays null and null is stored, so the holder stays empty.
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        sessionInfo = SessionInfo(startTime, endTime)
                        sessionInfo.interruptionCount =
                            defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sourcePreferences =
                            PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext())
                        // Source details are read only when the calling-package key exists;
                        // otherwise the restored session gets a null sourceApplicationInfo.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePreferences.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null,
                            )
                            val openedByAppLink = sourcePreferences.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                false,
                            )
                            sourceInfo = SourceApplicationInfo(openedByAppLink, false, callingPackage, 6)
                        }
                        sessionInfo.sourceApplicationInfo = sourceInfo
                        // The restore time is the current clock, not a stored value.
                        sessionInfo.restoreTime = System.currentTimeMillis()
                        // The stored id must be a UUID string for fromString to parse it.
                        sessionInfo.sessionId = UUID.fromString(sessionId)
                    }
                    SessionHolder.currentSession = sessionInfo
                }
            }

            3 -> {
                val manager = ModelStore.instance
                if (!ExceptionReporter.isObjectCrashing(ModelStore::class.java)) {
                    try {
                        val sharedPreferences = AppContextHolder.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val string = sharedPreferences.getString("models", null)
                        // A missing or empty stored string yields an empty JSONObject, which then
                        // counts as an invalid cache.
                        var models: JSONObject = if (string != null && string.length != 0) {
                            JSONObject(string)
                        } else {
                            JSONObject()
                        }
                        val timestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        var isCacheValid = false
                        // The cache is trusted only when model requests are enabled, models are
                        // stored, the manager is not marked crashing, and a timestamp exists. For
                        // example, a timestamp two days old gives 172800000, which is below the
                        // limit, so the stored models are reused without a fetch.
                        if (FeatureChecker.isEnabled(FeatureName.ModelRequest) && models.length() != 0 &&
                            !ExceptionReporter.isObjectCrashing(manager) && timestamp != 0L
                        ) {
                            try {
                                // Cached models stay valid for three days.
                                if (System.currentTimeMillis() - timestamp < 259200000L) {
                                    isCacheValid = true
                                }
                            } catch (e: Throwable) {
                                ExceptionReporter.handleThrowable(e, manager)
                            }
                        }
                        if (!isCacheValid) {
                            // A null fetch ends run at once, so no models are added and no
                            // features enabled. A successful fetch is saved with the current time
                            // so a later run can reuse it.
                            models = manager.fetchModels() ?: return
                            sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // Models are added before enableFeatures is called.
                        manager.addModels(models)
                        manager.enableFeatures()
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        ExceptionReporter.handleThrowable(e, ModelStore::class.java)
                    }
                }
            }

            4 -> {
                if (!ExceptionReporter.isObjectCrashing(ModelStore::class.java)) {
                    try {
                        // Skipped entirely while ModelStore is marked crashing.
                        ModelDownloader.start()
                    } catch (e: Throwable) {
                        ExceptionReporter.handleThrowable(e, ModelStore::class.java)
                    }
                }
            }

            else -> {
                if (!ExceptionReporter.isObjectCrashing(ModelStore::class.java)) {
                    try {
                        if (!ExceptionReporter.isObjectCrashing(IntegrityConfig::class.java)) {
                            try {
                                // enabled is set before the gatekeeper is read. If that read
                                // throws, enabled stays true and isSampleEnabled keeps its earlier
                                // value.
                                IntegrityConfig.enabled = true
                                IntegrityConfig.isSampleEnabled =
                                    FeatureFlags.getGateKeeperForKey(
                                        "FBSDKFeatureIntegritySample",
                                        AppContextHolder.getApplicationId(),
                                        false,
                                    )
                            } catch (e: Throwable) {
                                ExceptionReporter.handleThrowable(e, IntegrityConfig::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        ExceptionReporter.handleThrowable(e, ModelStore::class.java)
                    }
                }
            }
        }
    }
}
