package resources

/** The app's strings. */
typealias AppStrings = app.res.AppStrings
