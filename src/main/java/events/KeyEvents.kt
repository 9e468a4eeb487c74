package events

import app.context.AppContext
import app.dialog.BaseDialogFragment
import app.dialog.FragmentCallbacks

/**
 * Registers [callback] for the lifecycle steps of every BaseDialogFragment, on the main thread
 * after the work already queued there (such as the dialog that was just shown).
 */
fun postKeyEvent(callback: FragmentCallbacks) {
    AppContext.mainHandler.post { BaseDialogFragment.callbacks.add(callback) }
}
