package Lb

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx FlowCollector under its R8 name. */
typealias i_2<T> = FlowCollector<T>

/** FlowCollector.emit under its R8 name `f`. */
suspend fun <T> FlowCollector<T>.f(value: T) = emit(value)
