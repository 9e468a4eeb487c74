package remembers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** The compiled `remember { MutableInteractionSource() }`. */
object InteractionSources {
    /** A new interaction source, stored in the composer's current (empty) slot. */
    @JvmStatic
    fun rememberNew(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }
}
