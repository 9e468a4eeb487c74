@file:Suppress("ClassName")

package o1

/** FontWeight under its R8 name. */
typealias s_2 = androidx.compose.ui.text.font.FontWeight
