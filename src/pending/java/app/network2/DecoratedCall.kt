/*
 * Delegates every Call member to originalCall through Kotlin's by clause and overrides only
 * enqueue, wrapping the caller's callback in r_2 with the Retrofit instance, adapter and
 * annotations. execute and the other members go straight to originalCall.
 */
package app.network2

import com.google.firebase.messaging.r_2
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * Delegates everything to [originalCall], but wraps the callback passed to [enqueue].
 */
class DecoratedCall(
    private val originalCall: Call<Any?>,
    private val retrofit: Retrofit,
    private val callAdapter: CallAdapter<*, *>,
    private val annotations: Array<Annotation>
) : Call<Any?> by originalCall {

    override fun enqueue(callback: Callback<Any?>) {
        val decorator = r_2(callback, retrofit, callAdapter, annotations, 10)
        originalCall.enqueue(decorator)
    }
}
