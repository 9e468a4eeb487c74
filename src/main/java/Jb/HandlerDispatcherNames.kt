package Jb

import android.os.Handler

/**
 * Stand-in for kotlinx-coroutines-android's Handler dispatcher (R8 `d_2`), whose handler is private:
 * only the library-copy case 26 of app.ui.callbacks.CaseDispatchLambda names it, to take a posted
 * resume off its handler [c] when the delayed continuation is cancelled.
 */
class d_2(@JvmField val c: Handler)
