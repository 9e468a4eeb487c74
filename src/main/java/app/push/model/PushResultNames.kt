package app.push.model

/** The success result of a push server call. */
typealias ResultSuccess = ResultOk

/** A token refresh for [deviceToken] from the Android app in the time zone [currentTimezone] (hours from UTC). */
@Suppress("FunctionName")
fun RefreshTokenRequest(deviceToken: String, currentTimezone: Int): RefreshTokenRequest =
    RefreshTokenRequest(deviceToken, "android", currentTimezone)
