package yr

/** The application context, reachable from code that has no Context of its own. */
typealias Contexts = app.context.AppContext
