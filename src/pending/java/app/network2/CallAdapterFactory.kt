/*
 * As a Retrofit CallAdapter.Factory, it fetches the adapter that follows it in the chain. It wraps
 * that adapter in DecoratedCallAdapter only when the endpoint's raw return type is Call, and
 * returns it unchanged otherwise.
 */
package app.network2

import adapter.DecoratedCallAdapter
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the next adapter in the chain for endpoints returning [Call].
 */
class CallAdapterFactory : Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val nextInvoker = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Call<*>>

        if (Factory.getRawType(returnType) != Call::class.java) {
            return nextInvoker
        }

        return DecoratedCallAdapter(nextInvoker, retrofit, annotations, 2)
    }
}
