package nh

/** The running application under its compiled name. */
typealias App = app.AppInstance
