package Vd

import androidx.compose.runtime.Composer
import app.compose.compose
import message.MessageContent
import app.calendar.MessageFlowHolder

/** Composable lambdas of the message host. Kind 8: the message of [state]. */
class MessageHostContent(val state: MessageFlowHolder, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        require(kind == 8) { "Unknown kind $kind" }
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose { MessageContent(state) }
    }
}
