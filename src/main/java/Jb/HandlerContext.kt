package Jb

import android.os.Handler

/**
 * Stand-in for kotlinx-coroutines-android's Handler dispatcher (HandlerContext), whose handler is
 * private: only the library-copy case 26 of app.ui.callbacks.CaseDispatchLambda names it, to take a
 * posted resume off its [handler] when the delayed continuation is cancelled.
 */
class HandlerContext(@JvmField val handler: Handler)
