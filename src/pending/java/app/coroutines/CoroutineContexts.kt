/*
 * Builds coroutine contexts. It merges a scope's context with an added one and fills in a default
 * dispatcher when no interceptor is present. It also hands a context to the nearest dispatched
 * caller frame of an undispatched coroutine.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineContexts {
    /**
     * Merges [addedContext] into [context]; both are folded again when either holds a matching element.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, forNewCoroutine: Boolean): CoroutineContext {
        // Each flag is true when its side holds at least one ContinuationInterceptor element.
        val hasElementsLeft = context.fold(false) { result, element -> result || element is ContinuationInterceptor }
        val hasElementsRight = addedContext.fold(false) { result, element -> result || element is ContinuationInterceptor }
        if (!hasElementsLeft && !hasElementsRight) return context + addedContext
        var leftoverContext = addedContext
        // Refolding from EmptyCoroutineContext rebuilds the context element by element, and the
        // final plus lets an added element replace one with the same key; for example, Job +
        // DispatcherA merged with DispatcherB gives Job + DispatcherB.
        val folded = context.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            result + element
        }
        if (hasElementsRight) {
            leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
                result + element
            }
        }
        return folded + leftoverContext
    }

    /**
     * Creates context for the new coroutine.
     */
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(scope.coroutineContext, context, true)
        // The default dispatcher is added only when no interceptor is present, so an explicit
        // dispatcher from the scope or the context is kept.
        return if (combined !== CoroutineScopes.defaultDispatcher && combined[ContinuationInterceptor] == null)
            combined + CoroutineScopes.defaultDispatcher else combined
    }

    /**
     * Walks up the caller frames to the nearest [DispatchedContinuation], stopping at an
     * [UndispatchedCoroutine], and hands it [context] and [oldValue].
     */
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): DispatchedContinuation? {
        var completion: DispatchedContinuation? = null
        // Nothing is searched, and null is returned, unless the continuation is a stack frame and
        // the context holds a DispatchedContinuationKey element.
        if (continuation is CoroutineStackFrame && context[DispatchedContinuationKey] != null) {
            var uCont: CoroutineStackFrame = continuation
            // The walk stops at an UndispatchedCoroutine, at a frame with no caller, or at the
            // first DispatchedContinuation; if the continuation is itself an
            // UndispatchedCoroutine, no frame is visited and null is returned.
            while (uCont !is UndispatchedCoroutine) {
                uCont = uCont.callerFrame ?: break
                if (uCont is DispatchedContinuation) {
                    completion = uCont
                    break
                }
            }
            completion?.resumeUndispatched(context, oldValue)
        }
        return completion
    }

}
