/*
 * Subclassing keeps the TimerPushBody.PushFocusRecord type argument readable at runtime for Gson.
 */
package habit.sync

import app.timer.sync.TimerPushBody
import com.google.gson.reflect.TypeToken

class ResultAdapter : TypeToken<TimerPushBody.PushFocusRecord>()
