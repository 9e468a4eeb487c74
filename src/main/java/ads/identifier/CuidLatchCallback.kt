/*
 * Passes an asynchronous customer user id result to a thread that is blocked on a latch.
 */
package ads.identifier

import android.util.Pair
import app.ids.Callback2
import app.ids.IdType
import app.ids.InitStatus
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

internal class CuidLatchCallback(
    private val holder: Ref.ObjectRef<CustomerUserIdResult>,
    private val latch: CountDownLatch
) : Callback2 {
    override fun onResult(result: Any?) {
        val value = (result as Pair<Pair<String, IdType>, InitStatus>).toCustomerUserIdResult()
        holder.element = value
        // The holder is set before the count goes down, so the value is already in place when
        // await returns.
        latch.countDown()
    }
}
