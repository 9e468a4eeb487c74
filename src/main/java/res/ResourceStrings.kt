package res

/** The app's strings by id (app.res.AppStrings). */
typealias ResourceStrings = app.res.AppStrings
