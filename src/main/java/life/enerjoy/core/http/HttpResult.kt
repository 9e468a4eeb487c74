package life.enerjoy.core.http

/**
 * The result of one HTTP call made through Retrofit with app.http.HttpResultCallAdapterFactory:
 * app.http.SuccessResult, app.http.ServerError or app.http.ErrorResult.
 */
abstract class HttpResult<out T>
