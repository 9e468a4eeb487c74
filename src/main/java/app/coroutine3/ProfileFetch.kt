package app.coroutine3

import app.http.SuccessResult
import app.network.api2.ProfileApi
import app.profile.GetProfileInfoResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block form of [ProfileFetchCoroutine] that CallbackObserver launches in the view model's
 * scope. [continuation] is unused (null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileFetchCoroutine(
    viewModel: DrinkCountViewModel,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { ProfileFetchCoroutine(viewModel) }

/** Fetches the signed-in account's profile. */
suspend fun ProfileApi.getProfile() = getAccount()

/** The body of a successful result. */
val SuccessResult<*>.data: Any? get() = body

/** The account's name. */
val GetProfileInfoResponseBody.GetProfileInfoData.nickname: String get() = name

/** The account response carries no bio: always empty. */
val GetProfileInfoResponseBody.GetProfileInfoData.bio: String get() = ""
