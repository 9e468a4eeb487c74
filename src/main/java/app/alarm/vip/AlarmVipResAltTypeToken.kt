/*
 * Gson type token for AlarmVipRes, used when parsing downloaded files.
 */
package app.alarm.vip

import com.google.gson.reflect.TypeToken
import life.enerjoy.alarm.routine.data.configs.AlarmVipRes

class AlarmVipResAltTypeToken : TypeToken<AlarmVipRes>()
