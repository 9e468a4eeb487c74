package app.challenge

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import vibration.VibrationController as Haptics
import kotlinx.coroutines.launch

import app.discover.AddEditListViewModel as SettingsViewModel
import app.discover.setEnabled

// The kinds the build uses (28, the rest); the other kinds wait in src/pending/java/app/app/challenge/SwitchedLambda.kt.
/**
 * A single function object whose behaviour is chosen by kind. The types of receiver and argument
 * depend on kind, and a mismatched pair fails with ClassCastException when invoked.
 */
class SwitchedLambda(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      28 -> {
        val viewModel = this.receiver as SettingsViewModel
        val enabled = this.argument as MutableState<*>
        Haptics.tick()
        // The new setting is the inverse of the state's current value.
        val newValue = !(enabled.value as Boolean)
        viewModel.viewModelScope.launch { viewModel.setEnabled(newValue) }
        Unit
      }
      else -> {
        // Handles every kind above 28. Taps are ignored while the pressed state is true.
        val pressed = this.receiver as MutableState<*>
        val action = this.argument as () -> Any?
        if (pressed.value as Boolean) {
          Unit
        } else {
          Haptics.tick()
          action.invoke()
          Unit
        }
      }
    }
  }
}
