/*
 * Shows one badge's detail screen full screen, using the badge identifier and award time from the
 * fragment arguments. The award time in milliseconds is turned into a calendar date in the default
 * time zone and passed with the badge to BadgeDetailContent.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.period.Badge
import java.time.LocalDate
import java.util.Calendar
import life.enerjoy.alarm.R

internal class BadgeInfoFragment : BaseDialogFragment() {
    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val DEFAULT_INDEX: Int = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val identifier = arguments?.getString("badge_identifier")
        val badge = Badge.find(identifier ?: "")
        // If the key is missing, the current time is used. If there are no arguments at all, the
        // result is null and the current time is used on the next line.
        val awardedAt = arguments?.getLong("awarded_at", System.currentTimeMillis())
        val cal = Calendar.getInstance()
        cal.timeInMillis = awardedAt ?: System.currentTimeMillis()
        // Calendar.MONTH counts from 0, so March comes back as 2 and becomes 3 for LocalDate.
        // Calendar.getInstance uses the default time zone, so the date is local to the device.
        val awardedDate = LocalDate.of(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH)
        )
        return createComposeView(requireContext()) {
            BadgeDetailContent(
                badge = badge,
                awardedDate = awardedDate
            )
        }
    }

    override fun isFullscreen(): Boolean = true

    override fun getScreenName(): String = "badge_detail"

    override fun getTheme(): Int = R.style.FullScreenDialogTheme
}
