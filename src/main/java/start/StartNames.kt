package start

import kotlin.coroutines.Continuation

/** A start page that opens entries through its screen's view model (MultiStepCoroutine kind 25). */
interface StartFragment {
    fun mainViewModel(): EntryOpener
}

/** Opens [entry] from [source]. */
interface EntryOpener {
    fun openEntry(entry: entry.Entry, animate: Boolean, source: String, fromUser: Boolean, continuation: Continuation<Any?>): Any?
}
