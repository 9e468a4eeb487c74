@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scopes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import pomodoro.ui.PomodoroFragment
import pomodoro.ui.WheelPickerData

/** Recomposes the cycle picker of [fragment] with the same arguments. */
class CyclePickerRestartLambda(
    val fragment: PomodoroFragment,
    val data: WheelPickerData,
    val value: Int,
    val onChange: (Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        fragment.drawCycleProgress(data, value, onChange, composer, updateChangedFlags(changed or 1))
    }
}
