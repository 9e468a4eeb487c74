@file:Suppress("ClassName")

package W2

/** Analytics parameter maps of the compiled screens. */
object a_2
