/*
 * Gives Gson the generic StreakTSConfig type that loadStreakConfig parses.
 */
package app.streak

import com.google.gson.reflect.TypeToken

class StreakConfigToken : TypeToken<StreakTSConfig>()
