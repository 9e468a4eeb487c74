@file:Suppress("ClassName")

package Ud

/** The title bar's back arrow (kind 20) and action text (kind 21): run the caller's click. */
class TitleBarClick(private val kind: Int, private val onClick: Function0<*>?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
