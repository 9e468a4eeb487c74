/*
 * An abstract continuation interceptor whose subclasses supply dispatch. It provides default yield
 * dispatch, a dispatch-needed check and a limited-parallelism wrapper. Its Key lets a lookup with
 * context[BaseDispatcher] find the interceptor.
 */
package app.coroutines

import app.dispatch.DispatchUtils
import app.dispatch.LimitedDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class BaseDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * The key's cast returns the interceptor only when it is a BaseDispatcher, so a lookup by this
     * key yields null for any other interceptor.
     */
    @OptIn(ExperimentalStdlibApi::class) companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, BaseDispatcher>(ContinuationInterceptor, { it as? BaseDispatcher })

    open fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DispatchUtils.dispatchSafely(this, context, block)
    }

    /**
     * True for every dispatcher except an UnconfinedDispatcher.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    public open fun limitedParallelism(parallelism: Int): BaseDispatcher {
        DispatchUtils.checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * These are final and use ContinuationInterceptor's defaults, so lookups and removals by the
     * polymorphic Key also match this element.
     */
    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super<ContinuationInterceptor>.get(key)

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super<ContinuationInterceptor>.minusKey(key)

    public override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}"


    abstract fun dispatch(context: CoroutineContext, block: Runnable)
}
