@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName")

package androidx.lifecycle

// R8 names of lifecycle types as the compiled copies of LiveData.asFlow and
// LifecycleCoroutineScope.register (SuspendTaskLambda kinds 1 to 3) use them.

/** A LiveData of any value. */
typealias J_2 = LiveData<*>

/** An observer of a LiveData. */
typealias K_2 = Observer<*>

/** The coroutine scope bound to a lifecycle (LifecycleCoroutineScopeImpl). */
typealias t = LifecycleCoroutineScopeImpl
