package app.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Values set on the debug pages, one per FlagType; null while unset.
 */
object FlagModel {

    private val values = HashMap<FlagType, MutableStateFlow<Any?>>()

    fun flow(type: FlagType): StateFlow<Any?> = synchronized(values) {
        values.getOrPut(type) { MutableStateFlow(null) }
    }

    fun value(type: FlagType): Any? = flow(type).value

    fun updateValue(type: FlagType, value: Any?) {
        (flow(type) as MutableStateFlow<Any?>).value = value
    }
}
