@file:Suppress("ClassName")

package c5

/** Coil compose's painters (R8 `k_2`; `g` = rememberAsyncImagePainter, in app.ui.callbacks). */
object k_2
