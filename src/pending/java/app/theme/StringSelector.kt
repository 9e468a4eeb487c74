/*
 * Picks ifZero when select's argument equals Int 0, and ifNotZero otherwise, whatever the mode.
 */
package app.theme

import wheel.AppFlags

class StringSelector(
    private val mode: Int,
    private val ifZero: String,
    private val ifNotZero: String,
) : AppFlags {
    override fun select(it: Any): String =
        when (mode) {
            // Equality is boxed, so 0L or 0.0 choose ifNotZero.
            0 -> if (it == 0) ifZero else ifNotZero
            1 -> if (it == 0) ifZero else ifNotZero
            else -> if (it == 0) ifZero else ifNotZero
        }
}
