package app.ui.callbacks

/** Text of a wheel picker's value, chosen by [kind]: the number as it is. */
class PickerLabel(val kind: Int) : (Int) -> String {
    override fun invoke(value: Int): String = value.toString()
}

/**
 * Scroll callbacks of a wheel picker, chosen by [kind] (1 start, 2 end). The add-to-home dialog's
 * wheel (ComposeLambda2 kind 1) is a preview that cannot be scrolled, so its callbacks have nothing to do.
 */
class PickerAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
