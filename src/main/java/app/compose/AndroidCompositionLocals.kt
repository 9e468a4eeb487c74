package app.compose

import androidx.compose.ui.platform.LocalContext

/**
 * ui's AndroidCompositionLocals_androidKt with its fields under their R8 names (a Kotlin file can't
 * name that file class, so files import this object under that name).
 */
object AndroidCompositionLocals {
    /** LocalContext */
    @JvmField val b = LocalContext
}
