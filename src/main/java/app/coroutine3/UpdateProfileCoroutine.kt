/*
 * Sends a new avatar URL to the profile API and reports the outcome through callback. On success
 * it saves the returned avatar in the view model; on a server or transport error it logs an
 * Avatar_Change_failed event and reports false.
 */
package app.coroutine3

import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.network.api2.ProfileApi
import debug.DebugFlags
import app.util3.Logger2 as DebugLogger
import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import kotlinx.coroutines.launch

suspend fun UpdateProfileCoroutine(
    avatarUrl: String,
    viewModel: ProfileViewModel,
    callback: (Boolean) -> Unit
): Unit {
    val result = ProfileApi.updateProfileInfo(avatar = avatarUrl)
    val isSuccess = result is SuccessResult

    if (isSuccess) {
        val updateAvatar = (result as SuccessResult).body
            .data
            .avatar

        // Debug-only logging hook
        if (DebugFlags.enabled) {
            DebugLogger
        }

        viewModel.viewModelScope.launch {
            viewModel.saveProfile("", updateAvatar, "")
        }

        callback(true)
    }

    // A SuccessResult reaches the else branch and returns here, so callback runs only once; any
    // other unmatched result returns without calling it.
    val errorMessage: String = when (result) {
        is ServerError -> {
            "updateProfileInfo failed, errorMsg: ${result.errorBody}"
        }
        is ErrorResult -> {
            "updateProfileInfo failed, errorMsg: ${result.t.message.orEmpty()}"
        }
        else -> return
    }

    EventLogger.logEvent("Avatar_Change_failed", mapOf("Reason" to errorMessage))

    callback(false)
}
