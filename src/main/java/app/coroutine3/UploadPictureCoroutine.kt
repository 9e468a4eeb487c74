/*
 * Uploads a local image file as the multipart field "image", then chains into
 * UpdateProfileCoroutine with the returned download URL, which reports the final result through
 * updateProfileCallback. An empty URL or a server or transport error is logged as
 * Avatar_Change_failed and reported as false.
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
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun UploadPictureCoroutine(
    filePath: String,
    viewModel: ProfileViewModel,
    updateProfileCallback: (Boolean) -> Unit
) {
    val file = File(filePath)
    val requestBody = file.asRequestBody("text/plain".toMediaType())
    val part = MultipartBody.Part.createFormData("image", "avatar.jpg", requestBody)

    val response = ProfileApi.uploadService.uploadStorage(part)
    if (response is SuccessResult) {
        val url = response.body.data.downloadUrl
        // Debug-only logging hook
        if (DebugFlags.enabled) {
            DebugLogger
        }
        if (url.isNotEmpty()) {
            // The update runs as its own viewModelScope job, so this function can return before
            // the callback fires.
            viewModel.viewModelScope.launch {
                UpdateProfileCoroutine(url, viewModel, updateProfileCallback)
            }
        } else {
            EventLogger.logEvent(
                "Avatar_Change_failed",
                mapOf("Reason" to "uploadPicture response url is empty")
            )
            updateProfileCallback(false)
        }
    }

    // A SuccessResult hits the else branch and returns, so neither success branch reaches the
    // second callback call.
    val errorMessage: String = when (response) {
        is ServerError -> {
            "uploadPicture failed, errorMsg: ${response.errorBody}"
        }
        is ErrorResult -> {
            "uploadPicture failed, errorMsg: ${response.t.message.orEmpty()}"
        }
        else -> return
    }

    EventLogger.logEvent("Avatar_Change_failed", mapOf("Reason" to errorMessage))
    updateProfileCallback(false)
}
