@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v1

// ui-text style types under the R8 names of the restore lambdas of app.codec.LambdaDispatcher.

/** TextDirection under its R8 name. */
typealias m_2 = androidx.compose.ui.text.style.TextDirection

/** LineHeightStyle under its R8 name. */
typealias i_2 = androidx.compose.ui.text.style.LineHeightStyle

/** LineBreak under its R8 name. */
typealias e_2 = androidx.compose.ui.text.style.LineBreak

/** Hyphens under its R8 name. */
typealias d_2 = androidx.compose.ui.text.style.Hyphens

/** TextMotion under its R8 name. */
typealias s_2 = androidx.compose.ui.text.style.TextMotion

/** TextMotion.Linearity under its R8 name. */
typealias r_2 = androidx.compose.ui.text.style.TextMotion.Linearity
