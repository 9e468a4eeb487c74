// Stand-in for the crash-reporting SDK the app attaches crash context to (not rebuilt here): it
// keeps the attachments in memory instead of sending them. Only the members the app calls.
package app.reporting

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CrashReporting private constructor() {

    /** The SDK core: its worker threads and the attachments queued for the next report. */
    class Core {
        class Workers {
            val common: ExecutorService = Executors.newSingleThreadExecutor()
        }

        val workers = Workers()

        /** Attachments queued for the next crash report, oldest first. */
        val attachments: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    }

    val core = Core()

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { CrashReporting() }

        @JvmStatic
        fun getInstance(): CrashReporting = instance
    }
}
