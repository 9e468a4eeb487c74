/*
 * Stores an incoming value in target, updates stateRef and notifies onChange. Kind 0 always
 * reports the Int after setting CoinStrategyConfig.Star; other kinds report field.a.b only when it
 * differs from stateRef.
 */
package app.rating

import app.core2.Z_2

class StateSetter(
    val onChange: Function1<Any?, Unit>,
    val target: Z_2<Any?>,
    val stateRef: Z_2<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                target.value = index
                stateRef.value = CoinStrategyConfig.Star
                onChange(index)
            }
            else -> {
                val field = value as p1.w_2
                target.value = field
                // A null stored value against a non-null new one counts as a change.
                val previous = stateRef.value as String?
                val changed = previous != field.a.b
                val text = field.a
                stateRef.value = text.b
                // Only report text that differs from the stored value.
                if (changed) onChange(text.b)
            }
        }
    }
}
