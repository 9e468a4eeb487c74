@file:Suppress("ClassName")

package Lb

/** StateFlow (R8 `P_2`). */
typealias P_2<T> = kotlinx.coroutines.flow.StateFlow<T>
