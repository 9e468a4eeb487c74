/*
 * A quick-reply button with text, a fill flag and a click callback. Equality and hashing include
 * the callback, and lambdas compare by identity. So two options with the same text and flag are
 * equal only when they share the same lambda instance.
 */
package ai.chat3

class QuickOption(
    val text: String,
    val isFillColor: Boolean,
    val onClick: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickOption) return false
        if (text != other.text) return false
        if (isFillColor != other.isFillColor) return false
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isFillColor.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIQuickOptionsData(text=$text, isFillColor=$isFillColor, onClick=$onClick)"
    }
}
