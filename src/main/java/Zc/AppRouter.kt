package Zc

/** Opens a dialog screen with its arguments (screens.ScreenHost). */
typealias AppRouter = screens.ScreenHost
