package routine.configs

import com.google.gson.reflect.TypeToken
import life.enerjoy.alarm.routine.data.configs.EmojiData

/**
 * Subclassing keeps EmojiData as a generic supertype that can be read at runtime.
 */
class EmojiDataTypeToken : TypeToken<EmojiData>()
