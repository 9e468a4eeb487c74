/*
 * Runs one of several banner and dialog actions chosen by variant, and each action ends by writing
 * a Boolean into the shared Compose state. Variants 0 and 1 copy BannerHelper's visibility into
 * the state. Variants 2 and 3 mark the home banner closed, hide it, and log a Crashlytics
 * breadcrumb. Every other variant forces the state to a fixed true or false.
 */
package alarm.habit.edit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.functions.Function0
import galmetor.promo.BannerHelper
import love.LoveDialog
import love.LoveSelfPrefs
import app.dialog.BaseDialogFragment
import app.text.StringOutlines as Outlines
import app.core2.setValue
import androidx.compose.runtime.MutableState

class DialogStateSetter(
    val variant: Int, val state: MutableState<Any?>) :
    Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                state.setValue(BannerHelper.isBannerVisible())
            }

            1 -> {
                state.setValue(BannerHelper.isBannerVisible())
            }

            2 -> {
                LoveSelfPrefs.let {
                    // The dialog appears only when LoveSelfPrefs asks for it, but the banner is
                    // marked closed and hidden either way.
                    if(it.needsDialog()){
                        BaseDialogFragment.show(LoveDialog(), null, 7)
                    }
                    it.homeBannerClosed = true
                    state.setValue(false)
                }

                val message = Outlines.concat(
                    "100way_Banner_Clicked", "event: ", "100way_Banner_Clicked", "message", null
                )
                // Crashlytics keeps this string as a log line attached to later crash reports, not
                // as a separate event.
                FirebaseCrashlytics.getInstance().log(message)
            }

            3 -> {
                LoveSelfPrefs.let {
                    it.homeBannerClosed = true
                    state.setValue(false)
                }

                val message = Outlines.concat(
                    "100way_Banner_Closed", "event: ", "100way_Banner_Closed", "message", null
                )
                FirebaseCrashlytics.getInstance().log(message)
            }

            // Only variant 4 sets true. Variants 5, 6 and any unlisted value set false.
            4 -> {
                state.setValue(true)
            }

            5 -> {
                state.setValue(false)
            }

            6 -> {
                state.setValue(false)
            }

            else -> {
                state.setValue(false)
            }
        }
    }
}
