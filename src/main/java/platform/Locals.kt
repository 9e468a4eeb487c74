package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density

/** The composition locals the lowered composables read with composer.consume. */
object Locals {
    val density: ProvidableCompositionLocal<Density> get() = LocalDensity
    val focusManager: ProvidableCompositionLocal<FocusManager> get() = LocalFocusManager
    val keyboard: ProvidableCompositionLocal<SoftwareKeyboardController?> get() = LocalSoftwareKeyboardController
}
