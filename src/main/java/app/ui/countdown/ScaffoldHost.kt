package app.ui.countdown

/** Forwards the picked wheel value to [onChange]. */
class ScaffoldHost(val kind: Int, val onChange: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(value: Int) = onChange(value)
}
