package palette

import theme.ColorScheme

/** A habit colour under the name the compiled goal block uses. */
typealias Palette = ColorScheme

/** The accent (main) colour in its compiled packed-Long form. */
val ColorScheme.accent: Long get() = color.value.toLong()
