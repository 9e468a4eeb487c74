/*
 * Draws one section heading for the filter list through dialog.renderLabel, picking one of four
 * fixed string resources by kind: 0, 1, 2 or any other value.
 */
package app.task.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import app.core2.Composer
import app.functions.ComposeLambda

internal class FilterHeaderItem(
    val dialog: ManageTaskFilterDialog,
    val kind: Int,
) : ComposeLambda {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val `$this$item` = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        when (kind) {
            // (changed and 0x11) equals 16 only when bit 4 is set and bit 0 is clear, which is the
            // only case where the heading may skip. Passing 48 marks textRes as unchanged, so
            // renderLabel can skip on its own check.
            0 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                dialog.renderLabel(2131951881, 48, null, composer)
            } else {
                composer.skipToGroupEnd()
            }
            1 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                dialog.renderLabel(2131951937, 48, null, composer)
            } else {
                composer.skipToGroupEnd()
            }
            2 -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                dialog.renderLabel(2131953034, 48, null, composer)
            } else {
                composer.skipToGroupEnd()
            }
            else -> if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                dialog.renderLabel(2131951958, 48, null, composer)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
