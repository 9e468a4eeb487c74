package app.streak

import app.coroutine.work.TypeToken

/**
 * loadStreakConfig passes this token's type to Gson when it parses the streak config.
 */
class StreakConfigToken : TypeToken<StreakTsConfig>()
