package app.tag

/** The colour a tag is drawn in: one of the habit colours. */
typealias TagColor = theme.ColorScheme
