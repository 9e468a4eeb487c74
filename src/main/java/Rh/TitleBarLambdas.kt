@file:Suppress("ClassName")

package Rh

/** The title bars' default clicks (kinds 22, 24: the action; 23: the bar itself, which takes the tap): do nothing. */
class NoOpClick(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
