/*
 * Sends a new user name to the server and reports the outcome through the callback. On success the
 * name from the response is stored on the view model and the callback gets true. A server error or
 * a thrown failure is tracked as Name_Change_failed with its reason and gets false, and any other
 * result calls nothing.
 */
package app.coroutine3

import account.settings.ui.UserNameCallback
import androidx.lifecycle.viewModelScope
import app.brinotor.BrinoTor
import app.http.ErrorResult
import app.http.ServerError
import app.http.SuccessResult
import app.profile.PutProfileInfoResponseBody
import kotlinx.coroutines.launch
import network.JsonPoster

class UpdateNameTask(
    private val newName: String,
    private val viewModel: ProfileViewModel,
    private val callback: UserNameCallback
) {
    suspend fun run() {
        val result = JsonPoster.postJson(
            newName
        )

        when (result) {
            is SuccessResult<*> -> {
                val body = result.body as PutProfileInfoResponseBody
                val username = body.data.name

                val scope = viewModel.viewModelScope
                scope.launch {
                    // The empty avatar argument leaves the stored avatar as it is. This runs in a
                    // launched coroutine, so callback(true) can come before the name is stored.
                    viewModel.saveProfile(username, "", "")
                }

                callback(true)
            }

            is ServerError<*> -> {
                val errMsg = result.errorBody

                val params = mapOf("Reason" to errMsg)

                BrinoTor.trackEvent("Name_Change_failed", params)
                callback(false)
            }

            is ErrorResult -> {
                val errMsg = result.t.message ?: ""

                val params = mapOf("Reason" to errMsg)

                BrinoTor.trackEvent("Name_Change_failed", params)
                callback(false)
            }

            else -> {}
        }
    }
}
