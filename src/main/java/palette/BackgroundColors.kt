package palette

import androidx.compose.ui.graphics.Color
import life.enerjoy.alarm.main.library.mood.galmetor.GalmeTorLayout

/** The sheet colour of the mood treatment dialog for the pairing step [layout]: every step shows on white. */
fun backgroundColorOf(layout: GalmeTorLayout?): Color = Color.White
