@file:Suppress("ClassName")

package r1

/** LocaleList under its R8 name. */
typealias b = androidx.compose.ui.text.intl.LocaleList
