@file:Suppress("ClassName")

package X0

/** The Layout composable's compiled form (R8 `h0_2`; `a` is in app.ui.callbacks). */
object h0_2
