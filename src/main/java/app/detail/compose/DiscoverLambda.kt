package app.detail.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.compose
import focus.FocusTotalSummary

/**
 * Composable list items of the login and statistics lists (LazyColumnContent); [kind] picks the item:
 * 5 the name field of the register form, 10 the focus statistics' total with its daily average.
 * Each is a lazy item lambda (LazyItemScope, Composer, changed flags).
 */
class DiscoverLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            else -> {
                // first is the statistics page; second and third its total and daily-average states (seconds).
                val total = second as State<*>
                val average = third as State<*>
                composer.compose { FocusTotalSummary((total.value as Number).toInt(), (average.value as Number).toInt()) }
            }
        }
        return Unit
    }
}
