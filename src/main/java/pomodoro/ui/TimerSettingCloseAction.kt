/*
 * Closing action: when kind is true and canClose returns false, onConfirm runs instead of closing;
 * otherwise fragment runs.
 */
package pomodoro.ui

class TimerSettingCloseAction(
    kind: Boolean,
    canClose: () -> Boolean,
    onConfirm: () -> Unit,
    fragment: () -> Unit
) : () -> Unit {
    private val kind: Boolean
    private val canClose: () -> Boolean
    private val onConfirm: () -> Unit
    private val fragment: () -> Unit
    init {
        this.kind = kind
        this.canClose = canClose
        this.onConfirm = onConfirm
        this.fragment = fragment
    }
    override fun invoke() {
        val i = TimerSettingsFragment.INITIAL_INDEX
        // canClose is called only when kind is true.
        if (kind && !canClose()) {
            onConfirm()
        } else {
            fragment()
        }
    }
}
