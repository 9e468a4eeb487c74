@file:Suppress("ClassName")

package androidx.compose.foundation.layout

/** BoxScope under its R8 name. */
typealias c_2 = BoxScope
