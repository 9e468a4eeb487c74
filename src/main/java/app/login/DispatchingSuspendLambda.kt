package app.login

import app.datastore.DataStoreHolder
import app.result.ResumeFail
import app.result.ResumeFailType
import app.result.ResumeResult
import app.result.ResumeSuccess
import app.session.AccountManager
import billing.asset.PurchaseRepository
import brivirio.AssetPurchaseParam
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A suspend block chosen by caseId, with its two captured values:
 * - 17: receiver is a DataStoreHolder, arg the transform to apply to its stored data;
 * - 24: receiver is the list of purchases to restore, arg the callback that gets the ResumeResult.
 * completion is unused (the block is started by launch / runBlocking).
 */
class DispatchingSuspendLambda(
    val receiver: Any?,
    val arg: Any?,
    val completion: Continuation<*>?,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            17 -> {
                val holder = receiver as DataStoreHolder
                val transform = arg as (Any?) -> Any?
                holder.dataStore.updateData { transform(it) as androidx.datastore.preferences.core.Preferences }
            }
            24 -> {
                val purchases = receiver as List<AssetPurchaseParam>
                val callback = arg as (Any?) -> Unit
                callback(restore(purchases))
            }
            else -> throw IllegalArgumentException("Unknown case $caseId")
        }
    }

    /** Asks the server to restore the purchases; a missing reply is a server error. */
    private suspend fun restore(purchases: List<AssetPurchaseParam>): ResumeResult {
        if (!AccountManager.isLogin()) return ResumeFailType.NotLogin
        val result = PurchaseRepository.resumeSubscriptions(purchases) ?: return ResumeFailType.ServerError
        val failures = result.failure.orEmpty()
        return if (failures.isEmpty()) ResumeSuccess else ResumeFail(failures)
    }
}
