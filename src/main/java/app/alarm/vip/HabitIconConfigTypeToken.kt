/*
 * Gson type token for IconData, parsing the localized habit icon asset.
 */
package app.alarm.vip

import alarm.schedule.repeat.IconData
import com.google.gson.reflect.TypeToken

class HabitIconConfigTypeToken : TypeToken<IconData>()
