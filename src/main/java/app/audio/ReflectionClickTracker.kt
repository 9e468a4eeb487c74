/*
 * On a reflection click, logs an event, vibrates, and then shows the reflection list as a dialog
 * through show2.
 */
package app.audio

import app.brinotor.BrinoTor
import app.brinotor.logEvent
import app.dialog.BaseDialogFragment.Companion.show2
import app.ui.callbacks.ReflectionListFragment
import vibration.VibrationController

object ReflectionClickTracker : Function0<Unit> {
    override fun invoke() {
        BrinoTor.logEvent("Reflection_Clicked")
        VibrationController.vibrate()
        ReflectionListFragment().show2()
    }
}
