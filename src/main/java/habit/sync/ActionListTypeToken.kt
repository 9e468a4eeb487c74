/*
 * Gson type token that captures the TimerTagPushBody.FocusTag type.
 */
package habit.sync

import com.google.gson.reflect.TypeToken
import app.timer.sync.TimerTagPushBody

class ActionListTypeToken : TypeToken<TimerTagPushBody.FocusTag>()
