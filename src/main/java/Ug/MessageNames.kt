@file:Suppress("ClassName", "UNUSED_PARAMETER")

package Ug

import androidx.compose.runtime.Composer
import app.compose.compose
import message.MessageHost
import app.calendar.MessageFlowHolder
import message.rememberMessageState

/** The message host of the compiled pages (see message.MessageHost). */
object MessageHosts {
    /** A message state remembered at this point of the composition. */
    @JvmStatic
    fun rememberState(composer: Composer): MessageFlowHolder = composer.compose { rememberMessageState() }

    /** The host showing [content] while [state] has a message; content is a compiled (Composer, Int) lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun host(state: MessageFlowHolder, content: Any, composer: Composer, changed: Int) {
        val body = content as (Composer, Int) -> Unit
        composer.compose { MessageHost(state) { body(androidx.compose.runtime.currentComposer, 0) } }
    }
}
