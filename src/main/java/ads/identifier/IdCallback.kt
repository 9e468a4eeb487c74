/*
 * Turns raw id callbacks into typed results. Kind 0 takes a ((id, type), status) pair for the
 * customer user id. Any other kind takes an (id, status) pair for the advertising id. validateId
 * checks each result before the wrapped callback gets it, and it can throw on debug builds.
 */
package ads.identifier

import android.util.Pair
import app.ids.Callback2
import app.ids.IdType
import app.ids.InitStatus

internal class IdCallback(
    private val kind: Int,
    private val callback: Function1<*, *>
) : Callback2 {
    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val value = (result as Pair<Pair<String, IdType>, InitStatus>).toCustomerUserIdResult()
                validateId(value.error, value.id, "cuid")
                (callback as (Any?) -> Any?).invoke(value)
            }

            else -> {
                val callback = callback as ResultContinuation
                val id = (result as Pair<String, InitStatus>).first
                val value = AdvertisingIdResult(
                    id = id,
                    error = result.second
                )
                validateId(value.error, value.id, "gaid")
                callback(value)
            }
        }
    }
}
