/*
 * Holds an operation's id, title, emoji resource, click string and an optional SingleExtraOp as a
 * serializable value. Equality and the hash cover all five fields, with extraOp compared by its
 * own equals.
 */
package app.model.extra

import java.io.Serializable

class SingleOp(
    val id: Int,
    val title: Int,
    val emoji: Int,
    val clickEs: String,
    val extraOp: SingleExtraOp?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleOp) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (emoji != other.emoji) return false
        if (clickEs != other.clickEs) return false
        if (extraOp != other.extraOp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title
        result = 31 * result + emoji
        result = 31 * result + clickEs.hashCode()
        // A null extraOp adds 0, so fields that hash to h give 31*h, the same value EmojiOp
        // returns for those fields.
        result = 31 * result + (extraOp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SingleOp(id=$id, title=$title, emoji=$emoji, clickEs=$clickEs, extraOp=$extraOp)"
    }
}
