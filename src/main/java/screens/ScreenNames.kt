package screens

import android.os.Bundle
import app.dialog.BaseDialogFragment
import app.dialog.DialogTimingRegistry
import app.dialog.TimingStrategy

object ScreenHost {
    /** Shows [screen] with [args] ([mask]: the compiled default-argument mask). */
    fun open(screen: BaseDialogFragment, args: Bundle?, mask: Int): Boolean = BaseDialogFragment.show2(screen, args, mask)
}

object Gates {
    /** Queues [action] at the display timing [timing] ("BeforeSubscribe": before a subscription offer). */
    fun enter(timing: String, action: TimingStrategy) = DialogTimingRegistry.register(timing, action)
}
