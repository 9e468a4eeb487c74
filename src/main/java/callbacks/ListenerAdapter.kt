package callbacks

/** A listener that hands what it receives to [listener] ([kind] 4: the picker's selection). */
class ListenerAdapter(val kind: Int, val listener: Function1<*, *>?) {
    @Suppress("UNCHECKED_CAST")
    fun onSelected(value: Any?) {
        (listener as Function1<Any?, Any?>?)?.invoke(value)
    }
}
