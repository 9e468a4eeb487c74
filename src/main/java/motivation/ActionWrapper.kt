/*
 * Wraps a no-argument callback and can itself be used as one. Invoking it runs the callback, and
 * when id is 7 it first logs the event "Extendguide_21days_clicked" through BrinoTor.
 */
package motivation

import app.brinotor.BrinoTor
import app.brinotor.logEvent

class ActionWrapper(
    private val id: Int,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Every id other than 7, whether listed or not, only runs the callback.
        when (id) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            5 -> action()
            6 -> action()
            7 -> {
                // The event is logged before the callback runs, so it is recorded even if the
                // callback throws.
                BrinoTor.logEvent("Extendguide_21days_clicked")
                action()
            }
            8 -> action()
            9 -> action()
            10 -> action()
            11 -> action()
            12 -> action()
            13 -> action()
            14 -> action()
            15 -> action()
            16 -> action()
            17 -> action()
            18 -> action()
            19 -> action()
            20 -> action()
            21 -> action()
            22 -> action()
            23 -> action()
            24 -> action()
            25 -> action()
            26 -> action()
            27 -> action()
            28 -> action()
            else -> action()
        }
    }
}
