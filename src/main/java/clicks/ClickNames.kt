package clicks

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable
import app.ui.modifier.buttonClickable as appButtonClickable

/** A click for a button drawn by hand (app.ui.modifier.buttonClickable). */
fun Modifier.buttonClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = appButtonClickable(enabled, onClick)

/** A click on an icon (back, close): no ripple, like the other sheets' close icons. */
fun Modifier.iconClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = noRippleClickable(enabled, onClick)
