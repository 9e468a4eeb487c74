/*
 * Handles the two buttons of a second sync confirmation popup as a no-argument callback: mode 0
 * records a cancel choice and any other mode a confirm choice. Both paths log an analytics event
 * through the owner's device info provider when one is present, build an option map with "nosync"
 * or "sync", write a prepared log message, and then dismiss the owner dialog.
 */
package app.sync3

import app.compat.Bundles
import app.brinotor.BrinoTor
import app.util.Helpers
import com.bumptech.glide.c_2
import logging.LogMessages

/**
 * owner is the dialog both reported on and dismissed; mode picks which choice is recorded.
 */
class SyncPopupClickAction(
    @JvmField val owner: NotSyncDataConfirmDialog,
    @JvmField val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            // If there is no provider or tracker, the safe calls skip only the analytics event;
            // the log message and dismissal still run.
            0 -> {
                // Cancel click
                owner.getDeviceInfoProvider()?.getAnalyticsTracker()?.logEvent(Bundles.getBundle(), "Cancel")
                val clickEventParams = Helpers.buildOptionMap("option", "nosync", "Secondconfirmation_syncpopup_clicked", "name")
                val brinoTor = BrinoTor.scope
                val prepareLog = LogMessages.prepareLog(
                    "Secondconfirmation_syncpopup_clicked", "event: ",
                    "Secondconfirmation_syncpopup_clicked", "message", clickEventParams
                )
                c_2.w().logger.log(prepareLog)
                // Dismissal comes last, after both records of the click are made.
                owner.dismissDialog()
            }
            else -> {
                // Confirm click (default)
                owner.getDeviceInfoProvider()?.getAnalyticsTracker()?.logEvent(Bundles.getBundle(), "Confirm")
                // Differs from the cancel path only in the option value and the analytics label.
                val clickEventParams = Helpers.buildOptionMap("option", "sync", "Secondconfirmation_syncpopup_clicked", "name")
                val brinoTor = BrinoTor.scope
                val prepareLog = LogMessages.prepareLog(
                    "Secondconfirmation_syncpopup_clicked", "event: ",
                    "Secondconfirmation_syncpopup_clicked", "message", clickEventParams
                )
                c_2.w().logger.log(prepareLog)
                owner.dismissDialog()
            }
        }
    }
}
