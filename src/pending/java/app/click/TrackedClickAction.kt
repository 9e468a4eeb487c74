/*
 * Wraps a click callback with an integer actionId that picks which analytics steps run first.
 * Every branch ends by calling callback, so it runs exactly once per invoke whatever the id;
 * unlisted ids, including negative ones, use else. The logging branches build a message with e_2.j
 * from an event name and pass it to c_2.w().a.b. Ids 2, 3 and 4 also record through
 * AnalyticsHelper or AnalyticsUtils, and id 18 notifies NotificationReminders.
 */
package app.click

import A5.e_2
import analytics.AnalyticsHelper
import com.bumptech.glide.c_2
import events.AnalyticsUtils
import logging.AnalyticsLogger
import reminder.NotificationReminders
import app.brinotor.BrinoTor

class TrackedClickAction(val actionId: Int, val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Ids that add no tracking just run the callback.
            0,1 -> callback()
            2 -> {
                val logger: AnalyticsLogger = BrinoTor.logger
                val message = e_2.j("Influencer_Nocode_Clicked", "event: ", "Influencer_Nocode_Clicked", "message", null)
                c_2.w().a.b(message)
                // A lowercase form of the event name is recorded here, after the log message
                // rather than before it.
                AnalyticsHelper.logEvent("influencer_nocode_clicked")
                callback()
            }
            3 -> {
                // This tracking call runs before the log message, which is the reverse of the
                // order used for id 2.
                AnalyticsUtils.trackEvent("discount_claim_clicked", "Discount_Claim_Clicked", "name", "Discount_Claim_Clicked", "name")
                val logger: AnalyticsLogger = BrinoTor.logger
                val message = e_2.j("Discount_Claim_Clicked", "event: ", "Discount_Claim_Clicked", "message", null)
                c_2.w().a.b(message)
                callback()
            }
            4 -> {
                // The give-up click follows the same steps as the claim click, using its own event
                // names.
                AnalyticsUtils.trackEvent("discount_giveup_clicked", "Discount_Giveup_Clicked", "name", "Discount_Giveup_Clicked", "name")
                val logger: AnalyticsLogger = BrinoTor.logger
                val message = e_2.j("Discount_Giveup_Clicked", "event: ", "Discount_Giveup_Clicked", "message", null)
                c_2.w().a.b(message)
                callback()
            }
            5,6,7,8,9,10,11 -> callback()
            12 -> {
                val logger: AnalyticsLogger = BrinoTor.logger
                val message = e_2.j("Guide_Trick_Statement_Four_Clicked", "event: ", "Guide_Trick_Statement_Four_Clicked", "message", null)
                c_2.w().a.b(message)
                callback()
            }
            13,14,15,16,17 -> callback()
            18 -> {
                // The permission request is recorded before the callback, so it is noted even if
                // the callback throws.
                NotificationReminders.onPermissionRequested()
                callback()
            }
            19 -> {
                callback()
            }
            20,21 -> callback()
            22 -> {
                val logger: AnalyticsLogger = BrinoTor.logger
                // This is a log message only; no AnalyticsHelper or AnalyticsUtils event is sent
                // for this id.
                val message = e_2.j("Guide_Report_Circle_Report_Clicked", "event: ", "Guide_Report_Circle_Report_Clicked", "message", null)
                c_2.w().a.b(message)
                callback()
            }
            23,24,25,26,27,28 -> callback()
            else -> callback()
        }
    }
}
