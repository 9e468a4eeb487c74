package app.http

import life.enerjoy.core.http.HttpResult

/**
 * Base of the results of HTTP calls that failed.
 */
sealed class HttpResultBase : HttpResult<Nothing>()
