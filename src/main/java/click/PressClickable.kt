package click

import androidx.compose.ui.Modifier
import app.ui.modifier.buttonClickable

/** The press-feedback click of buttons ([mask] and [flag] are the compiled call's extra arguments). */
@Suppress("UNUSED_PARAMETER")
fun Modifier.pressClickable(mask: Int = 3, onClick: () -> Unit, flag: Boolean = false): Modifier = buttonClickable(onClick = onClick)
