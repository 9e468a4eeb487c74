/*
 * Retrofit consults this factory for each service method. It claims only return types of the form
 * Call<HttpResult<X>> and wraps their calls in ProxyCall. For any other return type it gives null,
 * so Retrofit moves on to the next registered factory.
 */
package app.http

import life.enerjoy.core.http.HttpResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class HttpResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) == Call::class.java) {
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(callType) == HttpResult::class.java) {
                val resultType = getParameterUpperBound(0, callType as ParameterizedType)!!
                return object :  CallAdapter<Any, Call<HttpResult<Any>>> {
                    override fun responseType(): Type {
                        // Returning the inner type X makes Retrofit's converter decode the body as
                        // X rather than as HttpResult.
                        return resultType
                    }

                    override fun adapt(call: Call<Any>): Call<HttpResult<Any>> {
                        // The Call that Retrofit builds is wrapped, so the service method returns
                        // Call<HttpResult<X>>.
                        return ProxyCall(call)
                    }
                }
            }
        }
        return null
    }
}
