@file:Suppress("ClassName")

package o1

/** FontWeight under its R8 name. */
typealias s_2 = androidx.compose.ui.text.font.FontWeight

/** FontStyle under its R8 name. */
typealias o_2 = androidx.compose.ui.text.font.FontStyle

/** FontSynthesis under its R8 name. */
typealias p_2 = androidx.compose.ui.text.font.FontSynthesis
