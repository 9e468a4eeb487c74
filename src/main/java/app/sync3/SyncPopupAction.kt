package app.sync3

import app.compat.Bundles
import app.brinotor.BrinoTor

class SyncPopupAction(
    private val fragment: SyncDataDialog,
    /** 0 confirms the sync, any other value declines it. */
    private val kind: Int,
) : () -> Unit {

    /**
     * Both choices call finishSync. They differ only in the tracking labels sent.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null pvProvider or context2 skips only the click tracking. The custom event
                // still fires.
                fragment.pvProvider?.context2?.trackClick(
                    Bundles.empty(),
                    "Confirm",
                )

                BrinoTor.trackEvent(
                    "Syncpopup_clicked",
                    "option",
                    "sync"
                )

                fragment.finishSync()
            }
            else -> {
                fragment.pvProvider?.context2?.trackClick(
                    Bundles.empty(),
                    "NeedConfirm",
                )

                BrinoTor.trackEvent(
                    "Syncpopup_clicked",
                    "option",
                    "nosync"
                )

                fragment.finishSync()
            }
        }
    }
}
