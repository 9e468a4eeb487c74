package resources

/** The app's strings by resource id. */
typealias Strings = app.res.AppStrings
