package quitflow

import app.dialog.BaseDialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the user chose in the quit dialog. */
enum class QuitEvent {
    CancelQuit,
    ConfirmQuit,
}

/** The dialog asking whether to quit; listeners get its choice from [events]. */
open class QuitDialog : BaseDialogFragment() {
    /** The choices made in quit dialogs. */
    class Events {
        private val flow = MutableSharedFlow<QuitEvent>(extraBufferCapacity = 8)
        val choices: SharedFlow<QuitEvent> get() = flow

        fun post(event: QuitEvent) {
            flow.tryEmit(event)
        }
    }

    companion object {
        val events = Events()
    }
}
