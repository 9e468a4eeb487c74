package app.actions

import app.dialog.BaseDialogFragment

/** What a screenshot on a screen does, chosen by [kind]: 7 offers to share the routine. */
class DetectorCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        BaseDialogFragment.show2(RoutineSharingFragment(), null, kind)
    }
}
