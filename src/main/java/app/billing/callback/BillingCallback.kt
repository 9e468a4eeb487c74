/*
 * Turns one callback result into the value that resumes a suspended coroutine, and type chooses
 * how the result is cast and converted. Most types pass the result on unchanged. The
 * SyncNetworkStatus types turn progress into true or false, and the restore types map purchases
 * and resume results into a RestoreStatus. Type 7 sends its outcome through a new type 6 callback
 * on the same continuation. Types that get a result that is not final return without resuming,
 * which leaves the coroutine suspended until a later call.
 */
package app.billing.callback

import kotlinx.coroutines.CancellableContinuation as m_2
import kotlinx.coroutines.launch
import account.AccountInfo
import app.session.AccountManager
import brivirio.AssetPurchaseParam
import com.android.billingclient.api.Purchase
import app.auth.LoginResult as LoadResult
import login.LoginFailed
import login.LoginStatus
import query.QueryResult
import app.billing.model.RestoreFailed
import app.billing.model.RestoreStatus
import app.billing.model.RestoreSuccess
import results.NetworkUiResult
import results.NetworkUiSuccess
import app.result.HabitActionMapper as ResumeFail
import app.result.ResumeFailType
import app.result.ResumeFail as ResumeFailWithErrors
import app.result.ResumeResult
import app.result.ResumeSuccess
import brivirio.AssetResumeFailure
import state.AppState
import store.AssetPurchaseService
import sync.SyncNetworkStatus
import app.login.DispatchingSuspendLambda
import kotlin.coroutines.resume

// Each value of type stands for a separate callback that hands its result to the continuation.
class BillingCallback(
        @JvmField val continuation: m_2<Any?>,
        @JvmField val type: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // Types 0 and 11 behave the same: the result must be a LoadResult, and any other
                // value fails the cast with ClassCastException.
                val loadResult = result as LoadResult
                continuation.resume(loadResult)
            }
            1 -> {
                val status = result as RestoreStatus
                continuation.resume(status)
            }
            2 -> {
                continuation.resume(result as QueryResult?)
            }
            3 -> {
                // Done resumes true and failed resumes false. A null status, or one that is
                // neither, resumes nothing, so a later status has to finish the coroutine.
                val status = result as SyncNetworkStatus?
                if (status != null && status.done) continuation.resume(true)
                if (status != null && status.isFailed) continuation.resume(false)
            }
            4 -> {
                // Any throwable is only cast and then dropped, so the coroutine resumes with Unit
                // whether or not an error came in.
                result as Throwable?
                continuation.resume(Unit)
            }
            5 -> {
                val data = result as NetworkUiResult
                // Any result other than success resumes with an empty list rather than an error.
                if (data is NetworkUiSuccess) {
                    continuation.resume(data.result)
                } else {
                    continuation.resume(emptyList<Any>())
                }
            }
            6 -> {
                val resumeResult = result as ResumeResult
                val status: RestoreStatus = when (resumeResult) {
                    is ResumeSuccess -> RestoreSuccess
                    is ResumeFail -> {
                        // Maps each kind of failure to the text that RestoreFailed carries. With
                        // an error list, the first entry's error is used, or an empty string when
                        // the list is empty or that error is null.
                        val error = when (resumeResult) {
                            ResumeFailType.NotLogin -> "not login"
                            ResumeFailType.ServerError -> "server error"
                            is ResumeFailWithErrors -> (resumeResult.errorList.firstOrNull() as AssetResumeFailure?)?.error ?: ""
                        }
                        RestoreFailed(error)
                    }
                }
                continuation.resume(status)
            }
            7 -> {
                val purchases = result as List<*>
                if (!purchases.isEmpty()) {
                    // Builds one AssetPurchaseParam for each product of each purchase, and each
                    // one shares its purchase's token; two purchases with two products and one
                    // product give three params.
                    val purchaseParams = purchases.map { item ->
                        val purchase = item as Purchase
                        purchase.products.map { productId -> AssetPurchaseParam(productId, purchase.purchaseToken) }
                    }.flatten().toList()
                    // The restore outcome comes back through this type 6 callback, which resumes
                    // the same continuation with a RestoreStatus. When the user is not logged in,
                    // it gets NotLogin at once and resumes RestoreFailed("not login").
                    val callback = BillingCallback(continuation, 6)
                    if (!AccountManager.isLoggedIn()) {
                        callback.invoke(ResumeFailType.NotLogin)
                    } else {
                        AssetPurchaseService.launch(block = DispatchingSuspendLambda(purchaseParams, callback, null, 24))
                    }
                } else {
                    continuation.resume(RestoreFailed("purchase empty"))
                }
            }
            8 -> {
                val restoreStatus = result as RestoreStatus
                continuation.resume(restoreStatus)
            }
            9 -> {
                result as AccountInfo?
                if (AppState.isReady()) {
                    continuation.resume(true)
                }
            }
            10 -> {
                // Same outcomes as type 3, but failed is tested before done.
                val status = result as SyncNetworkStatus?
                if (status != null && status.isFailed) continuation.resume(false)
                if (status != null && status.done) continuation.resume(true)
            }
            11 -> {
                val loadResult = result as LoadResult
                continuation.resume(loadResult)
            }
            12 -> {
                val status = result as SyncNetworkStatus?
                if (status != null && status.isFailed) {
                    continuation.resume(false)
                } else if (status != null && status.done) {
                    continuation.resume(true)
                }
            }
            13 -> {
                val results = result as List<*>
                // Picks the first result that is not LoginFailed, and falls back to LoginFailed
                // for an empty list or when every entry failed.
                val status = results.firstOrNull { it !is LoginFailed } as LoginStatus? ?: LoginFailed
                continuation.resume(status)
            }
            14 -> {
                continuation.resume(result as LoginStatus)
            }
            else -> {
                // Every type outside 0 to 14 is handled like type 14 and expects a LoginStatus.
                continuation.resume(result as LoginStatus)
            }
        }
    }
}
