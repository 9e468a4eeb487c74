/*
 * Pairs a list index with an optional key; two positions are equal only when both the index and
 * the key match.
 */
package ui.lazylist

class ItemPosition(val index: Int, val key: Any?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ItemPosition) return false
        if (index != o.index) return false
        return key == o.key
    }
    /**
     * A null key hashes as 0, so index 2 with no key gives 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int = index.hashCode() * 31 + (key?.hashCode() ?: 0)
    override fun toString(): String = "ItemPosition(index=$index, key=$key)"
}
