package app.push.api

import app.network2.ApiResponse
import app.network2.SettingsCallback
import app.push.model.PushResult
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Callback

/**
 * The callback of the token refresh (device/add, StreakSuspendTask 8): the first-commit
 * SettingsCallback, which resumes [continuation] with ResultSuccess(is_new) for code 0, else ResultEmpty.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> CallResumer(continuation: CancellableContinuation<PushResult>): Callback<ApiResponse<T>> =
    SettingsCallback(continuation as CancellableContinuation<Any?>) as Callback<ApiResponse<T>>
