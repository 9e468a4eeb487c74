/*
 * Writes each incoming value into state and then passes it to onChange. Kind 0 first converts the
 * argument with (it as u).a() and forwards a Boolean, while other kinds take a Mood.
 */
package ui.input

import F0.t
import F0.u
import app.mood.Mood
import app.core2.Z_2

class StateUpdater(private val onChange: (Any?) -> Any?, private val state: Z_2, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> {
        state.setValue(((it as t) as u).a())
        val value = state.getValue() as Boolean
        onChange(value)
      }
      else -> {
        val mood = it as Mood
        state.setValue(mood)
        onChange(mood)
      }
    }
  }
}
