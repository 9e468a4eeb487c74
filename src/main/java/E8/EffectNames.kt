package E8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.compose
import kotlinx.coroutines.CoroutineScope

/** Effect helpers of the compiled code. */
object Effects {
    /** LaunchedEffect(key) { block }: [block] is a compiled suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) {
        composer.compose { LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit) }
    }
}
