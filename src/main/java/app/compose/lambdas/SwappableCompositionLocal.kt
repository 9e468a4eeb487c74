@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import pomodoro.ui.PomodoroFragment

/** Recomposes the settings sheet of [fragment] with the same arguments ([kind] 7). */
class SwappableCompositionLocal(
    val changed: Int,
    val kind: Int,
    val fragment: PomodoroFragment,
    val onClose: () -> Unit,
    val onConfirm: (Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        fragment.settingsContent(onClose, onConfirm, composer, updateChangedFlags(changed or 1))
    }
}
