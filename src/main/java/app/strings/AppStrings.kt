package app.strings

/** The app's string resources outside a composition (getStringRes). */
typealias AppStrings = app.common.AppResources
