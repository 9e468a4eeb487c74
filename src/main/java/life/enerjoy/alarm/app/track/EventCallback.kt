package life.enerjoy.alarm.app.track

import debug.DebugFlags
import app.util3.Logger2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The outcome of sending one tracking event. An event the server did not take is queued again,
 * so it is sent with the next flush (and counts towards EventTracker's backoff).
 */
class EventCallback(val event: Map<String, Any?>, val kind: Int) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.close()
        if (!response.isSuccessful) {
            if (DebugFlags.enabled) Logger2.logger.w("track failed: " + response.code())
            EventTracker.addEvent(event)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        if (DebugFlags.enabled) Logger2.logger.w("track failed: " + t.message)
        EventTracker.addEvent(event)
    }
}
