/*
 * Suspending action chosen by mode. Mode 0 waits for the love-self prefs to become ready and then
 * shows the love-self dialog. Mode 1 publishes value to the primary user setting, and any other
 * mode publishes it to the secondary one.
 */
package app.home

import dialog.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import loveself.LoveSelfDialog
import love.LoveSelfPrefs
import settings.UserSettings

class DelayedCheckLambda(val value: Int, val mode: Int) : suspend (CoroutineScope) -> Unit {
    constructor() : this(0, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Polls up to ten times, half a second apart, and shows the dialog once ready
                for (attempt in 0 until 10) {
                    // The delay comes first, so readiness is first checked at 500 ms and last at 5
                    // s. If it never becomes ready, nothing is shown.
                    delay(500L)
                    if (LoveSelfPrefs.isReady()) {
                        showConfirmDialog(LoveSelfDialog())
                        return
                    }
                }
            }

            1 -> {
                // The stored field is set only after emit returns, so collectors can see the new
                // value before the field does.
                UserSettings.primaryFlow.emit(value)
                UserSettings.primaryValue = value
            }

            else -> {
                UserSettings.secondaryFlow.emit(value)
                UserSettings.secondaryValue = value
            }
        }
    }
}
