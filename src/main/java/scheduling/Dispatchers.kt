package scheduling

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers under the names some compiled code uses. */
object Dispatchers {
    val io: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
}
