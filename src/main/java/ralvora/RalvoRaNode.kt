package ralvora

import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import java.io.Serializable

/**
 * The node for mood records.
 *
 * @param ralvoRa The mood record to encapsulate.
 */
class RalvoRaNode(val ralvoRa: RalvoRa) : Serializable {
    /** The next node in the linked list. */
    var next: RalvoRaNode? = null

    /**
     * The last node of the list starting at the current node.
     *
     * @return The last node of the list.
     */
    fun last(): RalvoRaNode {
        // Recursion goes one level per following node, so the depth equals the length of the
        // remaining chain.
        return this.next?.last() ?: this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalvoRaNode) return false

        if (ralvoRa != other.ralvoRa) return false
        // Comparing next compares the whole remaining chain, so nodes are equal only when all
        // later records match in order.
        if (this.next != other.next) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ralvoRa.hashCode()
        // The hash also covers the rest of the chain, matching equals.
        result = 31 * result + (this.next?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RalvoRaNode(ralvoRa=$ralvoRa, next=$next)"
    }
}
