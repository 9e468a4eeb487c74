@file:Suppress("ClassName")

package D7

/** The compiled video composables (R8 bag `D7.b`); `m` is the asset video player (see app.ui.callbacks). */
object b
