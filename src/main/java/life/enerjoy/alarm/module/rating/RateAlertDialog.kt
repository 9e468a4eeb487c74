/*
 * Shows a cancelable full-screen rating prompt drawn with Compose and records each showing and
 * each button press. onViewCreated updates the shared RatingPreferences timestamp and counters,
 * but only on a fresh creation. The callbacks built in onCreateView log clicks tagged with the
 * timing that getTiming reads from the fragment arguments. The rate button hands off to
 * openPlayStore, which tries the Play Store app first and then the web page.
 */
package life.enerjoy.alarm.module.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brinotor.BrinoTor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import life.enerjoy.alarm.R
import analytics.AnalyticsHelper.logEvent
import app.rating.RateManager as RatingPreferences
import app.rating.RatingScreen
import app.ratelimit.PreAlertTiming as RatingTiming
import dialog.BaseFullScreenDialog

class RateAlertDialog: BaseFullScreenDialog() {
    @JvmField
    var shownCount = 0

    override fun isCancelable(): Boolean
        = true

    override fun getTheme(): Int
        = R.style.FullScreenDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning on restored state keeps a configuration change or process restore from
        // counting the same prompt twice in the totals and the viewed events.
        if (savedInstanceState != null) return

        val timing = getTiming()
        // onLater writes this timestamp again, so after a later click it holds the time of that
        // choice rather than the time the prompt was shown.
        RatingPreferences.lastShowTimeStamp = System.currentTimeMillis()
        RatingPreferences.totalShowTimes += 1
        RatingPreferences.todayShowTimes += 1
        logEvent("rating_prealert_viewed")
        BrinoTor.trackEvent("Rating_PreAlert_Viewed", mapOf("Timing" to timing.name))
    }

    /**
     * A missing argument bundle gives null, which is passed on as an empty string. That value, or
     * any name that is not a constant, makes valueOf throw, and the catch falls back to
     * FirstTaskManually, so callers always get a constant.
     */
    fun getTiming(): RatingTiming {
        val timing = arguments?.getString("timing", "FirstTaskManually")
        return try {
            RatingTiming.valueOf(timing ?: "")
        } catch (e: Exception) {
            RatingTiming.FirstTaskManually
        }
    }

    fun openPlayStore() {
        // Does nothing when the fragment is not attached to an activity.
        val context = activity ?: return
        val pkg: String = context.packageName
        // Both URIs point at the same details page for this package; the builder encodes the id
        // query parameter.
        val marketUri: Uri =
            Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", pkg)
                .build()
        val webUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
        // An ActivityNotFoundException thrown between the resolve check and the launch is caught
        // and ignored, so a failed hand-off leaves the dialog open instead of crashing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(marketUri)
            // Limiting the intent to the Play Store package makes resolveActivity return null when
            // that app is missing, which routes to the unrestricted web intent below.
            intent.setPackage("com.android.vending")
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // Fall back to the web page when the Play Store app can't handle it
                val intent2 = Intent(Intent.ACTION_VIEW)
                intent2.setData(webUri)
                if (intent2.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent2)
                }
            }
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only onDismiss calls dismiss() here. The rate, later and never-ask handlers log,
                // or open the store, and return true; what RatingScreen does with that value is
                // decided inside it.
                RatingScreen(
                    onDismiss = { dismiss() },
                    onRate = {
                        val timing = getTiming()
                        logEvent("rating_prealert_rating_clicked")
                        BrinoTor.trackEvent("Rating_PreAlert_Rating_Clicked", mapOf("Timing" to timing.name))
                        openPlayStore()
                        true
                    },
                    onLater = {
                        val timing = getTiming()
                        RatingPreferences.lastShowTimeStamp = System.currentTimeMillis()
                        logEvent("rating_prealert_later_clicked")
                        BrinoTor.trackEvent("Rating_PreAlert_Later_Clicked", mapOf("Timing" to timing.name))
                        true
                    },
                    onNeverAsk = {
                        val timing = getTiming()
                        logEvent("rating_prealert_nope_clicked")
                        BrinoTor.trackEvent("Rating_PreAlert_Nope_Clicked", mapOf("Timing" to timing.name))
                        true
                    }
                )
            }
        }
    }
}
