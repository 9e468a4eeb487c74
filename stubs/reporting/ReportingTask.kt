// Stand-in for the crash-reporting SDK's attachment task (not rebuilt here): queues the text as an
// attachment of the next report. Only the members the app calls.
package reporting

import app.reporting.CrashReporting

class ReportingTask(
    private val core: CrashReporting.Core,
    private val text: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        core.attachments.add(text)
    }
}
