package updates

/**
 * The outcome of fetching the user's session data after a login (LoginViewModel.fetchSession runs
 * ResultAggregator): the first-commit load/sync result, ResultLabel; Success when nothing failed.
 */
typealias UpdateResult = app.auth2.ResultLabel

typealias UpdateSucceeded = app.auth2.Success
