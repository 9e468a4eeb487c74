package app.coroutine.work

import androidx.compose.ui.platform.LocalDensity as ComposeLocalDensity
import androidx.compose.ui.platform.LocalFocusManager

/** Compose UI composition locals, as the compiled screens read them (composer.consume(...)). */
object LocalDensity {
    val focusManager get() = LocalFocusManager
    val density get() = ComposeLocalDensity
}
