package brinotor

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias TrackerDao_Impl = app.brinotor.TrackerDao
