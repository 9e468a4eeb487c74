package navigation

import android.view.View
import androidx.appcompat.app.AlertDialog
import gdpr.consent.GdprConsent

/**
 * A click listener whose action is chosen by kind. kind 1: the decline button of the GDPR
 * consent dialog (payload is that dialog): consent is refused and the dialog closes.
 */
class NavigationClickListener(
    private val payload: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                GdprConsent.setGrantedState(false)
                (payload as AlertDialog).dismiss()
            }
        }
    }
}
