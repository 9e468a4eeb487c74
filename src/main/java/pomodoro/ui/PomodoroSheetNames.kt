package pomodoro.ui

import ui.wheel.WheelFormatter

/** Opens view-model scopes for the timer sheets. */
object ViewModelStores {
    /** Runs the scope's initializer (registers the scope). */
    fun register(initializer: () -> Unit) = initializer()
}

/** Wheel label text: [format] turns the number into its text ([kind] tells the three columns apart). */
class WheelLabelLambda(val kind: Int, val format: (Int) -> Unit) : WheelFormatter {
    @Suppress("UNCHECKED_CAST")
    override fun format2(value: Any): String = (format as (Any?) -> Any?).invoke(value).toString()
}
