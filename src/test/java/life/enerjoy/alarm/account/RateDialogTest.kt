package life.enerjoy.alarm.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import life.enerjoy.alarm.Screen
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rate request with the rating pre-alert (RateAlertDialog drawing AppUtils.RateDialogContent, shown when remote config sets filter_if_exist; a class of its own: the A/B store outlives a test). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class RateDialogTest : ProfileTabTest() {
    /** A low star leads to the feedback page. */
    @Test
    fun lowStarsLeadToFeedback() {
        assertEquals(FeedbackWebActivity::class.java.name, rate(2).component!!.className)
    }

    /** A high star asks for a review, here the store's web page (a browser, no store app). */
    @Test
    fun highStarsLeadToTheStore() {
        val page = "https://play.google.com/store/apps/details?id=" + activity.packageName
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        assertEquals(page, rate(5).data.toString())
    }

    /** Taps the settings' rate row, [stars] stars in the rating dialog and its button; returns the page started. */
    private fun rate(stars: Int): Intent {
        activity.getSharedPreferences("abtesting_config", 0).edit().putBoolean("issue-9ngo4wkt7/filter_if_exist", true).commit()
        tap("Settings")
        scrollDown()
        tap("Rate us")
        assertTrue(Screen.dump(), tap("$stars stars").contains("\"$stars\""))
        tap("$stars")
        return shadowOf(activity).nextStartedActivity
    }
}
