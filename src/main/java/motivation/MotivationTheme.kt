/*
 * Holds immutable theme values for the motivation screen, with hand-written equality, hashing and
 * text form. Both toString and hashCode include a constant line height of 26, which is not a
 * field.
 */
package motivation

import androidx.compose.ui.graphics.Color

class MotivationTheme(
    val themeKey: String,
    val imageId: Int,
    val color: Color,
    val fontId: Int,
    val fontSize: Int,
    val shareLogoColor: Color
)
{
    // The line height is the same (26) for every theme
    override fun toString(): String {
        return "MotivationTheme(themeKey=$themeKey, imageId=$imageId, color=$color, fontId=$fontId, " +
            "fontSize=$fontSize, lineHeight=26, shareLogoColor=$shareLogoColor)"
    }

    /**
     * Builds the standard 31-multiplier chain over the fields in declaration order. The constant
     * 26 term shifts every hash by the same amount, so themes that are equal still hash equal.
     */
    override fun hashCode(): Int {
        var hashCode = themeKey.hashCode()
        hashCode = (31 * hashCode) + imageId
        hashCode = (31 * hashCode) + color.hashCode()
        hashCode = (31 * hashCode) + fontId
        hashCode = (31 * hashCode) + fontSize
        hashCode = (31 * hashCode) + 26
        return (31 * hashCode) + shareLogoColor.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is MotivationTheme)) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // constant line height needs no check.
        val h = other
        if (this.themeKey != h.themeKey) {
            return false
        }
        if (this.imageId != h.imageId) {
            return false
        }
        if (this.color != h.color) {
            return false
        }
        if (this.fontId != h.fontId) {
            return false
        }
        if (this.fontSize != h.fontSize) {
            return false
        }
        if (this.shareLogoColor != h.shareLogoColor) {
            return false
        }

        return true
    }
}
