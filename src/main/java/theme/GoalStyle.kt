package theme

/** The colour scheme of the habit whose goal row is drawn. */
typealias GoalStyle = ColorScheme
