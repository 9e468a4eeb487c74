/*
 * Subclassing keeps the ChallengeBadgePushBody.Badge type argument readable at runtime for Gson.
 */
package habit.sync

import app.habit2.ChallengeBadgePushBody
import com.google.gson.reflect.TypeToken

class RecordAdapter : TypeToken<ChallengeBadgePushBody.Badge>()
