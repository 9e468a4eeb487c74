package app.wheel

import com.google.gson.reflect.TypeToken

/** Gson type of the wheel entrance remote config. */
class WheelEntranceTypeToken : TypeToken<WheelEntranceConfig>()
