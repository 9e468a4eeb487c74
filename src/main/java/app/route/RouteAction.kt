package app.route

/** Where the main screen is asked to go; [Default] is the routine (home) page. */
enum class RouteAction {
    Default,
}
