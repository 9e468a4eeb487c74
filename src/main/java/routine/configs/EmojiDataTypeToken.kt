package routine.configs

import life.enerjoy.alarm.routine.data.configs.EmojiData
import com.google.gson.reflect.TypeToken

/**
 * Captures EmojiData as a Gson TypeToken so its full type is kept at runtime for deserialization.
 */
class EmojiDataTypeToken : TypeToken<EmojiData>()
