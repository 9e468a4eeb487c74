/*
 * Holds an alignment, an animation spec and a size function, and compares instances by value on
 * those three. A clip flag fixed at true appears in toString and in the hash.
 */
package app.animation2

import animation.AnimationSpec
import ui.ContentAlignment

class ChangeSize constructor(
	val alignment: ContentAlignment,
	val animationSpec: AnimationSpec,
	val size: kotlin.jvm.functions.Function1<*, *>,
) {
	override fun toString(): String = "ChangeSize(alignment=${this.alignment}, size=${this.size}, animationSpec=${this.animationSpec}, clip=${true})"

	override fun hashCode(): Int {
		var result = this.alignment.hashCode()
		result = result * 31 + this.size.hashCode()
		result = result * 31 + this.animationSpec.hashCode()
		// The constant clip term is the same for every instance, so the hash stays consistent with
		// equals, which skips it.
		result = result * 31 + true.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChangeSize) return false
		if (this.alignment != other.alignment) return false
		if (this.size != other.size) return false
		if (this.animationSpec != other.animationSpec) return false
		return true
	}
}
