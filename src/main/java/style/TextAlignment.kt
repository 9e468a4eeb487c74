package style

import androidx.compose.ui.text.style.TextAlign
import app.codec.loweredTextAlign

/** TextAlign from its compiled Int value (1 Left .. 6 End). */
fun TextAlignment(value: Int): TextAlign = loweredTextAlign(value)
