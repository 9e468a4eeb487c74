@file:Suppress("ClassName")

package app.coroutine.work

import androidx.compose.ui.platform.LocalDensity as ComposeLocalDensity

/** Compose UI composition locals (R8 bag): h = LocalDensity. */
object j0_2 {
    @JvmField
    val h = ComposeLocalDensity
}
