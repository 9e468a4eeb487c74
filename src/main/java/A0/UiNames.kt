@file:Suppress("ClassName")

package A0

/** ComposedModifierKt. */
object a_2
