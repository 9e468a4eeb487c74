@file:Suppress("FunctionName")

package v1

import androidx.compose.ui.text.style.TextAlign
import app.codec.loweredTextAlign

/** TextAlign's constructor under its R8 name: the compiled value n (1 Left .. 6 End, 3 Center). */
fun k_2(value: Int): TextAlign = loweredTextAlign(value)
