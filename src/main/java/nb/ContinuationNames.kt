package nb

// R8 name of kotlin.coroutines.Continuation as the compiled coroutine classes use it.

/** A continuation of any result (R8 `c_2`). */
@Suppress("ClassName")
typealias c_2 = kotlin.coroutines.Continuation<Any?>
