/*
 * Growable int buffer keeping a logical size apart from its backing array's capacity.
 */
package app.buffer

class IntList : GrowableArray() {
    lateinit var values: IntArray
    var size: Int = 0

    override fun toArray(): Any {
        return values.copyOf(size)
    }

    override fun ensureCapacity(i: Int) {
        val current = this.values
        if (current.size < i) {
            // Capacity 4: requesting 5 grows it to 8, while requesting 20 grows it to 20.
            val newCapacity = current.size * 2
            values = current.copyOf(if (i < newCapacity) newCapacity else i)
        }
    }

    override fun size(): Int = size
}
