@file:Suppress("ClassName")

package ze

import androidx.compose.runtime.Composer

/**
 * Merged composable-lambda bodies of the pickers. Kind 1 is SwitchSettingRow's default
 * expanded content, which draws nothing.
 */
class EmptyExpandedContent(private val kind: Int) : xb.ComposableLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
