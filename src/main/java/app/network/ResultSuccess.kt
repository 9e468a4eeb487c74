package app.network

/** A successful HTTP result (name used by the profile coroutines). */
typealias ResultSuccess = app.http.SuccessResult<*>
