/*
 * Kind 0 consumes a pointer change and places the state at the offset's truncated x and y. Other
 * kinds report whether two lists match in size and in the state index of their first element.
 */
package ui.lazylist

import app.geometry.PackedOffset
import app.pointer.PointerChange

class ListDiffCallback(val state: AppFlags, val kind: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val a = p1 as PointerChange
                val b = p2 as PackedOffset
                a.consume()
                // The Int conversion truncates toward zero, so 12.7f becomes 12 and -3.9f becomes
                // -3.
                val x = Float.fromBits((b.packedValue shr 32).toInt()).toInt()
                val y = Float.fromBits(b.packedValue.toInt()).toInt()
                state.placeAt(x, y)
                return Unit
            }
            else -> {
                val p1List = p1 as List<*>
                val p2List = p2 as List<*>
                val first1 = p1List.firstOrNull()
                // An empty list gives null here, so two empty lists compare equal; elements after
                // the first are never compared.
                val idx1 = first1?.let { state.indexOf(it) }
                val first2 = p2List.firstOrNull()
                val idx2 = first2?.let { state.indexOf(it) }
                return idx1 == idx2 && p1List.size == p2List.size
            }
        }
    }
}
