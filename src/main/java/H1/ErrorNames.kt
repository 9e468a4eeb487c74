@file:Suppress("ClassName")

package H1

/** The rethrow callback's factory (R8 `k_2`): the throwable it was given. */
object k_2 {
    @JvmStatic
    fun f(error: Any?): Throwable = error as Throwable
}
