package start

import kotlin.coroutines.Continuation

/** The guide screen's view model, as MultiStepCoroutine kind 26 names it. */
typealias StartViewModel = app.guide2.GuideViewModel

/** A start page that opens entries through its screen's view model (MultiStepCoroutine kind 25). */
interface StartFragment {
    fun mainViewModel(): EntryOpener
}

/** Opens [entry] from [source]. */
interface EntryOpener {
    fun openEntry(entry: entry.Entry, animate: Boolean, source: String, fromUser: Boolean, continuation: Continuation<Any?>): Any?
}
