package life.enerjoy.alarm.account

import android.content.Context
import app.redeem.RedeemDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class RedeemTest : ProfileTabTest() {
    /** The settings page's Redeem code row opens the gift-code page; a code the A/B config lists is redeemed, another is refused. */
    @Test
    fun aGiftCodeTheConfigListsIsRedeemed() {
        activity.getSharedPreferences("abtesting_config", Context.MODE_PRIVATE).edit()
            .putString("issue-8ycgixdop/giftcode_config", """{"SPRING2026": {"If_Valid": true}}""").commit()
        tap("Settings")
        assertTrue(tapRow("Redeem code").contains("\"Redeem a gift code\""))
        type("WINTER2026")
        assertTrue(tap("Redeem").contains("\"This code is not valid\""))
        type("SPRING2026")
        val done = tap("Redeem")
        assertTrue(done, done.contains("\"Code redeemed\"") && !done.contains("\"This code is not valid\""))
        tap("Done")
        assertFalse(activity.supportFragmentManager.fragments.any { it is RedeemDialog })
    }
}
