package tag

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias TagDao_Impl = tag.TagDao
