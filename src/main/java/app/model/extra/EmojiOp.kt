/*
 * Holds an emoji operation's id, title, emoji resource and click string as a serializable value.
 * Equality compares all four fields, and hashCode and toString follow SingleOp's layout as if its
 * extraOp were null.
 */
package app.model.extra

import java.io.Serializable

class EmojiOp(
    val id: Int,
    val title: Int,
    val emoji: Int,
    val clickEs: String
) : Serializable {

    /**
     * Only another EmojiOp can be equal, so a SingleOp with matching fields is never equal even
     * when its hash is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiOp) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (emoji != other.emoji) return false
        if (clickEs != other.clickEs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title
        result = 31 * result + emoji
        result = 31 * result + clickEs.hashCode()
        // extraOp is always null and adds nothing beyond the last multiplication
        return 31 * result
    }

    override fun toString(): String {
        return "EmojiOp(id=$id, title=$title, emoji=$emoji, clickEs=$clickEs, extraOp=null)"
    }
}
