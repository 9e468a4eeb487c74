package palette

import theme.ColorScheme

/** The accent (main) colour in its compiled packed-Long form. */
val ColorScheme.accent: Long get() = color.value.toLong()
