package app.push.model

/** The push server took a token refresh (device/add); [isSuccess] is its is_new: the device was new to it. */
class ResultSuccess(val isSuccess: Boolean) : PushResult()

/** A token refresh the push server did not take (no answer, or a non-zero code). */
object ResultEmpty : PushResult()

/** A token refresh for [deviceToken] from the Android app in the time zone [currentTimezone] (hours from UTC). */
@Suppress("FunctionName")
fun RefreshTokenRequest(deviceToken: String, currentTimezone: Int): RefreshTokenRequest =
    RefreshTokenRequest(deviceToken, "android", currentTimezone)
