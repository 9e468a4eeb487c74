package app.themes

/** A motivation card theme (colours and background) as the theme picker passes it. */
typealias ColorUtilsType = motivation.MotivationTheme
