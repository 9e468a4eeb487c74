@file:Suppress("ClassName")

package E8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/** Effect helpers of the compiled code (R8 bag `E8.b`). */
object b {
    /** LaunchedEffect(key) { block }: [block] is a compiled suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.compose { LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit) }
    }

    /** CompositionLocalProvider(*values) { content } ([content] is a compiled (Composer, Int) lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun g(values: Array<Any?>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            CompositionLocalProvider(*(values.filterIsInstance<ProvidedValue<*>>().toTypedArray())) {
                content(currentComposer, 0)
            }
        }
    }
}
