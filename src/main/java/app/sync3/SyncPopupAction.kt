package app.sync3

import app.compat.Bundles
import app.brinotor.BrinoTor

class SyncPopupAction(
    private val fragment: SyncDataDialog,
    /** 0 confirms the sync, any other value declines it. */
    private val kind: Int,
) : () -> Unit {

    /**
     * Both choices call dismiss. They differ only in the result key and the tracking label sent.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null activity skips only the fragment result. The custom event
                // still fires.
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "Confirm",
                    Bundles.empty(),
                )

                BrinoTor.trackEvent(
                    "Syncpopup_clicked",
                    "option",
                    "sync"
                )

                fragment.dismiss()
            }
            else -> {
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "NeedConfirm",
                    Bundles.empty(),
                )

                BrinoTor.trackEvent(
                    "Syncpopup_clicked",
                    "option",
                    "nosync"
                )

                fragment.dismiss()
            }
        }
    }
}
