package app.core3

/**
 * The value a reflective call is made for in a kotlin-reflect copy branch of
 * app.datastore.DispatchLambda (kind 28), which only type-checks it.
 */
class AppServices
