package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs onShown once when the screen enters the composition (again when key changes). */
@Composable
fun OnScreenShown(key: Any?, onShown: () -> Unit) {
    LaunchedEffect(key) { onShown() }
}
