package consent

import android.view.View
import gdpr.consent.GdprConsent
import life.enerjoy.gdpr.LEGdprAssentReadActivity

/**
 * The buttons of the policy read page. kind 0 agrees and kind 1 declines; either way the
 * consent dialog that opened the page is closed and the page finishes.
 */
class ConsentClickListener(
    private val activity: LEGdprAssentReadActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        GdprConsent.setGrantedState(kind == 0)
        activity.view?.run()
        activity.finish()
    }
}
