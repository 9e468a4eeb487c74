/*
 * Records a crash summary and writes a topic file when an uncaught exception reaches it, then
 * passes the exception on. uncaughtException runs writeTestTopicJson once per registered listener
 * and stores the message and a zoned timestamp into crashInfo. It then either forwards to
 * previousHandler or ends the process itself. crashInfo is read and written through the
 * crashInfoStorage delegate, so the assignment goes wherever that storage puts it.
 */
package app.crash

import android.os.Process
import config.RemoteConfig
import app.context.AppContext
import app.core.GsonHolder
import app.debug.Loggers
import app.log.AppLog
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.reporting.CrashReporting
import debug.DebugFlags
import app.compat.PropertyStorage
import reporting.ReportingTask
import java.io.File
import java.io.FileWriter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

internal object CrashHandler : Thread.UncaughtExceptionHandler, SettingsProvider {

    /**
     * Copy-on-write, so the crash thread can iterate while other threads add or remove entries.
     */
    val listeners = CopyOnWriteArrayList<ConfigSource>()

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCache("AppCrashes")
    }

    /**
     * When null, uncaughtException ends the process itself instead of delegating.
     */
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    private val crashInfoStorage = PropertyStorage<CrashInfo>("crashInfo", CrashInfoTypeToken().type)
    private var crashInfo: CrashInfo? by crashInfoStorage

    override fun uncaughtException(t: Thread, e: Throwable) {
        for (listener in listeners) {
            writeTestTopicJson()
        }
        if (DebugFlags.enabled) {
            Loggers.app.log(e.message)
        }
        val time = ZonedDateTime.now().format(
            DateTimeFormatter.ISO_ZONED_DATE_TIME
        )
        val info = CrashInfo(
            message = e.message,
            time = time
        )
        // Set before delegating, since the next handler may end the process.
        crashInfo = info
        val previous = previousHandler
        if (previous != null) {
            previous.uncaughtException(t, e)
        } else {
            Process.killProcess(Process.myPid())
            // Exits with code 10; the throw below runs only if exit returns.
            System.exit(10)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
    }

    private fun writeTestTopicJson() {
        try {
            // Null when external storage is unavailable; the directory is created if it is
            // missing.
            val jsonFile = AppContext.get().getExternalFilesDir("ErrorAttachment")?.let { dir ->
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                File(dir, "topic.json")
            }
            if (jsonFile == null) {
                AppLog.debug("writeTestTopicJson: jsonFile is null")
                return
            }
            val json = GsonHolder.get().toJson(hashMapOf("id" to RemoteConfig.topicId))
            val core = CrashReporting.getInstance().core
            core.workers.common.submit(ReportingTask(core, json, 1))
            FileWriter(jsonFile).use { it.write(json) }
            AppLog.debug("writeTestTopicJson: success")
        } catch (ex: Exception) {
            AppLog.error(ex)
        }
    }
}
