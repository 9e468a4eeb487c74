package routine.configs

import app.reflect.TypeCapture
import life.enerjoy.alarm.routine.data.configs.EmojiData

/**
 * Subclassing keeps EmojiData as a generic supertype that can be read at runtime.
 */
class EmojiDataTypeToken : TypeCapture<EmojiData>()
