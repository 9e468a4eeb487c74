package uc

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ActionDao = app.habit3.ActionDao
typealias ActionDao_Impl = app.habit3.ActionDao
