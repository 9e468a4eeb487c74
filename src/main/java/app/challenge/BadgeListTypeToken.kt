/*
 * A Gson TypeToken that keeps the ArrayList<ChallengeConfig> type for deserialisation.
 */
package app.challenge

import app.period.ChallengeConfig
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BadgeListTypeToken : TypeToken<ArrayList<ChallengeConfig>>()
