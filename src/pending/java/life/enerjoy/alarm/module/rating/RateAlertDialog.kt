package life.enerjoy.alarm.module.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.u0_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.a3_2
import daily.planner.routine.habits.R
import ot.logEvent
import tp.RatingPreferences
import tp.RatingScreen
import vp.RatingTiming
import wm.BaseFullScreenDialog

class RateAlertDialog: BaseFullScreenDialog() {
    @JvmField
    var shownCount = 0

    override val isCancelable: Boolean
        get() = true

    override val theme: Int
        get() = R.style.FullScreenDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val timing = getTiming()
        RatingPreferences.lastPreAlertTime = System.currentTimeMillis()
        RatingPreferences.preAlertCount += 1
        RatingPreferences.preAlertViewCount += 1
        logEvent("rating_prealert_viewed")
        u0_2.q("Timing", timing.name, "Rating_PreAlert_Viewed")
    }

    fun getTiming(): RatingTiming {
        val timing = arguments?.getString("timing", "First_Add_Routine")
        return try {
            RatingTiming.valueOf(timing ?: "")
        } catch (e: Exception) {
            RatingTiming.First_Add_Routine
        }
    }

    fun openPlayStore() {
        val context = activity ?: return
        val pkg: String = context.packageName
        val marketUri: Uri =
            Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                .appendQueryParameter("id", pkg)
                .build()
        val webUri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(marketUri)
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
        return ComposeView(Q()).apply {
            setViewCompositionStrategy(a3_2.a_2.a)
            setContent {
                RatingScreen(
                    onDismiss = { dismiss() },
                    onRate = {
                        val timing = getTiming()
                        logEvent("rating_prealert_rating_clicked")
                        u0_2.q("Timing", timing.name, "Rating_PreAlert_Rating_Clicked")
                        openPlayStore()
                        true
                    },
                    onLater = {
                        val timing = getTiming()
                        RatingPreferences.lastPreAlertTime = System.currentTimeMillis()
                        logEvent("rating_prealert_later_clicked")
                        u0_2.q("Timing", timing.name, "Rating_PreAlert_Later_Clicked")
                        true
                    },
                    onNeverAsk = {
                        val timing = getTiming()
                        logEvent("rating_prealert_nope_clicked")
                        u0_2.q("Timing", timing.name, "Rating_PreAlert_Nope_Clicked")
                        true
                    }
                )
            }
        }
    }
}
