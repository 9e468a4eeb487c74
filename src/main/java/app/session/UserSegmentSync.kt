/*
 * Performs one anonymous login for AccountManager. It gets an id from the configured provider and
 * loads or creates a persistent segment id, then sends both to AuthApi. On success it stores the
 * returned uid and session token, which also updates hasToken. Failures store nothing, so
 * AccountManager.ensureAnonymousLogin, which only skips when a token exists, will try again on its
 * next call.
 */
package app.session

import account.login.model.AnonymityLoginRequestBody
import account.login.model.LoginResponse
import app.auth.AuthApi
import app.core.AppGlobals
import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import com.google.gson.reflect.TypeToken

internal suspend fun UserSegmentSync() {
    val anonymousId = AccountManager.anonymousIdProvider.invoke()
    var segmentId = 0
    val manager = AccountManager
    // A random bucket id in 0..9999, stored on first use
    if (manager.getPreferences().contains("KEY_USER_ID_SEGMENT_ID")) {
        segmentId = manager.getPreferences().getInt("KEY_USER_ID_SEGMENT_ID", 0)
    } else {
        // Picks a value such as 4271 once, stores it, and sends it as "4271" on this and every
        // later login.
        val newSegmentId = (0..9999).random()
        manager.getPreferences().putInt(newSegmentId, "KEY_USER_ID_SEGMENT_ID")
        segmentId = newSegmentId
    }
    val result = AuthApi.anonymousLogin(
        AppGlobals.gson().toJson(
            AnonymityLoginRequestBody(
                AnonymityLoginRequestBody.AnonymityData(anonymousId),
                anonymousId, segmentId.toString()
            )
        )
    )
    when (result) {
        is SuccessResult -> {
            try {
                val response: LoginResponse =
                    AppGlobals.gson().fromJson(result.body, object : TypeToken<LoginResponse>() {})
                // Any parse failure or missing field throws and is caught below.
                AccountManager.saveAnonymousLogin(response.user.uid, response.user.session.sessionToken)
            } catch (e: Exception) {
                // A malformed response leaves the stored anonymous session unchanged
            }
        }

        is ServerError -> {
            // Error results are only evaluated; nothing is stored or rethrown.
            result.errorBody
        }

        is ErrorResult -> {
            result.t.message
        }
    }
}
