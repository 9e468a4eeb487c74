@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import timepicker.titleText
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScopeInstance

// Wraps composable content for different scopes; kind selects how the content is invoked.
class AnimatedBlockLambda(
    val kind: Int,
    val content: ComposableLambda,
) : xb.ComposableLambda3 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                // Masking with 0xe keeps bits 1 to 3 of changed; for example, 0x1f becomes 0xe.
                content.invoke(p1, composer, changed and 0xe)
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                content.invoke(composer, 0)
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                val slot = changed and 1
                val dirty = changed and 0x11
                // slot is bit 0 and dirty keeps bits 0 and 4. For example, changed 16 gives dirty
                // 16 and passes false, while 17 passes true.
                val shouldCompose = composer.shouldExecute(dirty != 16, slot)
                if (shouldCompose) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                // The title is drawn first with 20f, then content is invoked with ColumnScopeInstance.
                titleText(
                    Modifier.padding(horizontal = 20.dp),
                    false,
                    0L,
                    composer,
                    0,
                    6,
                )
                content.invoke(ColumnScopeInstance, composer, 0)
            }
        }
        return Unit
    }
}
