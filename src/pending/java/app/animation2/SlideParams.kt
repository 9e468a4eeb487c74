/*
 * A value holder for an animationSpec and a slideOffset function; equality, hashing and text all
 * use both fields.
 */
package app.animation2

class SlideParams(
    val animationSpec: G.z_2,
    val slideOffset: Function1<*, *>,
) {
    override fun equals(other: Any?): Boolean {
        // Identical references return true at once. Otherwise both fields must be equal.
        if (this !== other) {
            if (other is SlideParams && slideOffset == other.slideOffset && animationSpec == other.animationSpec) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * For example, an animationSpec hash of 1 and a slideOffset hash of 2 give 1 + 2 * 31 = 63.
     */
    override fun hashCode(): Int = animationSpec.hashCode() + slideOffset.hashCode() * 31

    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
