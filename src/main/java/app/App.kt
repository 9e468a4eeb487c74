package app

/** The running application, as the receivers name it (App.instance()). */
typealias App = AppInstance
