package applying

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a snapshot apply-notification pass is due (set when global state changed). */
object ApplyState {
    val pending = AtomicBoolean(false)
}
