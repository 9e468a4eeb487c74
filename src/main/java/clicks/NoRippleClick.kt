package clicks

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable as appNoRippleClickable

/** A click without ripple under the name discover.DiscoverContent imports (app.ui.modifier.noRippleClickable). */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = appNoRippleClickable(enabled, onClick)
