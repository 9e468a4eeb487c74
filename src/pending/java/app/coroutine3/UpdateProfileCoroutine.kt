package app.coroutine3

import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.network.api2.ProfileApi
import app.api.model.UpdateProfileResponse
import app.config.AppEnv
import app.log.DebugLogger
import app.network.ResultError
import app.network.ResultFailure
import app.network.ResultSuccess
import kotlinx.coroutines.launch

suspend fun UpdateProfileCoroutine(
    avatarUrl: String,
    viewModel: ProfileViewModel,
    callback: (Boolean) -> Unit
): Unit {
    val result = ProfileApi.updateProfileInfo(avatar = avatarUrl)
    val isSuccess = result is ResultSuccess

    if (isSuccess) {
        val updateAvatar = ((result as ResultSuccess).data as UpdateProfileResponse)
            .data
            .avatar

        // Debug-only logging hook
        if (AppEnv.isDebug) {
            DebugLogger
        }

        viewModel.viewModelScope.launch {
            // Only the avatar comes from the response. Nickname and bio are passed as empty
            // strings.
            viewModel.saveProfile("", updateAvatar, "")
        }

        callback(true)
    }

    // On success the else branch returns, so callback(false) never follows callback(true). Each
    // failure is logged with its reason first.
    val errorMessage: String = when (result) {
        is ResultFailure -> {
            "updateProfileInfo failed, errorMsg: ${result.message}"
        }
        is ResultError -> {
            "updateProfileInfo failed, errorMsg: ${result.throwable.message.orEmpty()}"
        }
        else -> return
    }

    EventLogger.logEvent("Avatar_Change_failed", mapOf("Reason" to errorMessage))

    callback(false)
}
