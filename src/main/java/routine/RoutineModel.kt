package routine

/** The discover feed model an article page belongs to. */
typealias RoutineModel = app.discover.DiscoverFeed
