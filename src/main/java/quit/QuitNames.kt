package quit

import quitflow.QuitEvent

/** The quit dialog, as MultiStepCoroutine kind 15 names it. */
typealias QuitDialog = quitflow.QuitDialog

/** The quit dialog's choices under the names kind 15 posts. */
object QuitResult {
    /** The user confirmed quitting. */
    val SureQuit: QuitEvent = QuitEvent.ConfirmQuit
}
