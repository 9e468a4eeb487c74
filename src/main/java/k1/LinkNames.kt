@file:Suppress("ClassName")

package k1

/** A URL link annotation (R8 `g_2`; its saver keeps the url and the styles). */
typealias g_2 = androidx.compose.ui.text.LinkAnnotation.Url

/** A clickable link annotation (R8 `m_2`; its saver keeps the tag and the styles). */
typealias m_2 = androidx.compose.ui.text.LinkAnnotation.Clickable
