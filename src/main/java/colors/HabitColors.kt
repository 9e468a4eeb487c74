package colors

import theme.ColorScheme

/** The habit colour stored as [name] ("Blue", ...); unknown names give blue. */
fun habitColor(name: String?): ColorScheme = ColorScheme.entries.firstOrNull { it.key == name } ?: ColorScheme.BLUE
