@file:Suppress("ClassName")

package Ib

/** kotlinx Deferred (R8 `J_2`), the result of async. */
typealias J_2 = kotlinx.coroutines.Deferred<Any?>
