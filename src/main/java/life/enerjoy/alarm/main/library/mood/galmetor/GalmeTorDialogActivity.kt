package life.enerjoy.alarm.main.library.mood.galmetor

import android.content.Context
import app.galmetor.BannerScene
import galmetor.promo.BannerHelper

/**
 * The GalmeTor pairing. The pairing runs at the partner: starting it opens the partner's page
 * for the mood tracker (its affiliate link, as the mood tracker's other "Yes" answers do).
 */
object GalmeTorDialogActivity {
    /**
     * Opens the partner's page; [fromHomePage] picks the home or the library mood-tracker scene.
     * The partner's link carries no [consultText].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun startPairing(context: Context, fromHomePage: Boolean, consultText: String) {
        val scene = if (fromHomePage) BannerScene.HomeMoodTracker else BannerScene.LibraryMoodTracker
        com.bumptech.glide.openUrl(context, BannerHelper.buildAffiliateUrl(scene))
    }
}
