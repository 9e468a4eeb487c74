package app.work

import app.support.Processor
import app.support.StartStopToken
import workcore.AppInstance

/**
 * Stops the work belonging to [mToken]. Unless stopping in the background, work running in
 * the foreground or tokens the processor does not know are left alone.
 */
class StopWorkRunnable(
        val mProcessor: Processor,
        val mToken: StartStopToken,
        val mStopInBackground: Boolean,
        val mStartId: Int
) : Runnable {
    override fun run() {
        val workSpecId: String = mToken.id.workSpecId
        run stop@{
            // When stopping in the background, the worker is removed regardless of foreground
            // state or which token asked.
            val wrapper = if (mStopInBackground)
                synchronized(mProcessor.lock) {
                    mProcessor.removeWorker(workSpecId)
                }
            else synchronized(mProcessor.lock) {
                // A worker running in the foreground is left running, and interrupt is skipped.
                if (mProcessor.foregroundWorkers[workSpecId] != null) {
                    AppInstance.get()
                    return@stop
                }

                val startStopTokens: Set<StartStopToken?>? = mProcessor.tokensByWorkSpec[workSpecId]
                // A token no longer registered for this work spec stops nothing.
                if (startStopTokens == null || !startStopTokens.contains(mToken)) return@stop
                mProcessor.removeWorker(workSpecId)
            }
            // The interrupt is sent after the lock is released.
            Processor.interrupt(wrapper, mStartId)
        }
        AppInstance.get()
        AppInstance.tagWithPrefix("StopWorkRunnable")
    }
}
