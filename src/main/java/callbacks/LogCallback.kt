package callbacks

import debug.DebugFlags
import app.util3.Logger2
import life.enerjoy.alarm.app.track.EventTracker
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The outcome of sending one tracking log entry; an entry the server did not take is queued again. */
class LogCallback : Callback<ResponseBody> {
    var log: Map<String, Any?>? = null

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.close()
        if (!response.isSuccessful) requeue("log failed: " + response.code())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        requeue("log failed: " + t.message)
    }

    private fun requeue(reason: String) {
        if (DebugFlags.enabled) Logger2.logger.w(reason)
        log?.let { EventTracker.addLog(it) }
    }
}
