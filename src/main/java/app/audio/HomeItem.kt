package app.audio

/**
 * One card of the library (explore) list. The list is built from the configured card names, see
 * BranchingSuspendLambda branch 17.
 */
abstract class HomeItem
