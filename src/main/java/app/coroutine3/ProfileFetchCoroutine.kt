package app.coroutine3

import androidx.lifecycle.viewModelScope
import app.network.api2.ProfileApi
import app.profile.GetProfileInfoResponseBody
import app.http.SuccessResult
import kotlinx.coroutines.launch

suspend fun ProfileFetchCoroutine(
    viewModel: ProfileViewModel
): Unit {
    val result = ProfileApi.profileService.getAccount()
    // On any non-success result this returns with isSyncing still set (CallbackObserver sets it
    // before it launches the fetch), so this view model starts no further fetch.
    if (result !is SuccessResult<*>) return

    viewModel.isSyncing = false
    val profile = (result.body as GetProfileInfoResponseBody).data
    val nickname = profile.name
    val avatar = profile.avatar
    val bio = ""
    viewModel.viewModelScope.launch {
        viewModel.saveProfile(nickname, avatar, bio)
    }
}
