package app.analytics.init

import kotlin.coroutines.Continuation

/**
 * The wait for the analytics SDK's init: the SDK's result resumes continuation with true (ready)
 * or false (init failed, see TaggedHolder.onInitFailed).
 */
class InitCallback(@JvmField val continuation: Continuation<Boolean>)
