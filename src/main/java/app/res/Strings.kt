package app.res

/** The app's strings by id (AppStrings). */
typealias Strings = AppStrings
