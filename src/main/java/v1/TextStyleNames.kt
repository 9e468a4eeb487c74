@file:Suppress("ClassName")

package v1

/** TextDecoration under its R8 name. */
typealias l_2 = androidx.compose.ui.text.style.TextDecoration

/** TextGeometricTransform under its R8 name. */
typealias p_2 = androidx.compose.ui.text.style.TextGeometricTransform

/** TextIndent under its R8 name. */
typealias q_2 = androidx.compose.ui.text.style.TextIndent

/** BaselineShift under its R8 name. */
typealias a_2 = androidx.compose.ui.text.style.BaselineShift
