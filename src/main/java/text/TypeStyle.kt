package text

/** TextStyle.copy in its compiled form under the name the premium screen content uses. */
typealias TypeStyle = TextAppearance
