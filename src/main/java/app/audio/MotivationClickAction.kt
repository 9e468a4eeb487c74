/*
 * Handles a click on one of three motivation entries. Each one vibrates and then navigates by
 * kind: 0 goes to the inspiration screen, 1 to affirmation, and any other value to preamble.
 */
package app.audio

import app.brinotor.BrinoTor
import app.brinotor.logEvent
import androidx.navigation.NavController
import life.enerjoy.alarm.R
import vibration.VibrationController

class MotivationClickAction(
    private val activity: NavController,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Only kind 0 logs an analytics event, and it does so before vibrating.
                BrinoTor.logEvent("Motivation_Clicked")
                VibrationController.vibrate()
                activity.navigate(R.id.inspirationFragment)
            }
            1 -> {
                VibrationController.vibrate()
                activity.navigate(R.id.affirmationFragment)
            }
            else -> {
                VibrationController.vibrate()
                activity.navigate(R.id.preambleFragment)
            }
        }
    }
}
