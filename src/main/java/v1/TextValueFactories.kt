@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v1

import androidx.compose.ui.text.style.TextMotion

/** A TextMotion from its linearity value and subpixel positioning: linear with subpixels is Animated, else Static. */
fun textMotionOf(linearity: Int, subpixelTextPositioning: Boolean): TextMotion =
    if (linearity == TextMotion.Linearity.Linear.value && subpixelTextPositioning) TextMotion.Animated else TextMotion.Static
